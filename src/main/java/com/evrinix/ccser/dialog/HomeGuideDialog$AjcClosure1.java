/*
 * Lets SingleClickAspect's around advice proceed into HomeGuideDialog's click body, unpacking the
 * dialog, view and join point that onClick saved.
 */
package com.evrinix.ccser.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeGuideDialog$AjcClosure1 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        HomeGuideDialog homeGuideDialog = (HomeGuideDialog) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        // The indices follow the array order built in HomeGuideDialog.onClick.
        HomeGuideDialog.onClick_aroundBody0(homeGuideDialog, view, joinPoint);
        return null;
    }

    public HomeGuideDialog$AjcClosure1(Object[] args) {
        super(args);
    }
}
