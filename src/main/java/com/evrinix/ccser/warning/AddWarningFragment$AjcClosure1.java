/*
 * An AspectJ around closure: run unpacks the state captured in onClick and calls
 * AddWarningFragment.onClickBody, returning null because the handler is void.
 */
package com.evrinix.ccser.warning;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the body of AddWarningFragment.onClick for the single-click aspect
public class AddWarningFragment$AjcClosure1 extends AroundClosure {
  public AddWarningFragment$AjcClosure1(Object[] args) {
        super(args);
    }

  @Override public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes follow the array built in onClick: fragment, view, join point.
        AddWarningFragment.onClickBody((AddWarningFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
