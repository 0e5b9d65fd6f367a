/*
 * Bundles a PrivateLetterFragment, the clicked View and the JoinPoint so that an around-advice can
 * later run PrivateLetterFragment.handleClick with them.
 */
package com.evrinix.ccser.user.letter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-closure that runs the original onClick body of PrivateLetterFragment
public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The state holds the array given to the constructor, ordered as fragment, view, join
        // point.
        Object[] state = (Object[]) this.state;
        PrivateLetterFragment.handleClick(
                (PrivateLetterFragment) state[0],
                (View) state[1],
                (JoinPoint) state[2]
        );
        return null;
    }

}
