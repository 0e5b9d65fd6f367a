/*
 * Collects the views of the include_dang_ji layout into final fields: an ImageView, a
 * RelativeLayout, five TextViews and one plain View under a LinearLayout root. Both inflate
 * overloads build the tree and call bind. bind runs eight ID lookups in a fixed order and throws a
 * NullPointerException naming the first ID with no view. If all succeed, it passes the views to
 * the private constructor in the same order.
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

public final class IncludeDangJiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Declared as TextView and cast to TextView in bind, so the layout must place a TextView, or a
   * subclass, at iv_tezheng.
   */
  @NonNull
  public final TextView ivTezheng;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTezheng;

  /**
   * Held as a plain View, so bind applies no cast to it.
   */
  @NonNull
  public final View vLine;

  private IncludeDangJiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull TextView ivTezheng, @NonNull RelativeLayout rlPhoto, @NonNull TextView tvAge,
      @NonNull TextView tvName, @NonNull TextView tvPhoto, @NonNull TextView tvTezheng,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivTezheng = ivTezheng;
    this.rlPhoto = rlPhoto;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvPhoto = tvPhoto;
    this.tvTezheng = tvTezheng;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDangJiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDangJiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, the inflater uses it only for layout params here; attaching is left
    // to the addView call.
    View root = inflater.inflate(R.layout.include_dang_ji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDangJiBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the failure path can name the ID that produced null.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_tezheng;
      TextView ivTezheng = (TextView) rootView.findViewById(id);
      if (ivTezheng == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = (RelativeLayout) rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = (TextView) rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tezheng;
      TextView tvTezheng = (TextView) rootView.findViewById(id);
      if (tvTezheng == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeDangJiBinding((LinearLayout) rootView, ivPhoto, ivTezheng, rlPhoto, tvAge,
          tvName, tvPhoto, tvTezheng, vLine);
    }
    // Example: a layout that lacks v_line but has the other seven views gets here with id equal to
    // R.id.v_line, the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
