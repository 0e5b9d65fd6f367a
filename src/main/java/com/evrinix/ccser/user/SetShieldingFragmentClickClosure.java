/*
 * Closure that runs SetShieldingFragment.onClickBody when SingleClickAspect proceeds, unpacking
 * fragment, view and join point in the order onClick stored them.
 */
package com.evrinix.ccser.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//设置屏蔽
public class SetShieldingFragmentClickClosure extends AroundClosure {
    public SetShieldingFragmentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SetShieldingFragment.onClickBody((SetShieldingFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
