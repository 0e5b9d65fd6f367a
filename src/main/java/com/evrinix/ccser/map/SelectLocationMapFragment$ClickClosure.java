/*
 * AspectJ around-closure that, when the aspect lets the call go ahead, takes the fragment, the
 * clicked view and the join point from its state and calls SelectLocationMapFragment.handleClick.
 */
package com.evrinix.ccser.map;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectLocationMapFragment$ClickClosure extends AroundClosure {
  public SelectLocationMapFragment$ClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The order of state must match the args array built in SelectLocationMapFragment.onClick:
    // fragment, view, join point.
    Object[] state = this.state;
    SelectLocationMapFragment.handleClick((SelectLocationMapFragment)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
