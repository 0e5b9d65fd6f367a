/*
 * Binds the views of R.layout.fragment_complete_archives to typed public fields, so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up twenty-one ids under the root in a fixed order and calls
 * the private constructor only after every lookup has returned a view. The resulting object holds
 * nothing but these final references, and getRoot returns the same LinearLayout that was handed to
 * bind.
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
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

public final class FragmentCompleteArchivesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; every public field refers to a view
   * that findViewById found starting from this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnAut;

  @NonNull
  public final ImageView danState;

  @NonNull
  public final HaloButton halobtnAutDetail;

  @NonNull
  public final HaloButton halobtnDnaData;

  @NonNull
  public final CommonListItemView insuranceName;

  @NonNull
  public final CommonListItemView insuranceNum;

  @NonNull
  public final CommonListItemView insurancePhone;

  @NonNull
  public final CommonListItemView itemLayout;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutInsurance;

  @NonNull
  public final LinearLayout rlAut;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final CommonButton sendBtn;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSerialNum;

  /**
   * Declared as a plain View, so whatever widget class carries v_line passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private FragmentCompleteArchivesBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnAut,
      @NonNull ImageView danState, @NonNull HaloButton halobtnAutDetail,
      @NonNull HaloButton halobtnDnaData, @NonNull CommonListItemView insuranceName,
      @NonNull CommonListItemView insuranceNum, @NonNull CommonListItemView insurancePhone,
      @NonNull CommonListItemView itemLayout, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutInsurance,
      @NonNull LinearLayout rlAut, @NonNull RelativeLayout rlPhoto, @NonNull CommonButton sendBtn,
      @NonNull TextView tvAge, @NonNull TextView tvDesc, @NonNull TextView tvFeatures,
      @NonNull TextView tvName, @NonNull TextView tvPhoto, @NonNull TextView tvSerialNum,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnAut = btnAut;
    this.danState = danState;
    this.halobtnAutDetail = halobtnAutDetail;
    this.halobtnDnaData = halobtnDnaData;
    this.insuranceName = insuranceName;
    this.insuranceNum = insuranceNum;
    this.insurancePhone = insurancePhone;
    this.itemLayout = itemLayout;
    this.ivPhoto = ivPhoto;
    this.layoutData = layoutData;
    this.layoutInsurance = layoutInsurance;
    this.rlAut = rlAut;
    this.rlPhoto = rlPhoto;
    this.sendBtn = sendBtn;
    this.tvAge = tvAge;
    this.tvDesc = tvDesc;
    this.tvFeatures = tvFeatures;
    this.tvName = tvName;
    this.tvPhoto = tvPhoto;
    this.tvSerialNum = tvSerialNum;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams,
    // and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams that
    // match the parent type without adding the view yet; bind runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_complete_archives, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteArchivesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: a layout lacking tv_age fails
      // on the fifteenth lookup after fourteen hits, and any later missing ids are never reported.
      id = R.id.btn_aut;
      // findViewById is generic, so this assignment casts; a view with this id but of another
      // class throws ClassCastException here instead of yielding null.
      CommonButton btnAut = rootView.findViewById(id);
      if (btnAut == null) {
        break missingId;
      }

      id = R.id.dan_state;
      ImageView danState = rootView.findViewById(id);
      if (danState == null) {
        break missingId;
      }

      id = R.id.halobtn_aut_detail;
      HaloButton halobtnAutDetail = rootView.findViewById(id);
      if (halobtnAutDetail == null) {
        break missingId;
      }

      id = R.id.halobtn_dna_data;
      HaloButton halobtnDnaData = rootView.findViewById(id);
      if (halobtnDnaData == null) {
        break missingId;
      }

      id = R.id.insurance_name;
      CommonListItemView insuranceName = rootView.findViewById(id);
      if (insuranceName == null) {
        break missingId;
      }

      id = R.id.insurance_num;
      CommonListItemView insuranceNum = rootView.findViewById(id);
      if (insuranceNum == null) {
        break missingId;
      }

      id = R.id.insurance_phone;
      CommonListItemView insurancePhone = rootView.findViewById(id);
      if (insurancePhone == null) {
        break missingId;
      }

      id = R.id.item_layout;
      CommonListItemView itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layout_data;
      LinearLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_insurance;
      LinearLayout layoutInsurance = rootView.findViewById(id);
      if (layoutInsurance == null) {
        break missingId;
      }

      id = R.id.rl_aut;
      LinearLayout rlAut = rootView.findViewById(id);
      if (rlAut == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.send_btn;
      CommonButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_features;
      TextView tvFeatures = rootView.findViewById(id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_serial_num;
      TextView tvSerialNum = rootView.findViewById(id);
      if (tvSerialNum == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root throws
      // ClassCastException even when all twenty-one ids were found.
      return new FragmentCompleteArchivesBinding((LinearLayout) rootView, btnAut, danState,
          halobtnAutDetail, halobtnDnaData, insuranceName, insuranceNum, insurancePhone, itemLayout,
          ivPhoto, layoutData, layoutInsurance, rlAut, rlPhoto, sendBtn, tvAge, tvDesc, tvFeatures,
          tvName, tvPhoto, tvSerialNum, vLine);
    }
    // Reached only through break, with id still holding the id that failed; getResourceName
    // renders it in package:type/entry form, ending in id/tv_age in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception rather than as a null field, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
