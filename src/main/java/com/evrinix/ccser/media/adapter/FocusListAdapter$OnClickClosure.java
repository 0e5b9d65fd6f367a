/*
 * Wraps a FocusListAdapter click so SingleClickAspect can later run FocusListAdapter.handleClick
 * with the stored adapter, view and join point.
 */
package com.evrinix.ccser.media.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FocusListAdapter$OnClickClosure extends AroundClosure {
    public FocusListAdapter$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FocusListAdapter.handleClick((FocusListAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
