/*
 * Carries the fragment, the clicked view and the join point in its state array, and when run calls
 * FoundFragment.onClick_aroundBody0 with them, returning null.
 */
package com.evrinix.ccser.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoundFragment$AjcClosure1 extends AroundClosure {
  public FoundFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    FoundFragment.onClick_aroundBody0((FoundFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
