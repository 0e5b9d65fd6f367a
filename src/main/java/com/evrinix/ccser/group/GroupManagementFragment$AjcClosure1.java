/*
 * Carries the fragment, clicked view and join point in its state array; running the closure passes
 * them to GroupManagementFragment.handleClick and returns null.
 */
package com.evrinix.ccser.group;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupManagementFragment$AjcClosure1 extends AroundClosure{
	public GroupManagementFragment$AjcClosure1(Object[] args) { super(args); }
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		GroupManagementFragment.handleClick((GroupManagementFragment)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
