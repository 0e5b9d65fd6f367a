/*
 * Inflates or wraps the view_name_guide layout and keeps typed references to its LinearLayout
 * root, the btn_ok TextView and the TagFlowLayout. Both inflate overloads end in bind, which looks
 * up each child by id and builds the holder only when every one is found, so a holder never
 * carries a null view.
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

import com.zhy.view.flowlayout.TagFlowLayout;
import com.evrinix.ccser.R;

public final class ViewNameGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TagFlowLayout flowlayout;

  private ViewNameGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TagFlowLayout flowlayout) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.flowlayout = flowlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params, with attachToRoot false; the view
   * is added by hand afterwards, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ViewNameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_name_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNameGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      TagFlowLayout flowlayout = rootView.findViewById(id);
      if (flowlayout == null) {
        break missingId;
      }

      // The cast expects the bound view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ViewNameGuideBinding((LinearLayout) rootView, btnOk, flowlayout);
    }
    // Reached only through a break, with id still set to the lookup that failed, e.g.
    // R.id.flowlayout when btn_ok was found but the flow layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
