/*
 * AspectJ around-closure whose run takes the fragment, view and join point from its state array
 * and calls AuthenticationFragment's real click body.
 */
package com.evrinix.ccser.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthenticationFragment$AjcClosure1 extends AroundClosure {
    public AuthenticationFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AuthenticationFragment.onClick_aroundBody0((AuthenticationFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
