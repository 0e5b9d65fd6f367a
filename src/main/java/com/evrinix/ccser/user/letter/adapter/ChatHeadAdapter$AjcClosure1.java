/*
 * Holds a ChatHeadAdapter click as a closure an around-advice can run: run unpacks the adapter,
 * view and join point from the stored state and calls onClick_aroundBody0.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatHeadAdapter$AjcClosure1 extends AroundClosure {
  public ChatHeadAdapter$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    ChatHeadAdapter.onClick_aroundBody0((ChatHeadAdapter)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
