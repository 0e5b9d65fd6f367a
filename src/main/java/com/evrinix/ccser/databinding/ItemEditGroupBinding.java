/*
 * Gives typed access to the item_edit_group layout, a ConstraintLayout root holding a
 * CommonListItemView, an ImageView and a plain View. inflate builds the view tree and defers to
 * bind. bind resolves the three children by id in a fixed order and builds the binding only when
 * all are present; otherwise it throws a NullPointerException naming the missing id.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class ItemEditGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonListItemView groupName;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Typed only as View, so bind accepts any view class at R.id.line.
   */
  @NonNull
  public final View line;

  private ItemEditGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonListItemView groupName, @NonNull ImageView ivAdd, @NonNull View line) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.ivAdd = ivAdd;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_group, parent, false);
    // Attaching happens here instead of in the inflater, so bind always receives the inflated
    // ConstraintLayout. A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditGroupBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.group_name;
      CommonListItemView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // R.id.line is checked last, so the exception names it only when group_name and iv_add were
      // both found.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      return new ItemEditGroupBinding((ConstraintLayout) rootView, groupName, ivAdd, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
