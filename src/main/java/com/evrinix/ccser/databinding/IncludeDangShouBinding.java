/*
 * Holds typed references to the include_dang_shou layout: six TextViews and three plain Views
 * under a LinearLayout root. inflate builds the tree and adds it to parent only when asked. bind
 * finds the nine children by ID and reports the first absent one by resource name through a
 * NullPointerException. Each name ending in 1 is looked up right after its unsuffixed counterpart,
 * and the three Views come last; this order decides which ID is reported when several are missing.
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

public final class IncludeDangShouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvToAddress1;

  @NonNull
  public final TextView tvToName;

  @NonNull
  public final TextView tvToName1;

  @NonNull
  public final TextView tvToPhone;

  @NonNull
  public final TextView tvToPhone1;

  /**
   * v1, v2 and vShou are typed as View, so bind looks them up without a cast and accepts any view
   * class at their IDs.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vShou;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private IncludeDangShouBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToAddress,
      @NonNull TextView tvToAddress1, @NonNull TextView tvToName, @NonNull TextView tvToName1,
      @NonNull TextView tvToPhone, @NonNull TextView tvToPhone1, @NonNull View v1, @NonNull View v2,
      @NonNull View vShou) {
    this.rootView = rootView;
    this.tvToAddress = tvToAddress;
    this.tvToAddress1 = tvToAddress1;
    this.tvToName = tvToName;
    this.tvToName1 = tvToName1;
    this.tvToPhone = tvToPhone;
    this.tvToPhone1 = tvToPhone1;
    this.v1 = v1;
    this.v2 = v2;
    this.vShou = vShou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDangShouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDangShouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, so the tree is never attached
    // during inflation.
    View root = inflater.inflate(R.layout.include_dang_shou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDangShouBinding bind(@NonNull View rootView) {
    // Tracks the last ID looked up; after a break it is the ID whose view was not found.
    int id;
    missingId: {
      id = R.id.tv_to_address;
      TextView tvToAddress = (TextView) rootView.findViewById(id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tv_to_address1;
      TextView tvToAddress1 = (TextView) rootView.findViewById(id);
      if (tvToAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_to_name;
      TextView tvToName = (TextView) rootView.findViewById(id);
      if (tvToName == null) {
        break missingId;
      }

      id = R.id.tv_to_name1;
      TextView tvToName1 = (TextView) rootView.findViewById(id);
      if (tvToName1 == null) {
        break missingId;
      }

      id = R.id.tv_to_phone;
      TextView tvToPhone = (TextView) rootView.findViewById(id);
      if (tvToPhone == null) {
        break missingId;
      }

      id = R.id.tv_to_phone1;
      TextView tvToPhone1 = (TextView) rootView.findViewById(id);
      if (tvToPhone1 == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_shou;
      View vShou = rootView.findViewById(id);
      if (vShou == null) {
        break missingId;
      }

      return new IncludeDangShouBinding((LinearLayout) rootView, tvToAddress, tvToAddress1,
          tvToName, tvToName1, tvToPhone, tvToPhone1, v1, v2, vShou);
    }
    // If both tv_to_name and v_2 are absent, the check on tv_to_name runs first and breaks, so
    // only that ID reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
