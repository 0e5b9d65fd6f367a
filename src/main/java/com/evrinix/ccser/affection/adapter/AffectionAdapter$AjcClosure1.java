/*
 * AspectJ around-closure that unpacks the adapter, the clicked view and the join point from its
 * state array and runs AffectionAdapter.onClickAroundBody once SingleClickAspect proceeds.
 */
package com.evrinix.ccser.affection.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AffectionAdapter$AjcClosure1 extends AroundClosure {
    public AffectionAdapter$AjcClosure1(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        AffectionAdapter.onClickAroundBody((AffectionAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
