/*
 * Carries the adapter, the clicked view and the join point for OthersFansAdapter's advised
 * onClick, and when run calls the click body with them.
 */
package com.evrinix.ccser.othershome.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OthersFansAdapter$AjcClosure1 extends AroundClosure {
  public OthersFansAdapter$AjcClosure1(Object[] args) {
      super(args);

  }

  @Override
  public Object run(Object[] args) {
      // The state order must match the args array built in OthersFansAdapter.onClick: adapter,
      // view, join point.
      Object[] state = this.state;
      OthersFansAdapter.onClick_aroundBody0((OthersFansAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
  }
}
