/*
 * Wraps the fragment_shielding layout, with a LinearLayout root, and exposes a title indicator and
 * a view pager as typed fields. inflate builds the view tree and passes it to bind, and bind can
 * also be given a tree that already exists. bind finds both views in order, then either returns an
 * instance with both set or throws a NullPointerException that names the missing ID.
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

public final class FragmentShieldingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleTitleIndicator pagerindicator;

  @NonNull
  public final AppViewPager vpRepairList;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private FragmentShieldingBinding(@NonNull LinearLayout rootView,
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
  public static FragmentShieldingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShieldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; the check below
    // decides whether to attach.
    View root = inflater.inflate(R.layout.fragment_shielding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShieldingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left on the ID just tried. If pagerindicator is present but
    // vp_repair_list is not, the error names vp_repair_list.
    missingId: {
      id = R.id.pagerindicator;
      // Throws ClassCastException unless this ID belongs to a SimpleTitleIndicator.
      SimpleTitleIndicator pagerindicator = (SimpleTitleIndicator) rootView.findViewById(id);
      if (pagerindicator == null) {
        break missingId;
      }

      id = R.id.vp_repair_list;
      // Throws ClassCastException unless this ID belongs to an AppViewPager.
      AppViewPager vpRepairList = (AppViewPager) rootView.findViewById(id);
      if (vpRepairList == null) {
        break missingId;
      }

      // The root cast requires the layout's root view to be a LinearLayout.
      return new FragmentShieldingBinding((LinearLayout) rootView, pagerindicator, vpRepairList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
