/*
 * An AspectJ around-closure whose state array holds the adapter, the clicked view and the join
 * point; running it calls ChildrenArchivesAdapter.onClick_aroundBody0 with them.
 */
package com.evrinix.ccser.user.archives.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChildrenArchivesAdapter$AjcClosure1 extends AroundClosure {

    public ChildrenArchivesAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the order of the args array built in
        // ChildrenArchivesAdapter.onClick.
        ChildrenArchivesAdapter.onClick_aroundBody0((ChildrenArchivesAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
