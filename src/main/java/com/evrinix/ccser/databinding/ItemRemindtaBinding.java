/*
 * Binds the item_remindta layout, a LinearLayout row of a CheckBox and a CommonListItemView, to
 * typed fields. bind checks cb_select and then name_item. inflate passes its result straight to
 * bind, so a returned binding always has both views set.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class ItemRemindtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CommonListItemView nameItem;

  private ItemRemindtaBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull CommonListItemView nameItem) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.nameItem = nameItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root's
    // layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remindta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindtaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.name_item;
      CommonListItemView nameItem = rootView.findViewById(id);
      if (nameItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. A root of a different
      // type throws ClassCastException at this point.
      return new ItemRemindtaBinding((LinearLayout) rootView, cbSelect, nameItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
