/*
 * AspectJ around-closure for the click handler: run reads the saved state array (view, clicked
 * View, join point) and calls onClickAroundBody; it always returns null because the body is void.
 */
package com.evrinix.ccser.found.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoundAroundHotView$AjcClosure1 extends AroundClosure {

    public FoundAroundHotView$AjcClosure1(Object[] args) {
        // 这是基类的构造函数
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoundAroundHotView.onClickAroundBody((FoundAroundHotView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
