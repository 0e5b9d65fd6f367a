/*
 * Binds the sign_in_dialog layout to typed fields. inflate builds the tree from that layout, adds
 * it to a parent if asked, and passes the root to bind. bind resolves seven required views by ID
 * beneath the root and fills a binding whose fields are set once in the private constructor.
 * Callers therefore get either a complete binding or an exception. The root must be a
 * RelativeLayout, because bind casts it before constructing.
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

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.evrinix.ccser.R;

public final class SignInDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final QMUIFloatLayout signLayout;

  @NonNull
  public final ImageView titleLayout;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignData;

  private SignInDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivBg, @NonNull ImageView ivBtnClose,
      @NonNull QMUIFloatLayout signLayout, @NonNull ImageView titleLayout,
      @NonNull TextView tvSign, @NonNull TextView tvSignData) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBg = ivBg;
    this.ivBtnClose = ivBtnClose;
    this.signLayout = signLayout;
    this.titleLayout = titleLayout;
    this.tvSign = tvSign;
    this.tvSignData = tvSignData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_in_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added here with
    // parent.addView rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if iv_btn_close is absent, content_layout and iv_bg are found, id
    // holds R.id.iv_btn_close, and the lookups from sign_layout onward never run.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = rootView.findViewById(id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      QMUIFloatLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ImageView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_data;
      TextView tvSignData = rootView.findViewById(id);
      if (tvSignData == null) {
        break missingId;
      }

      return new SignInDialogBinding((RelativeLayout) rootView, contentLayout, ivBg, ivBtnClose,
          signLayout, titleLayout, tvSign, tvSignData);
    }
    // Turns the numeric ID into its resource name for the message, e.g. com.evrinix.ccser:id/tv_sign.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the name instead of
    // leaving a null field, so no field of a returned binding is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
