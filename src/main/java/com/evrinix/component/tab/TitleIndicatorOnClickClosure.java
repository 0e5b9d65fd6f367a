/*
 * AspectJ around closure for TitleIndicator.onClick: it holds the indicator, the clicked view and
 * the join point, and run passes them to the static click body when the advice proceeds.
 */
package com.evrinix.component.tab;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TitleIndicatorOnClickClosure extends AroundClosure {
    public TitleIndicatorOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Reads state in the order TitleIndicator.onClick packed it: indicator, view, join point.
        TitleIndicator.onClick_aroundBody0((TitleIndicator) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
