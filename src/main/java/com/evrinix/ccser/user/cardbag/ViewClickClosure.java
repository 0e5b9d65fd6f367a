/*
 * Carries the values packed by CardVoucherQRFragment.onViewClicked into SingleClickAspect's around
 * advice; run unpacks them by position and calls performOnViewClicked.
 */
package com.evrinix.ccser.user.cardbag;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure extends AroundClosure {

    public ViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; the values come from the state stored by the constructor.
        Object[] state = this.state;
        CardVoucherQRFragment fragment = (CardVoucherQRFragment) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        CardVoucherQRFragment.performOnViewClicked(fragment, view, joinPoint);
        return null;
    }
}
