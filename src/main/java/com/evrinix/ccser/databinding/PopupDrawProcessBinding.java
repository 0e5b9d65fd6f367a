/*
 * Binds popup_draw_process, exposing its root LinearLayout, a CommonListItemView itemRecommend and
 * a LinearLayout processLayout. Either inflate overload ends in bind. bind resolves both children
 * and returns a binding only when each exists, otherwise it throws a NullPointerException naming
 * the first absent ID.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class PopupDrawProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonListItemView itemRecommend;

  @NonNull
  public final LinearLayout processLayout;

  private PopupDrawProcessBinding(@NonNull LinearLayout rootView,
      @NonNull CommonListItemView itemRecommend, @NonNull LinearLayout processLayout) {
    this.rootView = rootView;
    this.itemRecommend = itemRecommend;
    this.processLayout = processLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDrawProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDrawProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The root gets params derived from parent and is
    // added by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.popup_draw_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDrawProcessBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_recommend;
      // findViewById searches rootView and its descendants. If the view found under this ID is not
      // a CommonListItemView, the assignment throws ClassCastException rather than reaching the
      // missing-ID path.
      CommonListItemView itemRecommend = rootView.findViewById(id);
      if (itemRecommend == null) {
        break missingId;
      }

      id = R.id.process_layout;
      LinearLayout processLayout = rootView.findViewById(id);
      if (processLayout == null) {
        break missingId;
      }

      // Both children were found by this point, so neither public field can be null. The root
      // still has to be a LinearLayout for the cast to pass.
      return new PopupDrawProcessBinding((LinearLayout) rootView, itemRecommend, processLayout);
    }
    // id still holds the ID assigned just before the break that led here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
