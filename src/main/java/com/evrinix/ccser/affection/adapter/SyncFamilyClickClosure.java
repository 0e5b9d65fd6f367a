/*
 * Holds adapter, clicked view and join point as its state; when SingleClickAspect proceeds, run
 * passes them to SyncFamilyAdapter.handleClick and returns null.
 */
package com.evrinix.ccser.affection.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SyncFamilyClickClosure extends AroundClosure {
	public SyncFamilyClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		SyncFamilyAdapter.handleClick((SyncFamilyAdapter)state[0],(View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
