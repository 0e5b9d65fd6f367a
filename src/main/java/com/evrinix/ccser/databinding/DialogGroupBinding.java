/*
 * Binds the dialog_group layout to typed fields. Its LinearLayout root holds two CommonButton
 * buttons, a ClearableEditText, a RecyclerView and several containers and labels. The inflate
 * overloads build the tree and pass it to bind, which looks up nine views in a fixed order. bind
 * either returns the binding or throws, naming the first id it could not find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.CommonButton;

public final class DialogGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnCancel;

  @NonNull
  public final CommonButton btnOk;

  @NonNull
  public final LinearLayout btnPanel;

  /**
   * Typed as plain View, so any widget under cancel_btn_divider passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View cancelBtnDivider;

  @NonNull
  public final ClearableEditText etGroupName;

  @NonNull
  public final RecyclerView groupRecycler;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAdd;

  private DialogGroupBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnCancel,
      @NonNull CommonButton btnOk, @NonNull LinearLayout btnPanel, @NonNull View cancelBtnDivider,
      @NonNull ClearableEditText etGroupName, @NonNull RecyclerView groupRecycler,
      @NonNull LinearLayout layoutGroup, @NonNull TextView title, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnPanel = btnPanel;
    this.cancelBtnDivider = cancelBtnDivider;
    this.etGroupName = etGroupName;
    this.groupRecycler = groupRecycler;
    this.layoutGroup = layoutGroup;
    this.title = title;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. A true
    // attachToParent then adds the root once below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Each lookup's result is cast to its field's type on assignment. A view of the wrong class
      // under an id therefore throws ClassCastException rather than the missing-view error.
      CommonButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CommonButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_panel;
      LinearLayout btnPanel = rootView.findViewById(id);
      if (btnPanel == null) {
        break missingId;
      }

      id = R.id.cancel_btn_divider;
      View cancelBtnDivider = rootView.findViewById(id);
      if (cancelBtnDivider == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      ClearableEditText etGroupName = rootView.findViewById(id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.group_recycler;
      RecyclerView groupRecycler = rootView.findViewById(id);
      if (groupRecycler == null) {
        break missingId;
      }

      id = R.id.layout_group;
      LinearLayout layoutGroup = rootView.findViewById(id);
      if (layoutGroup == null) {
        break missingId;
      }

      // The plain title id is searched across the whole subtree, so if more than one view shares
      // it, the first match in search order is taken.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root given to bind to
      // be a LinearLayout.
      return new DialogGroupBinding((LinearLayout) rootView, btnCancel, btnOk, btnPanel,
          cancelBtnDivider, etGroupName, groupRecycler, layoutGroup, title, tvAdd);
    }
    // id names the first failure. For example, with btn_cancel and btn_ok present but btn_panel
    // absent, the message names btn_panel and the six later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
