/*
 * Adapts the fragment's click body to an AspectJ around closure: run unpacks the fragment, view
 * and join point held in the closure state and calls MainFragment.onClickBody, returning null.
 */
package com.evrinix.ccser.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainFragment$OnClickClosure extends AroundClosure {
  public MainFragment$OnClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MainFragment.onClickBody((MainFragment) state[0], (View) state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
