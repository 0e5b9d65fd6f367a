/*
 * Binds MediaOwnerHolder's four annotated view fields to a row view and later releases them. The
 * constructor looks up each view by id and casts it to the field's type. unbind nulls every field
 * and clears the target, so it can succeed only once.
 */
package com.evrinix.ccser.othershome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.RoundImageView;

public class MediaOwnerHolder_ViewBinding implements Unbinder {
  private MediaOwnerHolder target;

  public MediaOwnerHolder_ViewBinding(MediaOwnerHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the field name
    // appears in the message.
    target.mMediaCover = Utils.findRequiredViewAsType(source, R.id.media_cover, "field 'mMediaCover'", RoundImageView.class);
    target.mMediaType = Utils.findRequiredViewAsType(source, R.id.media_type, "field 'mMediaType'", ImageView.class);
    target.mTvMediaPraise = Utils.findRequiredViewAsType(source, R.id.tv_media_praise, "field 'mTvMediaPraise'", TextView.class);
    target.mMediaRemark = Utils.findRequiredViewAsType(source, R.id.media_remark, "field 'mMediaRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaOwnerHolder target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMediaCover = null;
    target.mMediaType = null;
    target.mTvMediaPraise = null;
    target.mMediaRemark = null;
  }
}
