/*
 * Holds the adapter, clicked view and join point captured by LiveSpeakAdapter.onClick. When the
 * around advice runs it, it calls onClick_aroundBody0 with them and returns null.
 */
package com.evrinix.live.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveSpeakAdapter$AjcClosure1
extends AroundClosure {
    public LiveSpeakAdapter$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        LiveSpeakAdapter.onClick_aroundBody0((LiveSpeakAdapter)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
