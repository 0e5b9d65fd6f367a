/*
 * Binds the fragment_platform_certification layout, whose root is a ConstraintLayout, to eight
 * typed view fields. The inflate overloads build the view tree and then call bind, which finds
 * each child by id and only then constructs the object. If any of the eight ids is absent, bind
 * throws a NullPointerException naming that id, so a returned instance always has every field set.
 * getRoot returns the ConstraintLayout for the caller to place on screen.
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

public final class FragmentPlatformCertificationBinding implements ViewBinding {
  /**
   * Root of this layout; unlike the LinearLayout roots of other bindings here, bind casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnNotOk, btnOk and btnTipsOk are all CommonButton, told apart only by their ids btn_not_ok,
   * btn_ok and btn_tips_ok.
   */
  @NonNull
  public final CommonButton btnNotOk;

  @NonNull
  public final CommonButton btnOk;

  @NonNull
  public final CommonButton btnTipsOk;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final TextView tipsContent;

  /**
   * tipsLayout is a LinearLayout found inside the constraint tree, bound separately from
   * tipsContent even if it contains it.
   */
  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * Private constructor; bind is the only way to get an instance, after every argument has been
   * checked.
   */
  private FragmentPlatformCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnNotOk, @NonNull CommonButton btnOk,
      @NonNull CommonButton btnTipsOk, @NonNull ImageView ivIcon, @NonNull ImageView ivNo,
      @NonNull TextView platformName, @NonNull TextView tipsContent,
      @NonNull LinearLayout tipsLayout) {
    this.rootView = rootView;
    this.btnNotOk = btnNotOk;
    this.btnOk = btnOk;
    this.btnTipsOk = btnTipsOk;
    this.ivIcon = ivIcon;
    this.ivNo = ivNo;
    this.platformName = platformName;
    this.tipsContent = tipsContent;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_platform_certification, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformCertificationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids such as btn_ok and iv_icon are also used by other layouts, but each lookup searches
      // only below this root, so it cannot pick up a view from another screen.
      id = R.id.btn_not_ok;
      CommonButton btnNotOk = (CommonButton) rootView.findViewById(id);
      if (btnNotOk == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CommonButton btnOk = (CommonButton) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_tips_ok;
      CommonButton btnTipsOk = (CommonButton) rootView.findViewById(id);
      if (btnTipsOk == null) {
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

      // The cast to ConstraintLayout fails with ClassCastException if the layout's top element is
      // a different type.
      return new FragmentPlatformCertificationBinding((ConstraintLayout) rootView, btnNotOk, btnOk,
          btnTipsOk, ivIcon, ivNo, platformName, tipsContent, tipsLayout);
    }
    // The id left by the first failed lookup becomes a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
