/*
 * A SwitchCompat with helpers to set the state without the thumb animation, and to tint the thumb
 * or the track with one color resource.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

/**
 * 开关
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 不播放动画地设置状态
     */
    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
        // Jumping the drawables to the current state skips the transition that the checked change
        // would otherwise animate.
        jumpDrawablesToCurrentState();
    }

    public void setThumbColorRes(int colorRes) {
        // valueOf builds a one-color list, so the tint is the same in every state, checked or not.
        setThumbTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }

    public void setBackColorRes(int colorRes) {
        setTrackTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }
}
