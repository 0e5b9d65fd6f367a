/*
 * Start, finish and instant-hide calls for a loading indicator.
 */
package com.evrinix.ccser.webkit;

public interface ILoading {
    void start();
    void stop();
    void stopImmediately();
}
