/*
 * Holds the adapter, the clicked view and the join point as state, and when run calls
 * SecondNearbyAdapter.onClick_aroundBody0 with them, returning null.
 */
package com.evrinix.ccser.second.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondNearbyAdapter$AjcClosure1 extends AroundClosure { public SecondNearbyAdapter$AjcClosure1(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; SecondNearbyAdapter.onClick_aroundBody0((SecondNearbyAdapter) state[0], (View) state[1], (JoinPoint) state[2]); return null; } }
