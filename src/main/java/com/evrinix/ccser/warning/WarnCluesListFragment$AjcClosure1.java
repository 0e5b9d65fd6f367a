/*
 * Holds the fragment, the clicked view and the join point in its state array and, when run, passes
 * them in that order to WarnCluesListFragment.onClickBody.
 */
package com.evrinix.ccser.warning;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WarnCluesListFragment$AjcClosure1 extends AroundClosure {

    public WarnCluesListFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        WarnCluesListFragment.onClickBody((WarnCluesListFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
