/*
 * Gives typed access to a layout whose LinearLayout root holds a SimpleTitleIndicator and an
 * AppViewPager. Both inflate overloads end in bind, and bind can also be called on a view inflated
 * elsewhere. bind either finds both children and builds the binding or throws, so a returned
 * instance never holds a null view.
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
import com.evrinix.component.tab.AppViewPager;
import com.evrinix.component.tab.SimpleTitleIndicator;

public final class FragmentInvtationTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleTitleIndicator pagerindicator;

  @NonNull
  public final AppViewPager vpRepairList;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * passed a null check.
   */
  private FragmentInvtationTabBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleTitleIndicator pagerindicator, @NonNull AppViewPager vpRepairList) {
    this.rootView = rootView;
    this.pagerindicator = pagerindicator;
    this.vpRepairList = vpRepairList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvtationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvtationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root pointing at the layout's own root
    // rather than the parent, which is what bind must receive. A non-null parent still supplies
    // LayoutParams. attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_invtation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvtationTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pagerindicator;
      SimpleTitleIndicator pagerindicator = rootView.findViewById(id);
      if (pagerindicator == null) {
        break missingId;
      }

      id = R.id.vp_repair_list;
      AppViewPager vpRepairList = rootView.findViewById(id);
      if (vpRepairList == null) {
        break missingId;
      }

      // The cast holds only if the layout root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentInvtationTabBinding((LinearLayout) rootView, pagerindicator,
          vpRepairList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
