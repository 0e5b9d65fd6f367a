/*
 * An AspectJ around-closure that lets SingleClickAspect proceed into ShareAdapter's real click
 * body. run unpacks the adapter, the view and the join point that ShareAdapter.onClick stored in
 * state, then calls onClick_aroundBody0 with them.
 */
package com.evrinix.ccser.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareAdapter$AjcClosure1 extends AroundClosure {
	public ShareAdapter$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ShareAdapter.onClick_aroundBody0((ShareAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
