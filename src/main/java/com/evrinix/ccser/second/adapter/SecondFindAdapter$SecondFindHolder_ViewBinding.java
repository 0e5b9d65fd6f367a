/*
 * Binds SecondFindHolder's three view fields to the views with ids icon_layout, iv_icon and
 * tv_name inside the given row view. Each view is required and checked against its expected type.
 */
package com.evrinix.ccser.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class SecondFindAdapter$SecondFindHolder_ViewBinding implements Unbinder {
  private SecondFindAdapter.SecondFindHolder target;

  public SecondFindAdapter$SecondFindHolder_ViewBinding(SecondFindAdapter.SecondFindHolder target, View source) {
    this.target = target;

    target.mIconLyout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'mIconLyout'", LinearLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondFindAdapter.SecondFindHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconLyout = null;
    target.mIvIcon = null;
    target.mTvName = null;
  }
}
