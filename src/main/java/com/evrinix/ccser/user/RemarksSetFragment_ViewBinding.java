/*
 * Connects RemarksSetFragment's annotated fields to views found by id under a given root view. It
 * routes clicks on the remark, report, shield and follow views to the fragment's onClick through
 * DebouncingOnClickListener. Each clickable view is also kept in a field of its own so unbind can
 * detach its listener later. unbind nulls the fragment's fields and those listeners, and it throws
 * if called a second time.
 */
package com.evrinix.ccser.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public class RemarksSetFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which also serves as the marker that bindings are cleared.
     */
    private RemarksSetFragment target;
    /**
     * Holds the clickable view so unbind can remove its listener; the three fields below do the
     * same for the other clickable views.
     */
    private View view7f090556;
    private View view7f09055e;
    private View view7f0905d8;
    private View view7f0906e2;

    public RemarksSetFragment_ViewBinding(final RemarksSetFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when the id is absent or the view has the wrong type; the
        // description string names the field in that error.
        target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'mUserInfo'", CommonListItemView.class);
        target.mDontDisturb = Utils.findRequiredViewAsType(source, R.id.dont_disturb, "field 'mDontDisturb'", CommonListItemView.class);
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.remarksset_item, "field 'mRemarksSetItem' and method 'onClick'");
        target.mRemarksSetItem = Utils.castView(view, R.id.remarksset_item, "field 'mRemarksSetItem'", CommonListItemView.class);
        view7f090556 = view;
        // The debouncing listener drops rapid repeat clicks before calling the fragment, so a
        // double tap does not launch a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_item, "field 'mReportItem' and method 'onClick'");
        target.mReportItem = Utils.castView(view, R.id.report_item, "field 'mReportItem'", CommonListItemView.class);
        view7f09055e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shield_item, "field 'mShieldItem' and method 'onClick'");
        target.mShieldItem = Utils.castView(view, R.id.shield_item, "field 'mShieldItem'", CommonListItemView.class);
        view7f0905d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onClick'");
        target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
        view7f0906e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RemarksSetFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserInfo = null;
        target.mDontDisturb = null;
        target.mRemarksSetItem = null;
        target.mReportItem = null;
        target.mShieldItem = null;
        target.mTvFollow = null;

        // Clearing listeners drops their references to the fragment, so a held view no longer
        // reaches it.
        view7f090556.setOnClickListener(null);
        view7f090556 = null;
        view7f09055e.setOnClickListener(null);
        view7f09055e = null;
        view7f0905d8.setOnClickListener(null);
        view7f0905d8 = null;
        view7f0906e2.setOnClickListener(null);
        view7f0906e2 = null;
    }
}
