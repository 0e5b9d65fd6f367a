/*
 * Gives typed access to the item_warn_details layout, whose RelativeLayout root holds three
 * ImageViews and four TextViews. The inflate overloads build the tree and delegate to bind. bind
 * walks the ids in a fixed order, taking rlTop from the root itself instead of from a lookup. It
 * builds the binding only when all seven lookups succeed. A missing id ends the walk and is
 * reported by resource name in a NullPointerException.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemWarnDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ibImgs;

  @NonNull
  public final ImageView ibPhone;

  @NonNull
  public final ImageView ivHead;

  /**
   * The same view as the root returned by getRoot; bind assigns it by casting the root.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHuifu;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  private ItemWarnDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ibImgs,
      @NonNull ImageView ibPhone, @NonNull ImageView ivHead, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvContent, @NonNull TextView tvHuifu, @NonNull TextView tvNick,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ibImgs = ibImgs;
    this.ibPhone = ibPhone;
    this.ivHead = ivHead;
    this.rlTop = rlTop;
    this.tvContent = tvContent;
    this.tvHuifu = tvHuifu;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that it returns the item root, which bind
    // needs. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_warn_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarnDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ib_imgs;
      ImageView ibImgs = rootView.findViewById(id);
      if (ibImgs == null) {
        break missingId;
      }

      id = R.id.ib_phone;
      ImageView ibPhone = rootView.findViewById(id);
      if (ibPhone == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, after ib_imgs, ib_phone and iv_head were found but before
      // tv_content is checked.
      RelativeLayout rlTop = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_huifu;
      TextView tvHuifu = rootView.findViewById(id);
      if (tvHuifu == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the return below means all seven children were found.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemWarnDetailsBinding((RelativeLayout) rootView, ibImgs, ibPhone, ivHead, rlTop,
          tvContent, tvHuifu, tvNick, tvTime);
    }
    // getResourceName turns the int id left by the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
