/*
 * Connects a BindingChannelHolder to its layout, follow button and avatar views. The constructor
 * finds each view by id in the source view, checks its type and stores it in the holder. unbind
 * nulls the three fields and clears the target, so a second unbind throws IllegalStateException.
 */
package com.evrinix.ccser.media.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

public class MediaAccountAdapter$BindingChannelHolder_ViewBinding implements Unbinder {
  private MediaAccountAdapter.BindingChannelHolder target;

  public MediaAccountAdapter$BindingChannelHolder_ViewBinding(
      MediaAccountAdapter.BindingChannelHolder target, View source) {
    this.target = target;

    // Fails with the quoted field description when the id is missing or the view has another type.
    target.mAccountLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'mAccountLayout'", LinearLayout.class);
    target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'mBtnFollow'", TextView.class);
    target.mAccountPic = Utils.findRequiredViewAsType(source, R.id.account_pic, "field 'mAccountPic'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MediaAccountAdapter.BindingChannelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountLayout = null;
    target.mBtnFollow = null;
    target.mAccountPic = null;
  }
}
