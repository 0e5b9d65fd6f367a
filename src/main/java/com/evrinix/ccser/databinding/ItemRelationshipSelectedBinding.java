/*
 * Binds the item_relationship_selected layout, a LinearLayout row with a check box, a
 * CommonListItemView and a head image, to typed fields. Callers either inflate it directly or hand
 * an existing view to bind. Both paths check the three ids and return a binding whose fields are
 * never null.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class ItemRelationshipSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are fixed when bind runs. The binding keeps the views found then and does not
   * follow later changes to the hierarchy.
   */
  @NonNull
  public final CheckBox checkSelected;

  @NonNull
  public final CommonListItemView itemName;

  @NonNull
  public final ImageView ivHead;

  private ItemRelationshipSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkSelected, @NonNull CommonListItemView itemName,
      @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.checkSelected = checkSelected;
    this.itemName = itemName;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent. It still returns the row root itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_relationship_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check_selected;
      CheckBox checkSelected = rootView.findViewById(id);
      if (checkSelected == null) {
        break missingId;
      }

      id = R.id.item_name;
      CommonListItemView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three children are found. A root of another
      // type therefore fails with ClassCastException rather than with the missing-view message.
      return new ItemRelationshipSelectedBinding((LinearLayout) rootView, checkSelected, itemName,
          ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
