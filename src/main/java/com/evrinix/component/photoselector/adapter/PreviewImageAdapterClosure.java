/*
 * Holds the arguments of PreviewImageAdapter.onClick so the around advice can run the click body
 * through run.
 */
package com.evrinix.component.photoselector.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure of method: onClick(android.view.View)
public class PreviewImageAdapterClosure extends AroundClosure {
	public PreviewImageAdapterClosure(Object[] args) {
		super(args);
	}

	@SuppressWarnings("unused")
    public Object run(Object[] args) {
		// state holds adapter, view and join point in packing order; null is returned because
		// onClick is void.
		Object[] state = (Object[])this.state;
		PreviewImageAdapter.onClickBody((PreviewImageAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
																															return null;
	}
}
