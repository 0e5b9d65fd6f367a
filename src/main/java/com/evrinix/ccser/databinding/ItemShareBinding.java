/*
 * Wraps the item_share layout, whose only view is its CommonListItemView root, so callers reach it
 * through both getRoot and the shareItem field. inflate builds the layout and hands it to bind.
 * bind performs no id lookups; it only checks the root for null and casts it.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final CommonListItemView rootView;

  @NonNull
  public final CommonListItemView shareItem;

  private ItemShareBinding(@NonNull CommonListItemView rootView,
      @NonNull CommonListItemView shareItem) {
    this.rootView = rootView;
    this.shareItem = shareItem;
  }

  @Override
  @NonNull
  public CommonListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // This is the only failure bind reports itself. A root of another type fails at the cast below
    // with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CommonListItemView shareItem = (CommonListItemView) rootView;

    return new ItemShareBinding((CommonListItemView) rootView, shareItem);
  }
}
