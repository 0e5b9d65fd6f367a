/*
 * Connects the annotated fields of MemberTokenShowDialog to views in its layout and attaches the
 * click and checked-change listeners that call back into the dialog. The constructor fills every
 * field and fails with a message naming the field or method when a required view is missing or has
 * the wrong type. Views that carry listeners are also kept here so that unbind can detach them.
 * unbind then clears the dialog's fields and may be called only once.
 */
package com.evrinix.ccser.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.RoundImageView;

public class MemberTokenShowDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private MemberTokenShowDialog target;

  /**
   * Views holding listeners, kept only so that unbind can remove those listeners.
   */
  private View boundCbFollow;
  private View boundGoUserInfo;
  private View boundIvClose;
  private View boundOpenTheSee;

  public MemberTokenShowDialog_ViewBinding(MemberTokenShowDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberTokenShowDialog_ViewBinding(final MemberTokenShowDialog target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, since those views are first found as a plain
    // View and then cast.
    View view;
    target.mIvHeHead = Utils.findRequiredViewAsType(source, R.id.iv_he_head, "field 'mIvHeHead'", CircleImageView.class);
    target.mTrillFansNum = Utils.findRequiredViewAsType(source, R.id.trill_fans_num, "field 'mTrillFansNum'", TextView.class);
    target.mPraiseNum = Utils.findRequiredViewAsType(source, R.id.praise_num, "field 'mPraiseNum'", TextView.class);
    target.mShareNum = Utils.findRequiredViewAsType(source, R.id.share_num, "field 'mShareNum'", TextView.class);
    target.mUserLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'mUserLayout'", LinearLayout.class);
    target.mShareUser = Utils.findRequiredViewAsType(source, R.id.share_user, "field 'mShareUser'", TextView.class);
    // Found as a plain View first because the same view receives both the field and the
    // checked-change listener.
    view = Utils.findRequiredView(source, R.id.cb_follow, "field 'mCbFollow' and method 'onCheckedChanged'");
    target.mCbFollow = Utils.castView(view, R.id.cb_follow, "field 'mCbFollow'", CheckBox.class);
    boundCbFollow = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p1);
      }
    });
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'mCoverImg'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.go_user_info, "field 'mGoUserInfo' and method 'onClick'");
    target.mGoUserInfo = Utils.castView(view, R.id.go_user_info, "field 'mGoUserInfo'", TextView.class);
    boundGoUserInfo = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores further clicks until its
    // re-enable runnable runs on the main thread. It then calls doClick, which forwards the view
    // to the dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTrillLayout = Utils.findRequiredViewAsType(source, R.id.trill_layout, "field 'mTrillLayout'", LinearLayout.class);
    target.mFansNum = Utils.findRequiredViewAsType(source, R.id.fans_Num, "field 'mFansNum'", TextView.class);
    target.mFollowNum = Utils.findRequiredViewAsType(source, R.id.follow_Num, "field 'mFollowNum'", TextView.class);
    target.mUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'mUserInfoLayout'", LinearLayout.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout1'", LinearLayout.class);
    target.mActivityImg = Utils.findRequiredViewAsType(source, R.id.activity_img, "field 'mActivityImg'", RoundImageView.class);
    target.mActivityContent = Utils.findRequiredViewAsType(source, R.id.activity_content, "field 'mActivityContent'", TextView.class);
    target.mActivityShareUser = Utils.findRequiredViewAsType(source, R.id.activity_share_user, "field 'mActivityShareUser'", TextView.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'mLayout2'", LinearLayout.class);
    target.mTipDynamic = Utils.findRequiredViewAsType(source, R.id.tip_dynamic, "field 'mTipDynamic'", TextView.class);
    target.mMenuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'mMenuImg'", QMUIRadiusImageView.class);
    target.mMenuContent = Utils.findRequiredViewAsType(source, R.id.menu_content, "field 'mMenuContent'", TextView.class);
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'mMenuLayout'", LinearLayout.class);
    // iv_close and open_the_see have no field in the dialog, only the onClick binding, so nothing
    // is cast.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    boundIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_the_see, "method 'onClick'");
    boundOpenTheSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberTokenShowDialog target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the check above catches repeated calls.
    this.target = null;

    target.mIvHeHead = null;
    target.mTrillFansNum = null;
    target.mPraiseNum = null;
    target.mShareNum = null;
    target.mUserLayout = null;
    target.mShareUser = null;
    target.mCbFollow = null;
    target.mCoverImg = null;
    target.mGoUserInfo = null;
    target.mTrillLayout = null;
    target.mFansNum = null;
    target.mFollowNum = null;
    target.mUserInfoLayout = null;
    target.mLayout1 = null;
    target.mActivityImg = null;
    target.mActivityContent = null;
    target.mActivityShareUser = null;
    target.mLayout2 = null;
    target.mTipDynamic = null;
    target.mMenuImg = null;
    target.mMenuContent = null;
    target.mMenuLayout = null;

    ((CompoundButton) boundCbFollow).setOnCheckedChangeListener(null);
    boundCbFollow = null;
    boundGoUserInfo.setOnClickListener(null);
    boundGoUserInfo = null;
    boundIvClose.setOnClickListener(null);
    boundIvClose = null;
    boundOpenTheSee.setOnClickListener(null);
    boundOpenTheSee = null;
  }
}
