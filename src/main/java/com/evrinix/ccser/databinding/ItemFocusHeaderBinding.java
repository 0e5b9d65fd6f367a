/*
 * Binds the item_focus_header layout, a LinearLayout root holding two TextViews and an ImageView
 * looked up by id. inflate produces the view tree and hands it to bind. bind checks each child in
 * order and returns a filled binding, or throws a NullPointerException naming the first id not
 * found.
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
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemFocusHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdviceType;

  @NonNull
  public final TextView tvMore;

  /**
   * Typed as ImageView, so the view at v_base must be an ImageView or a subclass of it. Any other
   * type fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ImageView vBase;

  private ItemFocusHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdviceType,
      @NonNull TextView tvMore, @NonNull ImageView vBase) {
    this.rootView = rootView;
    this.tvAdviceType = tvAdviceType;
    this.tvMore = tvMore;
    this.vBase = vBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind receives the inflated root. Any attaching
    // falls to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_focus_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.tv_advice_type;
      TextView tvAdviceType = rootView.findViewById(id);
      if (tvAdviceType == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // v_base is checked last, so the exception names it only when tv_advice_type and tv_more
      // were both present.
      id = R.id.v_base;
      ImageView vBase = rootView.findViewById(id);
      if (vBase == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemFocusHeaderBinding((LinearLayout) rootView, tvAdviceType, tvMore, vBase);
    }
    // Only reached after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
