/*
 * Binds the item_msg_comment layout, exposing a LinearLayout root and nine required children as
 * final fields. Inflation feeds bind, which resolves the children in a fixed order and throws
 * NullPointerException with the resource name of the first one it cannot find. Otherwise it passes
 * all references to the private constructor at once, so a returned binding never holds a null
 * field.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemMsgCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPic;

  /**
   * Declared LinearLayout here, whereas the draft item binds the same rl_media ID as a
   * RelativeLayout. Each binding checks only its own layout's type.
   */
  @NonNull
  public final LinearLayout rlMedia;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMContent;

  @NonNull
  public final TextView tvMName;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  /**
   * Six TextView parameters sit side by side, so bind must pass them in exactly this order; a swap
   * would compile and silently mislabel views.
   */
  private ItemMsgCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivPic, @NonNull LinearLayout rlMedia, @NonNull TextView tvContent,
      @NonNull TextView tvMContent, @NonNull TextView tvMName, @NonNull TextView tvNick,
      @NonNull TextView tvSend, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPic = ivPic;
    this.rlMedia = rlMedia;
    this.tvContent = tvContent;
    this.tvMContent = tvMContent;
    this.tvMName = tvMName;
    this.tvNick = tvNick;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is explicit below, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_msg_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Because id is overwritten before each lookup, it still names the failed ID after a break. If
    // both iv_head and tv_time were missing, iv_head would be reported.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_media;
      LinearLayout rlMedia = rootView.findViewById(id);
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

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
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

      // The root cast requires the layout's top element to be a LinearLayout, and it runs only
      // after all nine lookups succeed.
      return new ItemMsgCommentBinding((LinearLayout) rootView, ivHead, ivPic, rlMedia, tvContent,
          tvMContent, tvMName, tvNick, tvSend, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
