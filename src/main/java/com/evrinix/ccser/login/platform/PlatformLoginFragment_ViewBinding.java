/*
 * Binds PlatformLoginFragment's tips layout, image, platform name and tips text into its fields,
 * and forwards clicks on btn_login and btn_not_login to onViewClicked with the clicked view.
 * unbind may run only once and undoes both steps.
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

public final class PlatformLoginFragment_ViewBinding implements Unbinder {
    private PlatformLoginFragment target;

    private View view7f0900ef;
    private View view7f0900f3;

    public PlatformLoginFragment_ViewBinding(final PlatformLoginFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing from source or the view has another type.
        target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'mTipsLayout'", LinearLayout.class);
        target.mIvNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'mIvNo'", ImageView.class);
        target.mPlatformNmae = Utils.findRequiredViewAsType(source, R.id.platform_name, "field 'mPlatformNmae'", TextView.class);
        target.mTipsContent = Utils.findRequiredViewAsType(source, R.id.tips_content, "field 'mTipsContent'", TextView.class);
        // The two buttons get no fields; their views are kept so that unbind can remove the
        // listeners.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        view7f0900ef = view;
        // Both listeners share onViewClicked, so the fragment must branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_not_login, "method 'onViewClicked'");
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlatformLoginFragment target = this.target;
        // target is nulled just after this check, so a repeated unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipsLayout = null;
        target.mIvNo = null;
        target.mPlatformNmae = null;
        target.mTipsContent = null;

        // Clearing the listeners drops the views' references to the fragment that the listeners
        // capture.
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
    }
}
