/*
 * Gives typed access to the views of the fragment_placeonfile layout: text inputs, two list-item
 * rows, a checkbox, a HaloButton and two text views. The inflate overloads create the tree from
 * that layout and then call bind. bind resolves all nine children by id before the private
 * constructor runs, so a returned instance never has a missing view. A missing id stops binding
 * with a NullPointerException that names the id.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

public final class FragmentPlaceonfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkYes;

  @NonNull
  public final EditText etDetailedAddress;

  /**
   * etName and etPhone share the ClearableEditText type, while etDetailedAddress is a plain
   * EditText; each cast in bind must match the class declared in the layout.
   */
  @NonNull
  public final ClearableEditText etName;

  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final HaloButton halobtnCommint;

  /**
   * securityItem and selectAddress are both CommonListItemView but come from different ids, so
   * swapping the ids in the layout would swap which field refers to which row.
   */
  @NonNull
  public final CommonListItemView securityItem;

  @NonNull
  public final CommonListItemView selectAddress;

  @NonNull
  public final TextView tvCommint;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Private, so bind is the only way to create an instance; it just stores the nine views and the
   * root.
   */
  private FragmentPlaceonfileBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkYes,
      @NonNull EditText etDetailedAddress, @NonNull ClearableEditText etName,
      @NonNull ClearableEditText etPhone, @NonNull HaloButton halobtnCommint,
      @NonNull CommonListItemView securityItem, @NonNull CommonListItemView selectAddress,
      @NonNull TextView tvCommint, @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.checkYes = checkYes;
    this.etDetailedAddress = etDetailedAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.halobtnCommint = halobtnCommint;
    this.securityItem = securityItem;
    this.selectAddress = selectAddress;
    this.tvCommint = tvCommint;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceonfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout params are resolved only when it is later
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceonfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false so addView below is the only place the root joins a
    // parent.
    View root = inflater.inflate(R.layout.fragment_placeonfile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceonfileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so with both et_name and tv_xieyi absent the error names
      // et_name, the earlier one.
      id = R.id.check_yes;
      CheckBox checkYes = (CheckBox) rootView.findViewById(id);
      if (checkYes == null) {
        break missingId;
      }

      id = R.id.et_detailed_address;
      EditText etDetailedAddress = (EditText) rootView.findViewById(id);
      if (etDetailedAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearableEditText etName = (ClearableEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearableEditText etPhone = (ClearableEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // A view with id halobtn_commint must be a HaloButton; if it is some other class, the cast
      // throws ClassCastException instead of being reported as missing.
      id = R.id.halobtn_commint;
      HaloButton halobtnCommint = (HaloButton) rootView.findViewById(id);
      if (halobtnCommint == null) {
        break missingId;
      }

      id = R.id.security_item;
      CommonListItemView securityItem = (CommonListItemView) rootView.findViewById(id);
      if (securityItem == null) {
        break missingId;
      }

      id = R.id.select_address;
      CommonListItemView selectAddress = (CommonListItemView) rootView.findViewById(id);
      if (selectAddress == null) {
        break missingId;
      }

      id = R.id.tv_commint;
      TextView tvCommint = (TextView) rootView.findViewById(id);
      if (tvCommint == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = (TextView) rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      // Only reached after all nine lookups returned non-null views.
      return new FragmentPlaceonfileBinding((LinearLayout) rootView, checkYes, etDetailedAddress,
          etName, etPhone, halobtnCommint, securityItem, selectAddress, tvCommint, tvXieyi);
    }
    // Converts the failing id to its full package:id/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
