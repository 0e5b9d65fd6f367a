/*
 * Holds the fragment, the clicked view and the join point in that order, and gives
 * SingleClickAspect a closure that runs OthersHomeFragment's click body when the aspect decides to
 * proceed.
 */
package com.evrinix.ccser.othershome;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OthersHomeFragment$AjcClosure1 extends AroundClosure {
    public OthersHomeFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] args = this.state;
        OthersHomeFragment.onClick_aroundBody0((OthersHomeFragment) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
