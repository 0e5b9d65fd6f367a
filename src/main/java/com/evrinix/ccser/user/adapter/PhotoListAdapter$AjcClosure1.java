/*
 * Carries the arguments of one PhotoListAdapter click so SingleClickAspect can decide whether the
 * click body runs. run unpacks the stored state and calls PhotoListAdapter.onClick_aroundBody0.
 */
package com.evrinix.ccser.user.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoListAdapter$AjcClosure1 extends AroundClosure {
    public PhotoListAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order (adapter, view, join point) must match the array
        // PhotoListAdapter.onClick builds.
        Object[] state = this.state;
        PhotoListAdapter.onClick_aroundBody0((PhotoListAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
