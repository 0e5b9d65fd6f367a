/*
 * AspectJ around-closure that unpacks the holder, the clicked view and the join point from its
 * state array and runs AffectionHolder.onClickAroundBody once SingleClickAspect proceeds.
 */
package com.evrinix.ccser.affection.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AffectionHolder$AjcClosure1 extends AroundClosure {
    public AffectionHolder$AjcClosure1(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        AffectionHolder.onClickAroundBody((AffectionHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
