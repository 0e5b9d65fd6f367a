/*
 * Lets SingleClickAspect's around advice proceed into GroupDialog's click body by unpacking the
 * saved state.
 */
package com.evrinix.ccser.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupDialog$AjcClosure1 extends AroundClosure {
	@Override
	public Object run(Object[] args) {
		// Slots 0, 1 and 2 follow the order of the array that GroupDialog.onClick builds.
		GroupDialog groupDialog = (GroupDialog) state[0];
		View view = (View) state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];

		GroupDialog.onClick_aroundBody0(groupDialog, view, joinPoint);
		return null;
	}

	public GroupDialog$AjcClosure1(Object[] args) {
		super(args);
	}
}
