/*
 * Binds the item_phone_book row: a LinearLayout root with a CircleImageView picture and three
 * texts under tv_status, view_descript_text and view_title_text. Callers obtain it from an inflate
 * overload or from bind on an already-inflated row, and both paths require all four children.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

public final class ItemPhoneBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the component library's CircleImageView, so the view found under iv_pic must be that
   * class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView viewDescriptText;

  @NonNull
  public final TextView viewTitleText;

  private ItemPhoneBookBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivPic,
      @NonNull TextView tvStatus, @NonNull TextView viewDescriptText,
      @NonNull TextView viewTitleText) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvStatus = tvStatus;
    this.viewDescriptText = viewDescriptText;
    this.viewTitleText = viewTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation and only resolves the four ids against the given view, so it can wrap a row
   * that was inflated elsewhere.
   */
  @NonNull
  public static ItemPhoneBookBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call; id keeps its last assigned
    // value, which is the id that was not found.
    missingId: {
      id = R.id.iv_pic;
      CircleImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_descript_text;
      TextView viewDescriptText = rootView.findViewById(id);
      if (viewDescriptText == null) {
        break missingId;
      }

      id = R.id.view_title_text;
      TextView viewTitleText = rootView.findViewById(id);
      if (viewTitleText == null) {
        break missingId;
      }

      return new ItemPhoneBookBinding((LinearLayout) rootView, ivPic, tvStatus, viewDescriptText,
          viewTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
