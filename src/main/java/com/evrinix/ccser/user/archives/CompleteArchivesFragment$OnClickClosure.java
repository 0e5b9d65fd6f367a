/*
 * Holds the fragment, the clicked view and the join point for SingleClickAspect and, when run,
 * passes them to CompleteArchivesFragment.onClickBody.
 */
package com.evrinix.ccser.user.archives;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompleteArchivesFragment$OnClickClosure extends AroundClosure {
    public CompleteArchivesFragment$OnClickClosure(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        // The run arguments are ignored; the array given to the constructor is read instead, in
        // the order fragment, view, join point.
        Object[] state = (Object[]) this.state;
        CompleteArchivesFragment.onClickBody((CompleteArchivesFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
