/*
 * Binds and releases the view fields of MediaMoreFragment by resource id. ButterKnife.bind in
 * MediaMoreFragment finds this class by the target's name plus _ViewBinding and calls its
 * constructor. The constructor looks up each @BindView id in the given root view and assigns it to
 * the matching package-private field. unbind later clears target and then every field. The ids,
 * field names and view types here must match the @BindView declarations, or a lookup fails at bind
 * time.
 */
package com.evrinix.ccser.othershome;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class MediaMoreFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private MediaMoreFragment target;

    public MediaMoreFragment_ViewBinding(MediaMoreFragment target, View source) {
        this.target = target;

        // Each lookup is required. findRequiredViewAsType throws an exception naming the quoted
        // field when the id is missing from the layout, and likewise when the view cannot be cast
        // to the given class.
        target.mChannelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'mChannelName'", TextView.class);
        target.mCertStatus = Utils.findRequiredViewAsType(source, R.id.cert_status, "field 'mCertStatus'", TextView.class);
        target.mCertStatu = Utils.findRequiredViewAsType(source, R.id.cert_statu, "field 'mCertStatu'", TextView.class);
        target.mCertificationStatus = Utils.findRequiredViewAsType(source, R.id.certification_status, "field 'mCertificationStatus'", TextView.class);
        target.mIntroDuction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mIntroDuction'", TextView.class);
        target.mOfficeName = Utils.findRequiredViewAsType(source, R.id.office_name, "field 'mOfficeName'", TextView.class);
        target.mOfficeNameLayout = Utils.findRequiredViewAsType(source, R.id.office_name_layout, "field 'mOfficeNameLayout'", LinearLayout.class);
        target.mCertificationTime = Utils.findRequiredViewAsType(source, R.id.certification_time, "field 'mCertificationTime'", TextView.class);
        target.mCertificationTimeLayout = Utils.findRequiredViewAsType(source, R.id.certification_time_layout, "field 'mCertificationTimeLayout'", LinearLayout.class);
        target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'mTvBusinessName'", TextView.class);
        target.mTvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'mTvBusiness'", TextView.class);
        target.mBusinessLayout = Utils.findRequiredViewAsType(source, R.id.business_layout, "field 'mBusinessLayout'", LinearLayout.class);
        target.mTvRangeName = Utils.findRequiredViewAsType(source, R.id.tv_range_name, "field 'mTvRangeName'", TextView.class);
        target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
        target.mRangeLayout = Utils.findRequiredViewAsType(source, R.id.range_layout, "field 'mRangeLayout'", LinearLayout.class);
        target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
        target.mExplainLayout = Utils.findRequiredViewAsType(source, R.id.explain_layout, "field 'mExplainLayout'", LinearLayout.class);
        target.mAuthenticationMsgLayout = Utils.findRequiredViewAsType(source, R.id.authentication_msg_layout, "field 'mAuthenticationMsgLayout'", LinearLayout.class);
        // cb_more must be a CheckBox because MediaMoreFragment registers a checked-change listener
        // on it.
        target.mCbMore = Utils.findRequiredViewAsType(source, R.id.cb_more, "field 'mCbMore'", CheckBox.class);
        target.mLayoutSubject = Utils.findRequiredViewAsType(source, R.id.layout_subject, "field 'mLayoutSubject'", LinearLayout.class);
        target.mCertificationName = Utils.findRequiredViewAsType(source, R.id.certification_name, "field 'mCertificationName'", TextView.class);
    }

    @Override
    public void unbind() {
        MediaMoreFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a second call hits the check above.
        this.target = null;

        // Nulling each field drops the fragment's references to the views, so the view tree is no
        // longer held through them.
        target.mChannelName = null;
        target.mCertStatus = null;
        target.mCertStatu = null;
        target.mCertificationStatus = null;
        target.mIntroDuction = null;
        target.mOfficeName = null;
        target.mOfficeNameLayout = null;
        target.mCertificationTime = null;
        target.mCertificationTimeLayout = null;
        target.mTvBusinessName = null;
        target.mTvBusiness = null;
        target.mBusinessLayout = null;
        target.mTvRangeName = null;
        target.mTvRange = null;
        target.mRangeLayout = null;
        target.mTvExplain = null;
        target.mExplainLayout = null;
        target.mAuthenticationMsgLayout = null;
        target.mCbMore = null;
        target.mLayoutSubject = null;
        target.mCertificationName = null;
    }
}
