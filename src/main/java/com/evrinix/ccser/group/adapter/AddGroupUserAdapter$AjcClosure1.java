/*
 * Holds an adapter, a clicked View and a JoinPoint in its state array and, when run, passes them
 * in that order to AddGroupUserAdapter.onClick_aroundBody0, returning null.
 */
package com.evrinix.ccser.group.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddGroupUserAdapter$AjcClosure1 extends AroundClosure {

    public AddGroupUserAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AddGroupUserAdapter.onClick_aroundBody0((AddGroupUserAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
