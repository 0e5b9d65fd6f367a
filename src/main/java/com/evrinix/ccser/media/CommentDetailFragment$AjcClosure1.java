/*
 * Around-advice closure that unpacks the fragment, view and join point from its state array and
 * calls CommentDetailFragment.handleOnClick.
 */
package com.evrinix.ccser.media;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentDetailFragment$AjcClosure1 extends AroundClosure {
  public CommentDetailFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    CommentDetailFragment.handleOnClick((CommentDetailFragment)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
