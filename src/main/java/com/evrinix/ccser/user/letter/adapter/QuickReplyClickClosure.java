/*
 * Holds the adapter, clicked view and join point captured in QuickReplyAdapter.onClick; run
 * ignores its argument, calls handleClick with them and returns null.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QuickReplyClickClosure extends AroundClosure {
    public QuickReplyClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[])this.state);
        QuickReplyAdapter.handleClick((QuickReplyAdapter) state[0] , (View) state[1] , (JoinPoint) state[2]);
        return null;
    }
}
