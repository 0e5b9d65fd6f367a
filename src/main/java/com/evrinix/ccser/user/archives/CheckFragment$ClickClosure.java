/*
 * Closure that keeps the fragment, clicked view and join point in its state array and, when run,
 * passes them to CheckFragment.handleClick, returning null.
 */
package com.evrinix.ccser.user.archives;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckFragment$ClickClosure extends AroundClosure {
    public CheckFragment$ClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CheckFragment.handleClick((CheckFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
