/*
 * Carries the adapter, the clicked view and the join point for OthersFocusAdapter's advised
 * onClick, and when run calls the click body with them.
 */
package com.evrinix.ccser.othershome.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OthersFocusAdapter$AjcClosure1 extends AroundClosure {
  public OthersFocusAdapter$AjcClosure1(Object[] args) {
      super(args);

  }

  @Override
  public Object run(Object[] args) {
      // The state order must match the args array built in OthersFocusAdapter.onClick: adapter,
      // view, join point.
      Object[] state = this.state;
      OthersFocusAdapter.onClick_aroundBody0((OthersFocusAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
  }
}
