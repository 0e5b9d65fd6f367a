/*
 * Wraps a PlaceOnFileFragment click for the around advice: run reads the fragment, view and join
 * point from state slots 0, 1 and 2, as packed by onClick, and calls onClickBody with them,
 * returning null because onClick is void.
 */
package com.evrinix.ccser.user.archives;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlaceOnFileFragment$OnClickClosure extends AroundClosure {
    public PlaceOnFileFragment$OnClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        PlaceOnFileFragment placeOnFileFragment = (PlaceOnFileFragment) this.state[0];
        View view = (View) this.state[1];
        PlaceOnFileFragment.onClickBody(placeOnFileFragment, view, (JoinPoint) this.state[2]);
        return null;
    }
}
