/*
 * Binds PlatformCertificationFragment to its layout. The constructor looks up the icon, platform
 * name, tips layout, image and tips text into the fragment's fields, and hooks three buttons,
 * btn_ok, btn_not_ok and btn_tips_ok, to the fragment's onViewClicked. unbind, callable once,
 * nulls those fields and removes the three listeners.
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

public final class PlatformCertificationFragment_ViewBinding implements Unbinder {
    private PlatformCertificationFragment target;

    private View view7f0900f5;
    private View view7f0900f4;
    private View view7f090102;

    public PlatformCertificationFragment_ViewBinding(final PlatformCertificationFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if a view is missing or of the wrong type, so the layout must contain
        // every id used here.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mPlatformName = Utils.findRequiredViewAsType(source, R.id.platform_name, "field 'mPlatformName'", TextView.class);
        target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'mTipsLayout'", LinearLayout.class);
        target.mIvNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'mIvNo'", ImageView.class);
        target.mTipsContent = Utils.findRequiredViewAsType(source, R.id.tips_content, "field 'mTipsContent'", TextView.class);
        // The three buttons have no fields; their views are kept only so that unbind can detach
        // the listeners.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view7f0900f5 = view;
        // All three listeners call onViewClicked with the clicked view, so the fragment branches
        // on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_not_ok, "method 'onViewClicked'");
        view7f0900f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tips_ok, "method 'onViewClicked'");
        view7f090102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlatformCertificationFragment target = this.target;
        // target doubles as the bound flag. It is nulled next, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mPlatformName = null;
        target.mTipsLayout = null;
        target.mIvNo = null;
        target.mTipsContent = null;

        // Detaching the listeners releases the fragment reference that each view holds through its
        // listener.
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
        view7f090102.setOnClickListener(null);
        view7f090102 = null;
    }
}
