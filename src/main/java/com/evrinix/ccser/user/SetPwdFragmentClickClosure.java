/*
 * Closure that runs SetPwdFragment.onClickBody when SingleClickAspect proceeds, unpacking
 * fragment, view and join point in the order onClick stored them.
 */
package com.evrinix.ccser.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//设置登录密码
public class SetPwdFragmentClickClosure extends AroundClosure {
    public SetPwdFragmentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SetPwdFragment.onClickBody((SetPwdFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
