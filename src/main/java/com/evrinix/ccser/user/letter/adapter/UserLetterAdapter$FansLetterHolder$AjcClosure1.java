/*
 * Carries one fan-row click into SingleClickAspect's around advice; run takes the holder, the
 * clicked view and the join point from state and passes them to onClickBody.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserLetterAdapter$FansLetterHolder$AjcClosure1 extends AroundClosure {
    public UserLetterAdapter$FansLetterHolder$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state indexes must match the {this, view, point} array built in
        // FansLetterHolder.onClick, or these casts fail.
        UserLetterAdapter.FansLetterHolder.onClickBody((UserLetterAdapter.FansLetterHolder) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
