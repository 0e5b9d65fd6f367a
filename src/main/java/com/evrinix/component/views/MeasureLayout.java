/*
 * A ViewGroup whose children, when declared in XML, get margin-aware layout params, but whose
 * layout pass is empty, so no child is ever positioned; measuring is left to the ViewGroup
 * defaults.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MeasureLayout extends ViewGroup {
    public MeasureLayout(Context context) {
        this(context, null);
    }

    public MeasureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Plain ViewGroup.LayoutParams read only width and height from XML, so returning
        // MarginLayoutParams keeps each child's layout_margin values.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }


    @Override
    public void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }
}
