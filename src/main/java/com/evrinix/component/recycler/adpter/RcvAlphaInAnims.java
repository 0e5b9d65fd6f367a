/*
 * Supplies, on each call, one new animator that fades a view's alpha from fully transparent to
 * opaque.
 */
package com.evrinix.component.recycler.adpter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 列表条目出现时的渐显动画
 */
public class RcvAlphaInAnims {
    private static final float FROM = 0f;

    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", FROM, 1f)};
    }
}
