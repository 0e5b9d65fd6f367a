/*
 * Wraps ShareAdapter's click body as an AspectJ around-closure: run unpacks the adapter, clicked
 * view and join point from the state array and calls onClick_aroundBody0, so the around advice
 * decides whether the click runs.
 */
package com.evrinix.ccser.share.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareAdapter$AjcClosure1 extends AroundClosure {
    public ShareAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        View arg1 = (View) state[1];
        JoinPoint arg2 = (JoinPoint) state[2];
        ShareAdapter.onClick_aroundBody0((ShareAdapter) state[0], arg1, arg2);
        return null;
    }
}
