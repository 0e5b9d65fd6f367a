/*
 * Binds PlatformNoFragment's tips text and sends clicks on btn_ok to its no-argument
 * onViewClicked. unbind, allowed once, clears the field and the listener.
 */
package com.evrinix.ccser.login.platform;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public final class PlatformNoFragment_ViewBinding implements Unbinder {
    private PlatformNoFragment target;

    private View view7f0900f5;

    public PlatformNoFragment_ViewBinding(final PlatformNoFragment target, View source) {
        this.target = target;

        View view;
        // Throws if tips_text is missing or is not a TextView.
        target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'mTipsText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view7f0900f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other platform bindings, this one does not pass on the clicked view;
                // with only one bound button, the fragment needs no id check.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PlatformNoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipsText = null;

        // Detaching the listener drops the view's reference to the fragment.
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
    }
}
