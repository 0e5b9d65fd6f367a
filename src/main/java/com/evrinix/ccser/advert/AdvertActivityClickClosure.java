/*
 * Holds the activity, the clicked view and the join point as its state and, when run, passes them
 * in that order to AdvertActivity.handleViewClick.
 */
package com.evrinix.ccser.advert;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvertActivityClickClosure extends AroundClosure{
    public AdvertActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; the click comes from the state array built in
        // onViewClicked, whose slots 0, 1 and 2 must stay in this order.
        Object[] state = this.state;
        //noinspection PointlessArithmeticExpression
        AdvertActivity.handleViewClick((AdvertActivity) state[0 + 0], (View) state[1 + 0], (JoinPoint) state[2 + 0]);
        return null;
    }
}
