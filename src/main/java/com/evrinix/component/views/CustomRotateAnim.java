/*
 * Swings a view between -15 and 15 degrees about its centre, reversing on each repeat. Callers set
 * the duration and repeat count.
 */
package com.evrinix.component.views;

import android.view.animation.RotateAnimation;

/**
 * 绕自身中心左右摆动的动画
 */
public class CustomRotateAnim extends RotateAnimation {

    private CustomRotateAnim() {
        super(-15f, 15f, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f);
        setRepeatMode(REVERSE);
    }

    public static CustomRotateAnim getCustomRotateAnim() {
        return new CustomRotateAnim();
    }
}
