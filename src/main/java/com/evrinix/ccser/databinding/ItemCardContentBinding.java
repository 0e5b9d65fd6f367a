/*
 * Holds typed references to the three child views of the item_card_content layout under a
 * LinearLayout root. Both inflate overloads build the tree and pass it to bind. bind looks up each
 * child by ID and builds the instance only if all three exist, and otherwise throws, naming the
 * first missing ID.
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
import com.evrinix.component.views.CommonListItemView;

public final class ItemCardContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  /**
   * Typed as CommonListItemView, so the view under card_content_name must be assignable to it, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CommonListItemView cardContentName;

  @NonNull
  public final TextView cardDescribe;

  private ItemCardContentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull CommonListItemView cardContentName, @NonNull TextView cardDescribe) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.cardContentName = cardContentName;
    this.cardDescribe = cardDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the type the cast in bind guarantees.
    return rootView;
  }

  @NonNull
  public static ItemCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the returned view is the layout root; when attachToParent is
    // true, the next line attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks btn_copy, card_content_name and card_describe in that order. For example, if btn_copy
    // and card_describe are both missing, the first break fires at btn_copy, so only btn_copy is
    // reported.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.card_content_name;
      CommonListItemView cardContentName = rootView.findViewById(id);
      if (cardContentName == null) {
        break missingId;
      }

      id = R.id.card_describe;
      TextView cardDescribe = rootView.findViewById(id);
      if (cardDescribe == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemCardContentBinding((LinearLayout) rootView, btnCopy, cardContentName,
          cardDescribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
