/*
 * Wraps a saved fragment, view and join point in a closure, so the single-click aspect can call
 * NexusChangeFragment.handleClick when it lets a click go ahead.
 */
package com.evrinix.ccser.affection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 供 SingleClick 切面回调原始的点击处理
public class NexusChangeFragment$AjcClosure1 extends AroundClosure {
    public NexusChangeFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NexusChangeFragment.handleClick((NexusChangeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
