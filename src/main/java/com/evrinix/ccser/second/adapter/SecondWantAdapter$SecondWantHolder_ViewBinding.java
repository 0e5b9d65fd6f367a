/*
 * Wires a SecondWantHolder's five view fields to views found by id in its item layout, and clears
 * them on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name plus "_ViewBinding" and runs its constructor.
 */
package com.evrinix.ccser.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

public class SecondWantAdapter$SecondWantHolder_ViewBinding implements Unbinder {
    private SecondWantAdapter.SecondWantHolder target;

    /**
     * Each lookup requires the id to exist in source with the given view type; the quoted field
     * name appears in the error if it does not.
     */
    public SecondWantAdapter$SecondWantHolder_ViewBinding(SecondWantAdapter.SecondWantHolder target, View source) {
        this.target = target;

        target.mMediaCover = Utils.findRequiredViewAsType(source, R.id.media_cover, "field 'mMediaCover'", ImageView.class);
        target.mMediaType = Utils.findRequiredViewAsType(source, R.id.media_type, "field 'mMediaType'", ImageView.class);
        target.mMediaRemark = Utils.findRequiredViewAsType(source, R.id.media_remark, "field 'mMediaRemark'", TextView.class);
        target.mUserHeda = Utils.findRequiredViewAsType(source, R.id.user_heda, "field 'mUserHeda'", CircleImageView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.media_name, "field 'mNickName'", TextView.class);
    }

    @Override
    public void unbind() {
        SecondWantAdapter.SecondWantHolder target = this.target;
        // The target is dropped before the fields are nulled, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMediaCover = null;
        target.mMediaType = null;
        target.mMediaRemark = null;
        target.mUserHeda = null;
        target.mNickName = null;
    }
}
