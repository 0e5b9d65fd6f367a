/*
 * Wraps a TerminationFragment click for the around advice: run reads fragment, view and join point
 * from state slots 0 to 2 as set by onClick, calls onClickBody and returns null.
 */
package com.evrinix.ccser.user.archives;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TerminationFragment$OnClickClosure extends AroundClosure {
    public TerminationFragment$OnClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        TerminationFragment terminationFragment = (TerminationFragment) this.state[0];
        View view = (View) this.state[1];
        TerminationFragment.onClickBody(terminationFragment, view, (JoinPoint) this.state[2]);
        return null;
    }
}
