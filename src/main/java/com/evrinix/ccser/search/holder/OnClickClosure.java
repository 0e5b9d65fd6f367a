/*
 * Carries the holder, view and join point so SingleClickAspect can later run
 * AroundHolder.onClickBody through run.
 */
package com.evrinix.ccser.search.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the values stored at construction, ignoring run's own args, in the order holder,
        // view, point.
        Object[] state = this.state;
        HealdAroundHolder.AroundHolder.onClickBody((HealdAroundHolder.AroundHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
