/*
 * Binds OwnerLabelAdapter.OwnerLabelHolder's three view fields with ButterKnife. The constructor
 * looks up each view by id in the item view and fails if it is missing or of the wrong type;
 * unbind() clears them.
 */
package com.evrinix.ccser.media.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class OwnerLabelAdapter$OwnerLabelHolder_ViewBinding implements Unbinder {
  private OwnerLabelAdapter.OwnerLabelHolder target;

  public OwnerLabelAdapter$OwnerLabelHolder_ViewBinding(OwnerLabelAdapter.OwnerLabelHolder target,
      View source) {
    this.target = target;

    target.mLabelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'mLabelLayout'", RelativeLayout.class);
    target.mLabelName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'mLabelName'", TextView.class);
    target.mChannelShops = Utils.findRequiredViewAsType(source, R.id.channel_shops, "field 'mChannelShops'", ImageView.class);
  }

  @Override
  public void unbind() {
    OwnerLabelAdapter.OwnerLabelHolder target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelLayout = null;
    target.mLabelName = null;
    target.mChannelShops = null;
  }
}
