/*
 * Holds the fragment, the clicked view and the join point, so that SingleClickAspect's around
 * advice can invoke RegisterFragment.handleClick by calling run.
 */
package com.evrinix.ccser.login.register;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterFragmentClickClosure extends AroundClosure {

    public RegisterFragmentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the state array that onClick built, not the run arguments, and casts each slot by
        // its position.
        RegisterFragment.handleClick((RegisterFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
