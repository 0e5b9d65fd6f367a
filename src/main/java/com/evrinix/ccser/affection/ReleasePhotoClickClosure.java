/*
 * Adapts a release-photo click to the closure type that SingleClickAspect runs, unpacking the
 * fragment, view and join point to call onClickBody.
 */
package com.evrinix.ccser.affection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReleasePhotoClickClosure extends AroundClosure {

	public ReleasePhotoClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		ReleasePhotoFragment.onClickBody((ReleasePhotoFragment) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
