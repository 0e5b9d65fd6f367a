/*
 * Binds a layout rooted in a LinearLayout to a nested LinearLayout and four TextViews. inflate
 * builds the tree and calls bind, which looks up the five IDs in order. bind either returns a
 * binding whose fields are all non-null or throws for the first ID absent from the tree.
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

public final class FragmentLossBinding implements ViewBinding {
  /**
   * This is the root itself and is not found by ID; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvByaddress;

  @NonNull
  public final TextView tvBydistance;

  @NonNull
  public final TextView tvBytime;

  @NonNull
  public final TextView tvMore;

  private FragmentLossBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llType,
      @NonNull TextView tvByaddress, @NonNull TextView tvBydistance, @NonNull TextView tvBytime,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.llType = llType;
    this.tvByaddress = tvByaddress;
    this.tvBydistance = tvBydistance;
    this.tvBytime = tvBytime;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that root stays the inflated layout root that bind
    // expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLossBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById also matches rootView itself, so the search covers the root and every
      // descendant. A null result sends control to the throw below.
      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_byaddress;
      TextView tvByaddress = rootView.findViewById(id);
      if (tvByaddress == null) {
        break missingId;
      }

      id = R.id.tv_bydistance;
      TextView tvBydistance = rootView.findViewById(id);
      if (tvBydistance == null) {
        break missingId;
      }

      id = R.id.tv_bytime;
      TextView tvBytime = rootView.findViewById(id);
      if (tvBytime == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FragmentLossBinding((LinearLayout) rootView, llType, tvByaddress, tvBydistance,
          tvBytime, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
