/*
 * Holds the click state from LoginFragment.onClick and, when the aspect runs it, calls onClickBody
 * with the fragment, view and join point.
 */
package com.evrinix.ccser.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = getState();
        LoginFragment.onClickBody((LoginFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
