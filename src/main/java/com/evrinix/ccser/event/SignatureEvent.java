/*
 * Event payload carrying the signaturePath string, stored unchanged.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

public class SignatureEvent implements Event {

    public String signaturePath;

    public SignatureEvent(String signaturePath) {
        this.signaturePath = signaturePath;
    }
}
