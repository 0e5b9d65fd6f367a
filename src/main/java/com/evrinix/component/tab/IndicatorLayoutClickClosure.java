/*
 * Closure run by SingleClickAspect's advice to carry out an IndicatorLayout click.
 */
package com.evrinix.component.tab;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IndicatorLayoutClickClosure extends AroundClosure {
    public IndicatorLayoutClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order comes from onClick: layout, view, then join point.
        IndicatorLayout.handleClick((IndicatorLayout) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
