/*
 * Holds the arguments of PreviewActivity.onClick so the around advice can run the click body
 * through run.
 */
package com.evrinix.component.photoselector;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure of method: onClick(android.view.View)
public class PreviewActivityClosure extends AroundClosure {
	public PreviewActivityClosure(Object[] args) {
		super(args);
	}

	@SuppressWarnings("unused")
    public Object run(Object[] args) {
		// state holds activity, view and join point in the order onClick packed them; null is
		// returned because onClick is void.
		Object[] state = (Object[])this.state;
		PreviewActivity.onClickBody((PreviewActivity) state[0], (View) state[1], (JoinPoint) state[2]);
																															return null;
	}
}
