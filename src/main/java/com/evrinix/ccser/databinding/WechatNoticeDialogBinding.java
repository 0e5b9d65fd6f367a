/*
 * Binds the wechat_notice_dialog layout: a RelativeLayout root with an ImageView, a CommonButton,
 * a nested RelativeLayout and two TextViews. inflate produces the view tree and hands it to bind,
 * which finds the five children by id and either returns a holder whose fields are all non-null or
 * throws.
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
import com.evrinix.component.views.CommonButton;

public final class WechatNoticeDialogBinding implements ViewBinding {
  /**
   * rootView is private and reached only through getRoot, while the children are public final
   * fields that callers read directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final CommonButton ivDialogBtn;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView tvWechatContent;

  @NonNull
  public final TextView tvWechatTitle;

  private WechatNoticeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBtnClose, @NonNull CommonButton ivDialogBtn,
      @NonNull RelativeLayout layoutContent, @NonNull TextView tvWechatContent,
      @NonNull TextView tvWechatTitle) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.ivDialogBtn = ivDialogBtn;
    this.layoutContent = layoutContent;
    this.tvWechatContent = tvWechatContent;
    this.tvWechatTitle = tvWechatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params and attachToParent decides whether addView runs after
   * inflation; in both cases bind receives the inflated root, never the parent.
   */
  @NonNull
  public static WechatNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wechat_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatNoticeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Five lookups run in field order; if both layout_content and tv_wechat_title are absent, the
    // break at layout_content fires first, so the exception names layout_content.
    missingId: {
      id = R.id.iv_btn_close;
      ImageView ivBtnClose = rootView.findViewById(id);
      if (ivBtnClose == null) {
        break missingId;
      }

      // The CommonButton type is enforced by the cast at this assignment, so a view of another
      // class under this id throws ClassCastException rather than reaching the missing-view path.
      id = R.id.iv_dialog_btn;
      CommonButton ivDialogBtn = rootView.findViewById(id);
      if (ivDialogBtn == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_wechat_content;
      TextView tvWechatContent = rootView.findViewById(id);
      if (tvWechatContent == null) {
        break missingId;
      }

      id = R.id.tv_wechat_title;
      TextView tvWechatTitle = rootView.findViewById(id);
      if (tvWechatTitle == null) {
        break missingId;
      }

      return new WechatNoticeDialogBinding((RelativeLayout) rootView, ivBtnClose, ivDialogBtn,
          layoutContent, tvWechatContent, tvWechatTitle);
    }
    // Resolves the failed id to its resource name for the exception; the construction above runs
    // only when no break occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
