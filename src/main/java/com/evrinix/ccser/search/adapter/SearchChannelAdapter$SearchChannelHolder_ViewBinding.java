/*
 * Connects the seven view fields of SearchChannelAdapter.SearchChannelHolder to views in the item
 * layout and clears them again. The constructor looks each view up by id in the source view, and
 * the lookup fails with a message naming the field if the view is missing or has the wrong type.
 * unbind nulls every field and may run only once.
 */
package com.evrinix.ccser.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

public class SearchChannelAdapter$SearchChannelHolder_ViewBinding implements Unbinder {
    private SearchChannelAdapter.SearchChannelHolder target;

    public SearchChannelAdapter$SearchChannelHolder_ViewBinding(SearchChannelAdapter.SearchChannelHolder target, View source) {
        this.target = target;

        // The holder's fields are written directly, so they must stay accessible from this
        // package, not private.
        target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", LinearLayout.class);
        target.mUserHeda = Utils.findRequiredViewAsType(source, R.id.user_heda, "field 'mUserHeda'", CircleImageView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.media_name, "field 'mNickName'", TextView.class);
        target.mMediaCover = Utils.findRequiredViewAsType(source, R.id.media_cover, "field 'mMediaCover'", ImageView.class);
        target.mMediaType = Utils.findRequiredViewAsType(source, R.id.media_type, "field 'mMediaType'", ImageView.class);
        target.mTvMediaPraise = Utils.findRequiredViewAsType(source, R.id.tv_media_praise, "field 'mTvMediaPraise'", TextView.class);
        target.mMediaRemark = Utils.findRequiredViewAsType(source, R.id.media_remark, "field 'mMediaRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchChannelAdapter.SearchChannelHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadLayout = null;
        target.mUserHeda = null;
        target.mNickName = null;
        target.mMediaCover = null;
        target.mMediaType = null;
        target.mTvMediaPraise = null;
        target.mMediaRemark = null;
    }
}
