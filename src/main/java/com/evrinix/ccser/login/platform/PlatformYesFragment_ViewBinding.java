/*
 * Connects PlatformYesFragment to its layout through ButterKnife. The constructor finds the tips
 * text view and the OK button inside the given root view, and OK clicks call the fragment's
 * onViewClicked. unbind may run only once, and it clears both the fragment field and the button
 * listener.
 */
package com.evrinix.ccser.login.platform;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public final class PlatformYesFragment_ViewBinding implements Unbinder {
    private PlatformYesFragment target;

    private View btnOkView;

    public PlatformYesFragment_ViewBinding(final PlatformYesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
        // layout mismatch fails here at bind time.
        target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'mTipsText'", TextView.class);
        View btnOkView = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        this.btnOkView = btnOkView;
        btnOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PlatformYesFragment target = this.target;
        // Nulling target first makes a second unbind fail at this check instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipsText = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
