/*
 * Binds the view_warn_layout layout: a LinearLayout root with twelve children found by id, namely
 * two RelativeLayouts, a LinearLayout, two ImageViews and seven TextViews. bind resolves the
 * twelve ids one after another and only then builds the holder, so each field is set once and is
 * never null. The inflate overloads only produce the tree and delegate to bind.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ViewWarnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivAdPic;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLostAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTezheng;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView warnImg;

  @NonNull
  public final LinearLayout warnLayout;

  @NonNull
  public final TextView warnTime;

  private ViewWarnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView ivAdPic, @NonNull TextView title, @NonNull TextView tvAge,
      @NonNull TextView tvLostAddress, @NonNull TextView tvName, @NonNull TextView tvTezheng,
      @NonNull TextView tvTime, @NonNull ImageView warnImg, @NonNull LinearLayout warnLayout,
      @NonNull TextView warnTime) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.contentLayout = contentLayout;
    this.ivAdPic = ivAdPic;
    this.title = title;
    this.tvAge = tvAge;
    this.tvLostAddress = tvLostAddress;
    this.tvName = tvName;
    this.tvTezheng = tvTezheng;
    this.tvTime = tvTime;
    this.warnImg = warnImg;
    this.warnLayout = warnLayout;
    this.warnTime = warnTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWarnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWarnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's XML layout params
    // against that parent while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.view_warn_layout, parent, false);
    if (attachToParent) {
      // Attached only after inflation; with attachToParent true and a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWarnLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Ids are checked in field order, ad_layout first and warn_time last; if the layout lacks both
    // tv_age and warn_time the exception names tv_age, and only after that is fixed does warn_time
    // get reported.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_ad_pic;
      ImageView ivAdPic = rootView.findViewById(id);
      if (ivAdPic == null) {
        break missingId;
      }

      // findViewById returns the first view carrying R.id.title in the tree, so the id must be
      // unique within this layout for the intended TextView to be bound.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_lost_address;
      TextView tvLostAddress = rootView.findViewById(id);
      if (tvLostAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tezheng;
      TextView tvTezheng = rootView.findViewById(id);
      if (tvTezheng == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.warn_img;
      ImageView warnImg = rootView.findViewById(id);
      if (warnImg == null) {
        break missingId;
      }

      id = R.id.warn_layout;
      LinearLayout warnLayout = rootView.findViewById(id);
      if (warnLayout == null) {
        break missingId;
      }

      id = R.id.warn_time;
      TextView warnTime = rootView.findViewById(id);
      if (warnTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast throws ClassCastException if
      // the bound view is not a LinearLayout.
      return new ViewWarnLayoutBinding((LinearLayout) rootView, adLayout, contentLayout, ivAdPic,
          title, tvAge, tvLostAddress, tvName, tvTezheng, tvTime, warnImg, warnLayout, warnTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full name from getResourceName, for example
    // <package>:id/tv_time when the tv_time lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
