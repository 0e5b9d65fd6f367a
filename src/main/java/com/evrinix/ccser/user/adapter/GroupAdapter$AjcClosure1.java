/*
 * Carries the arguments of one GroupAdapter click so SingleClickAspect can decide whether the
 * click body runs. run unpacks the stored state and calls GroupAdapter.onClick_aroundBody0.
 */
package com.evrinix.ccser.user.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupAdapter$AjcClosure1 extends AroundClosure {
    public GroupAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order (adapter, view, join point) must match the array GroupAdapter.onClick
        // builds.
        Object[] state = this.state;
        GroupAdapter.onClick_aroundBody0((GroupAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
