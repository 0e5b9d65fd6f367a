/*
 * Binds PlatformChangeFragment's platform-name text and hooks btn_ok and btn_cancel to its
 * onViewClicked, passing the clicked view. unbind, allowed once, clears the field and both
 * listeners.
 */
package com.evrinix.ccser.login.platform;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public final class PlatformChangeFragment_ViewBinding implements Unbinder {
    private PlatformChangeFragment target;

    private View view7f0900f5;
    private View view7f0900d9;

    public PlatformChangeFragment_ViewBinding(final PlatformChangeFragment target, View source) {
        this.target = target;

        View view;
        // Throws if platform_name is missing or is not a TextView, so the layout must provide it.
        target.mPlatformName = Utils.findRequiredViewAsType(source, R.id.platform_name, "field 'mPlatformName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view7f0900f5 = view;
        // Both buttons share onViewClicked, so the fragment tells them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view7f0900d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlatformChangeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlatformName = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
        view7f0900d9.setOnClickListener(null);
        view7f0900d9 = null;
    }
}
