/*
 * Holds fragment, view and join point so the single-click aspect can call
 * PermissionsChangeFragment.handleClick when it lets the click go ahead.
 */
package com.evrinix.ccser.affection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 供 SingleClick 切面回调原始的点击处理
public class PermissionsChangeFragment$AjcClosure1 extends AroundClosure {
    public PermissionsChangeFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PermissionsChangeFragment.handleClick((PermissionsChangeFragment) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
