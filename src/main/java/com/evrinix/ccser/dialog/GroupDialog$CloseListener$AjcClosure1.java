/*
 * Lets SingleClickAspect's around advice proceed into the cancel button's click body by unpacking
 * the state that CloseListener.onClick saved.
 */
package com.evrinix.ccser.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupDialog$CloseListener$AjcClosure1 extends AroundClosure {
	@Override
	public Object run(Object[] args) {
		GroupDialog.CloseListener closeListener = (GroupDialog.CloseListener) state[0];
		View view = (View) state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];

		// Returns null because the wrapped click body is void.
		GroupDialog.CloseListener.onClick_aroundBody0(closeListener, view, joinPoint);
		return null;
	}

	public GroupDialog$CloseListener$AjcClosure1(Object[] args) {
		super(args);
	}
}
