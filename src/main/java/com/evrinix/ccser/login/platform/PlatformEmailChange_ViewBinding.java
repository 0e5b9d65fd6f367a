/*
 * Binds PlatformEmailChange's tips layout, image, tips text and prompt text, and routes clicks on
 * btn_ok and btn_cancel to its onViewClicked with the clicked view. unbind may run once; it nulls
 * the four fields and detaches both listeners, after which the fields must not be used.
 */
package com.evrinix.ccser.login.platform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public final class PlatformEmailChange_ViewBinding implements Unbinder {
    private PlatformEmailChange target;

    private View view7f0900f5;
    private View view7f0900d9;

    public PlatformEmailChange_ViewBinding(final PlatformEmailChange target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is missing or the view has another type.
        target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'mTipsLayout'", LinearLayout.class);
        target.mIvNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'mIvNo'", ImageView.class);
        target.mTipsContent = Utils.findRequiredViewAsType(source, R.id.tips_content, "field 'mTipsContent'", TextView.class);
        target.mPromptContent = Utils.findRequiredViewAsType(source, R.id.prompt_content, "field 'mPromptContent'", TextView.class);
        // These buttons have no fields; their views are stored only for unbind.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view7f0900f5 = view;
        // The same handler serves both buttons, so the target branches on the view's id. The
        // debouncing listener drops rapid repeat clicks.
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
        PlatformEmailChange target = this.target;
        // A null target means unbind has already run, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipsLayout = null;
        target.mIvNo = null;
        target.mTipsContent = null;
        target.mPromptContent = null;

        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
        view7f0900d9.setOnClickListener(null);
        view7f0900d9 = null;
    }
}
