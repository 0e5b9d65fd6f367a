/*
 * Holds the row holder, clicked view and join point as its state; when SingleClickAspect proceeds,
 * run passes them to SwitchBabyHolder.handleClick, ignoring its own argument, and returns null.
 */
package com.evrinix.ccser.affection.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SwitchBabyClickClosure extends AroundClosure {
	public SwitchBabyClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		SwitchBabyAdapter.SwitchBabyHolder.handleClick((SwitchBabyAdapter.SwitchBabyHolder)state[0],(View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
