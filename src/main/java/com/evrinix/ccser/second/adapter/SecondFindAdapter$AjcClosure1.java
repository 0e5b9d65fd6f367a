/*
 * Holds the adapter, the clicked view and the join point as state, and when run calls
 * SecondFindAdapter.onClick_aroundBody0 with them, returning null.
 */
package com.evrinix.ccser.second.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondFindAdapter$AjcClosure1 extends AroundClosure { public SecondFindAdapter$AjcClosure1(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; SecondFindAdapter.onClick_aroundBody0((SecondFindAdapter) state[0], (View) state[1], (JoinPoint) state[2]); return null; } }
