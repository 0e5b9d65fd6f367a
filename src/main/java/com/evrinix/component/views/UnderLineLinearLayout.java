/*
 * A LinearLayout fixed to vertical orientation; it has only the constructor that takes attributes.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 纵向时间轴的容器
 */
public class UnderLineLinearLayout extends LinearLayout {

    public UnderLineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
