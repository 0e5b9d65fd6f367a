/*
 * Wraps the item_media_draft layout, resolving twelve required children by ID and exposing them as
 * final fields next to a LinearLayout root. The inflate overloads build the hierarchy and pass it
 * to bind, which checks the children in a fixed order and either creates the binding in a single
 * constructor call or throws on the first absent view. Every field is set only in the private
 * constructor, so a binding always reflects the one hierarchy it was bound to.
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

public final class ItemMediaDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMediaPic;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout llFa;

  @NonNull
  public final LinearLayout llZhuan;

  @NonNull
  public final RelativeLayout rlMedia;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMContent;

  @NonNull
  public final TextView tvMName;

  @NonNull
  public final TextView tvMediaContent;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after all lookups succeed. Seven of the parameters
   * share the TextView type, so a swapped argument in bind would compile without complaint.
   */
  private ItemMediaDraftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMediaPic,
      @NonNull ImageView ivPic, @NonNull RelativeLayout llFa, @NonNull LinearLayout llZhuan,
      @NonNull RelativeLayout rlMedia, @NonNull TextView tvContent, @NonNull TextView tvMContent,
      @NonNull TextView tvMName, @NonNull TextView tvMediaContent, @NonNull TextView tvSend,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivMediaPic = ivMediaPic;
    this.ivPic = ivPic;
    this.llFa = llFa;
    this.llZhuan = llZhuan;
    this.rlMedia = rlMedia;
    this.tvContent = tvContent;
    this.tvMContent = tvMContent;
    this.tvMName = tvMName;
    this.tvMediaContent = tvMediaContent;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation, and adding to it is done
    // explicitly, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_media_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaDraftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that failed. If
    // both iv_pic and tv_time were absent, the exception would name iv_pic because it is checked
    // first.
    missingId: {
      id = R.id.iv_media_pic;
      ImageView ivMediaPic = rootView.findViewById(id);
      if (ivMediaPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_fa;
      // The generic findViewById casts to the declared type on assignment, so a view with this ID
      // but another class throws ClassCastException instead of the missing-view error.
      RelativeLayout llFa = rootView.findViewById(id);
      if (llFa == null) {
        break missingId;
      }

      id = R.id.ll_zhuan;
      LinearLayout llZhuan = rootView.findViewById(id);
      if (llZhuan == null) {
        break missingId;
      }

      id = R.id.rl_media;
      RelativeLayout rlMedia = rootView.findViewById(id);
      if (rlMedia == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_m_content;
      TextView tvMContent = rootView.findViewById(id);
      if (tvMContent == null) {
        break missingId;
      }

      id = R.id.tv_m_name;
      TextView tvMName = rootView.findViewById(id);
      if (tvMName == null) {
        break missingId;
      }

      id = R.id.tv_media_content;
      TextView tvMediaContent = rootView.findViewById(id);
      if (tvMediaContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, matching the return
      // type of getRoot.
      return new ItemMediaDraftBinding((LinearLayout) rootView, ivMediaPic, ivPic, llFa, llZhuan,
          rlMedia, tvContent, tvMContent, tvMName, tvMediaContent, tvSend, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
