/*
 * Adapts the dialog's click handling to SingleClickAspect: run takes the dialog, view and join
 * point from the closure state at indices 0, 1 and 2 and calls MemberTokenShowDialog.onClickBody
 * with them.
 */
package com.evrinix.ccser.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MemberTokenShowDialog$AjcClosure1 extends AroundClosure { public MemberTokenShowDialog$AjcClosure1(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = getState(); MemberTokenShowDialog.onClickBody((MemberTokenShowDialog) state[0], (View) state[1], (JoinPoint) state[2]); return null; } }
