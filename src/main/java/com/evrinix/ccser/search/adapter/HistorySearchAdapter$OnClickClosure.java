/*
 * Holds a deferred call to HistorySearchAdapter.onClickBody for SingleClickAspect. The state array
 * carries the adapter, the clicked view and the join point, in that order.
 */
package com.evrinix.ccser.search.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistorySearchAdapter$OnClickClosure extends AroundClosure {
    public HistorySearchAdapter$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        HistorySearchAdapter.onClickBody((HistorySearchAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
