/*
 * A LinearLayout, horizontal by default, with no added behaviour. It offers only the attribute
 * constructor, so it can be created from XML only.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 页面指示器的容器
 */
public class MorseIndicator extends LinearLayout {

    public MorseIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
