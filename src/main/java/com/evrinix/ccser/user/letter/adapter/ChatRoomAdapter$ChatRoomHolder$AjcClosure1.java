/*
 * Carries the chat row holder, the clicked view and the join point for an around-advice. run reads
 * them from state slots 0, 1 and 2 in that order, calls ChatRoomHolder.onClickBody with them, and
 * returns null because that body is void.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatRoomAdapter$ChatRoomHolder$AjcClosure1 extends AroundClosure {
    public ChatRoomAdapter$ChatRoomHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
       ChatRoomAdapter.ChatRoomHolder.onClickBody((ChatRoomAdapter.ChatRoomHolder) state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
