/*
 * Runs the body of ExternalListener.onClick when SingleClickAspect invokes this closure, unpacking
 * the listener, view and JoinPoint stored in its state array.
 */
package com.evrinix.component.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExternalListenerClosure extends AroundClosure {

    public ExternalListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonExplainDialog.ExternalListener.onClickAroundBody((CommonExplainDialog.ExternalListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
