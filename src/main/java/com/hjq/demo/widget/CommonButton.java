/*
 * An AppCompatButton with only the two-argument constructor used for XML inflation; it adds no
 * behaviour.
 */
package com.hjq.demo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 通用按钮
 */
public class CommonButton extends AppCompatButton {

    public CommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
