/*
 * Binds popup_menu_found_group, exposing its root RelativeLayout, two RecyclerViews
 * (defaultGroupRecycler and memberGroupRecycler) and a CommonListItemView named myGroup. The
 * one-argument inflate passes no parent and no attach. The three-argument form inflates,
 * optionally adds the root to parent, then defers to bind, which is also the entry point for a
 * view already in hand.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class PopupMenuFoundGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView defaultGroupRecycler;

  @NonNull
  public final RecyclerView memberGroupRecycler;

  @NonNull
  public final CommonListItemView myGroup;

  private PopupMenuFoundGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView defaultGroupRecycler, @NonNull RecyclerView memberGroupRecycler,
      @NonNull CommonListItemView myGroup) {
    this.rootView = rootView;
    this.defaultGroupRecycler = defaultGroupRecycler;
    this.memberGroupRecycler = memberGroupRecycler;
    this.myGroup = myGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuFoundGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuFoundGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_menu_found_group, parent, false);
    if (attachToParent) {
      // Runs after inflation. If attachToParent is true while parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuFoundGroupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its ID.
    int id;
    // The three checks run in the order default_group_recycler, member_group_recycler, my_group.
    // If the first two are present and my_group is absent, the message names my_group. Reordering
    // these steps changes which ID is reported when several are missing.
    missingId: {
      id = R.id.default_group_recycler;
      RecyclerView defaultGroupRecycler = rootView.findViewById(id);
      if (defaultGroupRecycler == null) {
        break missingId;
      }

      id = R.id.member_group_recycler;
      RecyclerView memberGroupRecycler = rootView.findViewById(id);
      if (memberGroupRecycler == null) {
        break missingId;
      }

      id = R.id.my_group;
      CommonListItemView myGroup = rootView.findViewById(id);
      if (myGroup == null) {
        break missingId;
      }

      // Only reached when all three lookups returned views. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new PopupMenuFoundGroupBinding((RelativeLayout) rootView, defaultGroupRecycler,
          memberGroupRecycler, myGroup);
    }
    // Converts whichever ID was assigned last before the break into a readable resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
