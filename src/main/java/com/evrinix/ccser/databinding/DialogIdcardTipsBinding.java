/*
 * Binds the dialog_idcard_tips layout to typed fields: a LinearLayout root holding a tips image, a
 * title, content text and a tv_ok text view. Both inflate overloads end in bind, which looks the
 * four views up in order and throws on the first one absent.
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

public final class DialogIdcardTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTipsImg;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final TextView tvOk;

  private DialogIdcardTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTipsImg,
      @NonNull TextView tipsContent, @NonNull TextView tipsTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivTipsImg = ivTipsImg;
    this.tipsContent = tipsContent;
    this.tipsTitle = tipsTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdcardTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdcardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params, and attaching happens below through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_idcard_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdcardTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.iv_tips_img;
      // If several views are missing, only the first in this order is reported: iv_tips_img,
      // tips_content, tips_title, then tv_ok.
      ImageView ivTipsImg = rootView.findViewById(id);
      if (ivTipsImg == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = rootView.findViewById(id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = rootView.findViewById(id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // All four views were found; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new DialogIdcardTipsBinding((LinearLayout) rootView, ivTipsImg, tipsContent, tipsTitle,
          tvOk);
    }
    // id holds the resource of the failed lookup, so a layout lacking only tv_ok yields a message
    // with the tv_ok resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
