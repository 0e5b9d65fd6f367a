/*
 * Closure the single-click aspect runs for a ProposalFragment click; run unpacks the fragment,
 * view and join point stored by onClick, in that order, and calls onClickBody.
 */
package com.evrinix.ccser.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProposalOnClickClosure extends AroundClosure {

    public ProposalOnClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) getState();
        ProposalFragment.onClickBody((ProposalFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
