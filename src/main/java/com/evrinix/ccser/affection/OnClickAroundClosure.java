/*
 * Carries the fragment, clicked view and join point into SingleClickAspect's around advice; run
 * unpacks them in that order and calls onClickAroundBody.
 */
package com.evrinix.ccser.affection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickAroundClosure extends AroundClosure {
    public OnClickAroundClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Indices match the array built in onClick: 0 is the fragment, 1 the view, 2 the join
        // point.
        Object[] state = this.state;
        AffectionDetailsFragment.onClickAroundBody((AffectionDetailsFragment) state[0], (View) state[1], (JoinPoint)
                state[2]);
        return null;
    }
}
