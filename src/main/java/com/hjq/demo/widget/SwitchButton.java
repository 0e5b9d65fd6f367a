/*
 * A SwitchCompat that takes an int state: 0 is off, and any other value, negative ones included,
 * is on.
 */
package com.hjq.demo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关；setState 非 0 为打开
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        setChecked(state != 0);
    }
}
