/*
 * Fills and clears the four view fields of a member card holder. The constructor finds each child
 * of source by id, casts it to its widget type and stores it on the holder; unbind sets the fields
 * back to null.
 */
package com.evrinix.ccser.user.cardbag.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

public class MemberCardAdapter$MemberCardHolder_ViewBinding implements Unbinder {
  private MemberCardAdapter.MemberCardHolder target;

  public MemberCardAdapter$MemberCardHolder_ViewBinding(MemberCardAdapter.MemberCardHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with the quoted field name in the message.
    target.mMemberCardLayout = Utils.findRequiredViewAsType(source, R.id.membercard_layout, "field 'mMemberCardLayout'", RelativeLayout.class);
    target.mTitleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'mTitleHead'", CircleImageView.class);
    target.mMembercardName = Utils.findRequiredViewAsType(source, R.id.membercard_name, "field 'mMembercardName'", TextView.class);
    target.mMembercardType = Utils.findRequiredViewAsType(source, R.id.membercard_type, "field 'mMembercardType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking and clearing target first makes a second unbind throw rather than null the fields
    // again.
    MemberCardAdapter.MemberCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemberCardLayout = null;
    target.mTitleHead = null;
    target.mMembercardName = null;
    target.mMembercardType = null;
  }
}
