/*
 * Binds a PopularizeFragment to its layout. The constructor looks up five views in the source view
 * by resource id, stores them in the fragment's fields, and sends debounced clicks on the
 * go_extension view to the fragment's no-argument onViewClicked. unbind undoes this once by
 * clearing the fields and the listener; the clickable view is kept in view7f090253 only so unbind
 * can reach it.
 */
package com.evrinix.ccser.login.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.AppTitleBar;

public final class PopularizeFragment_ViewBinding implements Unbinder {
    private PopularizeFragment target;

    private View view7f090253;

    /**
     * Each findRequired lookup throws if the id is missing from source or the view has another
     * type, so a failure stops the constructor part way, leaving earlier fields set.
     */
    public PopularizeFragment_ViewBinding(final PopularizeFragment target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitle'", AppTitleBar.class);
        target.mGuideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'mGuideLayout'", RelativeLayout.class);
        target.mTvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'mTvGuide'", TextView.class);
        target.mBottomText = Utils.findRequiredViewAsType(source, R.id.bottom_text, "field 'mBottomText'", TextView.class);
        target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.go_extension, "method 'onViewClicked'");
        view7f090253 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PopularizeFragment target = this.target;
        // A second call throws because target was cleared on the first; the local copy lets the
        // field be cleared before the fragment's views are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mGuideLayout = null;
        target.mTvGuide = null;
        target.mBottomText = null;
        target.mIvGuide = null;

        // Removing the listener drops the anonymous class that captures the fragment, so the view
        // no longer keeps it reachable.
        view7f090253.setOnClickListener(null);
        view7f090253 = null;
    }
}
