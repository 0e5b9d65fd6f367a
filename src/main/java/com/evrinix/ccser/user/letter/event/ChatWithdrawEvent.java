/*
 * Event carrying a single int withdrawId in a public, mutable field.
 */
package com.evrinix.ccser.user.letter.event;

import com.evrinix.baselib.event.Event;

public class ChatWithdrawEvent implements Event {

    public int withdrawId;

    public ChatWithdrawEvent(int withdrawId) {
        this.withdrawId = withdrawId;
    }
}
