/*
 * Event payload carrying the phone book as one string, stored as passed.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 同步手机通讯录
 */
public class PhoneBookEvent implements Event {

    public String phoneBook;

    public PhoneBookEvent(String phoneBook) {
        this.phoneBook = phoneBook;
    }
}
