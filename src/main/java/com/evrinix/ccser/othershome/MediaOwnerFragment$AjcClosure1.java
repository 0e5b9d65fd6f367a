/*
 * Holds a fragment, a clicked view and a join point in its state array, and when the around advice
 * runs it, passes them in that order to the fragment's static click body and returns null.
 */
package com.evrinix.ccser.othershome;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MediaOwnerFragment$AjcClosure1 extends AroundClosure {
    public MediaOwnerFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MediaOwnerFragment fragment = (MediaOwnerFragment)state[0];
        View view = (View)state[1];
        JoinPoint joinPoint = (JoinPoint)state[2];
        MediaOwnerFragment.onViewClicked_aroundBody0(fragment, view, joinPoint);
        return null;
    }
}
