/*
 * Wraps the fragment, clicked view and join point that SearchFragment.onClick puts in state[0..2]
 * as an AspectJ around-closure; run, which AspectJ invokes when around advice proceeds, hands them
 * to SearchFragment.onClickAroundBody.
 */
package com.evrinix.ccser.search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchFragment.onClickAroundBody((SearchFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
