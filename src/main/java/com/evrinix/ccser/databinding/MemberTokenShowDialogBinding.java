/*
 * Binds the member_token_show_dialog layout, rooted at a CardView, to 24 typed child views. These
 * are twelve TextViews, six LinearLayouts, a CheckBox, an ImageView, and four image views from the
 * component module and the QMUI library. inflate creates the tree and passes the root to bind,
 * which looks up every id in field-declaration order. bind calls the constructor only when all 24
 * are found. Callers then work with the public fields, and a binding keeps no state besides these
 * references.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.RoundImageView;

public final class MemberTokenShowDialogBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like every public field here, this is non-null once constructed, because bind throws before
   * construction if its view is missing.
   */
  @NonNull
  public final TextView activityContent;

  @NonNull
  public final RoundImageView activityImg;

  @NonNull
  public final TextView activityShareUser;

  /**
   * Looked up as a CheckBox, so the view with id cb_follow must be a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox cbFollow;

  @NonNull
  public final RoundImageView coverImg;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final TextView goUserInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivHeHead;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView menuContent;

  @NonNull
  public final QMUIRadiusImageView menuImg;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView openTheSee;

  @NonNull
  public final TextView praiseNum;

  @NonNull
  public final TextView shareNum;

  @NonNull
  public final TextView shareUser;

  @NonNull
  public final TextView tipDynamic;

  @NonNull
  public final TextView trillFansNum;

  @NonNull
  public final LinearLayout trillLayout;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * The parameter list mirrors the field order. With twelve TextView and six LinearLayout
   * parameters, swapping two of the same type still compiles but binds the wrong views. Keep this
   * order in step with bind's call.
   */
  private MemberTokenShowDialogBinding(@NonNull CardView rootView,
      @NonNull TextView activityContent, @NonNull RoundImageView activityImg,
      @NonNull TextView activityShareUser, @NonNull CheckBox cbFollow,
      @NonNull RoundImageView coverImg, @NonNull TextView fansNum, @NonNull TextView followNum,
      @NonNull TextView goUserInfo, @NonNull ImageView ivClose,
      @NonNull CircleImageView ivHeHead, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull TextView menuContent,
      @NonNull QMUIRadiusImageView menuImg, @NonNull LinearLayout menuLayout,
      @NonNull TextView openTheSee, @NonNull TextView praiseNum, @NonNull TextView shareNum,
      @NonNull TextView shareUser, @NonNull TextView tipDynamic, @NonNull TextView trillFansNum,
      @NonNull LinearLayout trillLayout, @NonNull LinearLayout userInfoLayout,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.activityContent = activityContent;
    this.activityImg = activityImg;
    this.activityShareUser = activityShareUser;
    this.cbFollow = cbFollow;
    this.coverImg = coverImg;
    this.fansNum = fansNum;
    this.followNum = followNum;
    this.goUserInfo = goUserInfo;
    this.ivClose = ivClose;
    this.ivHeHead = ivHeHead;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.menuContent = menuContent;
    this.menuImg = menuImg;
    this.menuLayout = menuLayout;
    this.openTheSee = openTheSee;
    this.praiseNum = praiseNum;
    this.shareNum = shareNum;
    this.shareUser = shareUser;
    this.tipDynamic = tipDynamic;
    this.trillFansNum = trillFansNum;
    this.trillLayout = trillLayout;
    this.userInfoLayout = userInfoLayout;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberTokenShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the dialog view with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberTokenShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the CardView root as the return value, which bind needs for its cast. Attaching
    // is done afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.member_token_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberTokenShowDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // Lookups run in field order, and the first null ends the block. For example, if layout_2 is
    // absent, the eleven views already found are dropped and the message names layout_2.
    missingId: {
      id = R.id.activity_content;
      TextView activityContent = rootView.findViewById(id);
      if (activityContent == null) {
        break missingId;
      }

      id = R.id.activity_img;
      // The generic findViewById takes its type from the variable. A view with id activity_img
      // that is not a RoundImageView therefore throws ClassCastException instead of reaching the
      // missing-view path.
      RoundImageView activityImg = rootView.findViewById(id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.activity_share_user;
      TextView activityShareUser = rootView.findViewById(id);
      if (activityShareUser == null) {
        break missingId;
      }

      id = R.id.cb_follow;
      CheckBox cbFollow = rootView.findViewById(id);
      if (cbFollow == null) {
        break missingId;
      }

      id = R.id.cover_img;
      RoundImageView coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      // The id is spelled with a capital N, as is follow_Num below, and the lookup must match the
      // layout's spelling exactly.
      id = R.id.fans_Num;
      TextView fansNum = rootView.findViewById(id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.follow_Num;
      TextView followNum = rootView.findViewById(id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.go_user_info;
      TextView goUserInfo = rootView.findViewById(id);
      if (goUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_he_head;
      CircleImageView ivHeHead = rootView.findViewById(id);
      if (ivHeHead == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.menu_content;
      TextView menuContent = rootView.findViewById(id);
      if (menuContent == null) {
        break missingId;
      }

      id = R.id.menu_img;
      // Requires the menu_img view to be a QMUIRadiusImageView from the QMUI library.
      QMUIRadiusImageView menuImg = rootView.findViewById(id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.open_the_see;
      TextView openTheSee = rootView.findViewById(id);
      if (openTheSee == null) {
        break missingId;
      }

      id = R.id.praise_num;
      TextView praiseNum = rootView.findViewById(id);
      if (praiseNum == null) {
        break missingId;
      }

      id = R.id.share_num;
      TextView shareNum = rootView.findViewById(id);
      if (shareNum == null) {
        break missingId;
      }

      id = R.id.share_user;
      TextView shareUser = rootView.findViewById(id);
      if (shareUser == null) {
        break missingId;
      }

      id = R.id.tip_dynamic;
      TextView tipDynamic = rootView.findViewById(id);
      if (tipDynamic == null) {
        break missingId;
      }

      id = R.id.trill_fans_num;
      TextView trillFansNum = rootView.findViewById(id);
      if (trillFansNum == null) {
        break missingId;
      }

      id = R.id.trill_layout;
      LinearLayout trillLayout = rootView.findViewById(id);
      if (trillLayout == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast throws ClassCastException if the root
      // is not a CardView.
      return new MemberTokenShowDialogBinding((CardView) rootView, activityContent, activityImg,
          activityShareUser, cbFollow, coverImg, fansNum, followNum, goUserInfo, ivClose, ivHeHead,
          layout1, layout2, menuContent, menuImg, menuLayout, openTheSee, praiseNum, shareNum,
          shareUser, tipDynamic, trillFansNum, trillLayout, userInfoLayout, userLayout);
    }
    // Reached only from a break, with id holding the failed lookup's id, which is rendered as its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
