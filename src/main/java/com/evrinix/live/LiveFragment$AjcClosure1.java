/*
 * Closure handed to SingleClickAspect: run ignores its argument, unpacks the fragment, view and
 * join point from the stored state, calls LiveFragment.onClick_aroundBody0 and returns null.
 */
package com.evrinix.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveFragment$AjcClosure1 extends AroundClosure {
  public LiveFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LiveFragment.onClick_aroundBody0((LiveFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
