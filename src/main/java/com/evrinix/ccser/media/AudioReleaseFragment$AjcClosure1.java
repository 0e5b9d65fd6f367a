/*
 * Closure that SingleClickAspect runs to proceed with a click: run ignores its arguments and
 * passes the saved fragment, view and join point to AudioReleaseFragment.handleViewClick.
 */
package com.evrinix.ccser.media;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AudioReleaseFragment$AjcClosure1 extends AroundClosure {
    public AudioReleaseFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        AudioReleaseFragment.handleViewClick((AudioReleaseFragment) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
