/*
 * Holds an adapter, a clicked View and a JoinPoint in its state array and, when run, passes them
 * in that order to EditGroupAdapter.onClick_aroundBody0, returning null.
 */
package com.evrinix.ccser.group.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditGroupAdapter$AjcClosure1 extends AroundClosure {

    public EditGroupAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        EditGroupAdapter.onClick_aroundBody0((EditGroupAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
