/*
 * An AspectJ around-closure: it holds the fragment, the clicked view and the join point in its
 * state array, and running it calls UploadArchivesFragment.onClick_aroundBody0 with them.
 */
package com.evrinix.ccser.user.archives;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UploadArchivesFragment$AjcClosure1 extends AroundClosure {

    public UploadArchivesFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the order of the args array built in UploadArchivesFragment.onClick:
        // fragment, then view, then join point.
        UploadArchivesFragment.onClick_aroundBody0((UploadArchivesFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
