/*
 * Connects a CollectHolder to the three views in its row. The constructor looks up each view by id
 * in the source view and stores it in the matching holder field, and unbind clears those fields
 * again. Each binding can be unbound only once; a second unbind call throws.
 */
package com.evrinix.ccser.media.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class CollectAroundAdapter$CollectHolder_ViewBinding implements Unbinder {
  private CollectAroundAdapter.CollectHolder target;

  public CollectAroundAdapter$CollectHolder_ViewBinding(CollectAroundAdapter.CollectHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view is not of the given class.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectAroundAdapter.CollectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
