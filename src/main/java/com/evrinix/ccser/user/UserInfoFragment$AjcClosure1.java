/*
 * An AspectJ around-closure: running it calls UserInfoFragment.onClick_aroundBody0 with the
 * fragment, clicked view and join point held in its state array, and returns null.
 */
package com.evrinix.ccser.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserInfoFragment$AjcClosure1 extends AroundClosure {
    public UserInfoFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserInfoFragment.onClick_aroundBody0((UserInfoFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
