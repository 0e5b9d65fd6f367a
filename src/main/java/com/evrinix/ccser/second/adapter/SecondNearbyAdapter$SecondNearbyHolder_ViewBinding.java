/*
 * Binds SecondNearbyHolder's mUserHead to the required user_head view as a CircleImageView. unbind
 * nulls it and clears the target, so a repeat call throws IllegalStateException.
 */
package com.evrinix.ccser.second.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

public class SecondNearbyAdapter$SecondNearbyHolder_ViewBinding implements Unbinder {
  private SecondNearbyAdapter.SecondNearbyHolder target;

  public SecondNearbyAdapter$SecondNearbyHolder_ViewBinding(SecondNearbyAdapter.SecondNearbyHolder target, View source) {
    this.target = target;

    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'mUserHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    SecondNearbyAdapter.SecondNearbyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserHead = null;
  }
}
