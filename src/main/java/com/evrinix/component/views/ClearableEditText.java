/*
 * An edit text that shows a clear icon in the end slot of its relative compound drawables only
 * while it is focused and non-empty. The check runs again after every text change and focus
 * change. Releasing a tap over the icon empties the text. The icon is a platform drawable sized to
 * 1.2 times the text size.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 有内容且获得焦点时在右侧显示清除按钮
 */
public class ClearableEditText extends AppCompatEditText {
    private final Drawable mClear;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the platform edit text appearance.
        super(context, attrs, android.R.attr.editTextStyle);
        mClear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (getTextSize() * 1.2f);
        mClear.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClear();
            }
        });
    }

    private void updateClear() {
        Drawable[] ds = getCompoundDrawablesRelative();
        boolean show = hasFocus() && length() > 0;
        // Keeps the start, top and bottom drawables and swaps only the end one.
        setCompoundDrawablesRelative(ds[0], ds[1], show ? mClear : null, ds[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release counts as a clear only while the icon is showing and x lies within the icon's
        // width left of the right padding. Clearing fires afterTextChanged, whose updateClear call
        // then hides the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] == mClear
                && event.getX() >= getWidth() - getPaddingRight() - mClear.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
