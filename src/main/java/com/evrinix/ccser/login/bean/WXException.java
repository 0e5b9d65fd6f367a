/*
 * A checked exception with an optional message and cause. Its four constructors pass these
 * straight to Exception.
 */
package com.evrinix.ccser.login.bean;

public class WXException extends Exception {

    public WXException() {
    }

    public WXException(String message) {
        super(message);
    }

    public WXException(String message, Throwable cause) {
        super(message, cause);
    }

    public WXException(Throwable cause) {
        super(cause);
    }
}
