/*
 * Packs a holder, the clicked view and a join point, so AspectJ advice can proceed into
 * ClientChatHolder.onClick_aroundBody0. run reads them back in that order and returns null.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClientChatAdapter$ClientChatHolder$AjcClosure1 extends AroundClosure {

    public ClientChatAdapter$ClientChatHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClientChatAdapter.ClientChatHolder.onClick_aroundBody0((ClientChatAdapter.ClientChatHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
