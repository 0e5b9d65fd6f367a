/*
 * Wraps the fragment's click body as an AspectJ around-closure: run unpacks the saved state array
 * of fragment, view and join point and calls the static body.
 */
package com.evrinix.ccser.user.cardbag;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardVoucherDetails$AjcClosure1 extends AroundClosure {
   public CardVoucherDetails$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      CardVoucherDetails.onViewClicked_aroundBody0((CardVoucherDetails)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
