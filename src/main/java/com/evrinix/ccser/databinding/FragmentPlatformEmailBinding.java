/*
 * Binds the fragment_platform_email layout, a ConstraintLayout root, to eight typed views: two
 * CommonButtons, two ImageViews, three TextViews and one LinearLayout. The inflate overloads
 * create the tree and pass it to bind. bind finds each view by id in field order and then calls
 * the private constructor. A missing id makes bind throw a NullPointerException naming that id, so
 * no instance exists with an unset field. getRoot returns the ConstraintLayout for the caller to
 * attach or show.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public final class FragmentPlatformEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnCancel;

  @NonNull
  public final CommonButton btnOk;

  @NonNull
  public final ImageView ivIcon;

  /**
   * ivNo is required like every other field, so a layout must contain a view with id iv_no of type
   * ImageView.
   */
  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final TextView platformName;

  /**
   * promptContent and tipsContent are separate TextViews with distinct ids, prompt_content and
   * tips_content; the order of the constructor parameters keeps them from being swapped.
   */
  @NonNull
  public final TextView promptContent;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * Private; instances come only from bind after all eight lookups succeed.
   */
  private FragmentPlatformEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnCancel, @NonNull CommonButton btnOk, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNo, @NonNull TextView platformName, @NonNull TextView promptContent,
      @NonNull TextView tipsContent, @NonNull LinearLayout tipsLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivIcon = ivIcon;
    this.ivNo = ivNo;
    this.platformName = platformName;
    this.promptContent = promptContent;
    this.tipsContent = tipsContent;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment is a separate step below.
    View root = inflater.inflate(R.layout.fragment_platform_email, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformEmailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow field order; the first view not found below this root ends the block with
      // id set to it, and later ids are not checked.
      id = R.id.btn_cancel;
      CommonButton btnCancel = (CommonButton) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CommonButton btnOk = (CommonButton) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_no;
      ImageView ivNo = (ImageView) rootView.findViewById(id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.platform_name;
      TextView platformName = (TextView) rootView.findViewById(id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.prompt_content;
      TextView promptContent = (TextView) rootView.findViewById(id);
      if (promptContent == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = (TextView) rootView.findViewById(id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = (LinearLayout) rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      // Runs only after all eight views were found; the root is cast to ConstraintLayout and
      // throws ClassCastException if it is another type.
      return new FragmentPlatformEmailBinding((ConstraintLayout) rootView, btnCancel, btnOk, ivIcon,
          ivNo, platformName, promptContent, tipsContent, tipsLayout);
    }
    // Resolves the failing id to its package:id/name form so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
