/*
 * Enables a main view only while every registered text view is non-empty. addView adds the
 * validator as a TextWatcher on each view, so every edit reruns the check in afterTextChanged.
 * build runs the same check once to set the initial state. setMain must be called before build for
 * that first check to have effect, because the check returns early while there is no main view.
 */
package com.app.core.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框都有内容时，主按钮才可点击
 */
public class FormValidator implements TextWatcher {

    private final List<TextView> mViews = new ArrayList<>();
    private View mMain;

    public static FormValidator with(Activity activity) {
        return new FormValidator();
    }

    public FormValidator addView(TextView view) {
        mViews.add(view);
        view.addTextChangedListener(this);
        return this;
    }

    public FormValidator setMain(View view) {
        mMain = view;
        return this;
    }

    public FormValidator build() {
        // The Editable argument is never read by the check, so null is passed.
        afterTextChanged(null);
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no main view set, edits are ignored and nothing is enabled or disabled.
        if (mMain == null) {
            return;
        }
        // Stops at the first empty view and disables the main view; when no views have been added,
        // the loop is skipped and the main view is enabled.
        for (TextView view : mViews) {
            if (TextUtils.isEmpty(view.getText())) {
                mMain.setEnabled(false);
                return;
            }
        }
        mMain.setEnabled(true);
    }
}
