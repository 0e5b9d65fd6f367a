/*
 * Binds SecondKnowHolder's avatar, name, introduction and button fields to iv_head, know_name,
 * know_introduce and tv_btn in the row, each required and type-checked. unbind nulls them and
 * drops the target, so a repeat call throws IllegalStateException. SecondKnowFragment looks up the
 * iv_head and tv_btn ids itself in onListItemClick.
 */
package com.evrinix.ccser.second.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

public class SecondKnowAdapter$SecondKnowHolder_ViewBinding implements Unbinder {
  private SecondKnowAdapter.SecondKnowHolder target;

  public SecondKnowAdapter$SecondKnowHolder_ViewBinding(SecondKnowAdapter.SecondKnowHolder target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mKnowName = Utils.findRequiredViewAsType(source, R.id.know_name, "field 'mKnowName'", TextView.class);
    target.mKnowIntroduce = Utils.findRequiredViewAsType(source, R.id.know_introduce, "field 'mKnowIntroduce'", TextView.class);
    target.mTvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondKnowAdapter.SecondKnowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mKnowName = null;
    target.mKnowIntroduce = null;
    target.mTvBtn = null;
  }
}
