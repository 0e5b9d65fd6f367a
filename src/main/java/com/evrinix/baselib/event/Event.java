/*
 * Empty marker type shared by everything posted as an event.
 */
package com.evrinix.baselib.event;

public interface Event {
}
