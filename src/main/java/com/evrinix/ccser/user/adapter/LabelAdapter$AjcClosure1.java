/*
 * Carries the arguments of one LabelAdapter click so SingleClickAspect can decide whether the
 * click body runs. run unpacks the stored state and calls LabelAdapter.onClick_aroundBody0.
 */
package com.evrinix.ccser.user.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LabelAdapter$AjcClosure1 extends AroundClosure {
    public LabelAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order (adapter, view, join point) must match the array LabelAdapter.onClick
        // builds.
        Object[] state = this.state;
        LabelAdapter.onClick_aroundBody0((LabelAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
