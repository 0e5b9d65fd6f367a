/*
 * Wraps the fragment_phone_book layout, whose tree contains a search bar, a pull-to-refresh
 * container, a load-more container and a pinned-header expandable list. inflate builds the tree
 * and passes its root to bind. bind finds the four views by id and constructs the object, or
 * throws if any one is missing, so callers never receive a partly filled instance.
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
import com.evrinix.component.loadmore.LoadMoreListViewContainer;
import com.evrinix.component.ptr.PtrClassicFrameLayout;
import com.evrinix.component.views.PinnedHeaderExpandableListView;
import com.evrinix.component.views.SearchBar;

public final class FragmentPhoneBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the platform id android.R.id.list rather than an app id, so a missing list is reported as
   * android:id/list.
   */
  @NonNull
  public final PinnedHeaderExpandableListView list;

  @NonNull
  public final LoadMoreListViewContainer loadmoreview;

  @NonNull
  public final PtrClassicFrameLayout pullrefreshview;

  @NonNull
  public final SearchBar searchViewBar;

  private FragmentPhoneBookBinding(@NonNull LinearLayout rootView,
      @NonNull PinnedHeaderExpandableListView list,
      @NonNull LoadMoreListViewContainer loadmoreview,
      @NonNull PtrClassicFrameLayout pullrefreshview, @NonNull SearchBar searchViewBar) {
    this.rootView = rootView;
    this.list = list;
    this.loadmoreview = loadmoreview;
    this.pullrefreshview = pullrefreshview;
    // Fields are assigned once here and never change, so the references stay valid for as long as
    // this layout instance is used.
    this.searchViewBar = searchViewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is handled separately below.
    View root = inflater.inflate(R.layout.fragment_phone_book, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBookBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The platform list id is checked first, then the app ids in field order; only the first
      // missing one is reported.
      id = android.R.id.list;
      PinnedHeaderExpandableListView list = (PinnedHeaderExpandableListView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadmoreview;
      LoadMoreListViewContainer loadmoreview = (LoadMoreListViewContainer) rootView.findViewById(id);
      if (loadmoreview == null) {
        break missingId;
      }

      id = R.id.pullrefreshview;
      PtrClassicFrameLayout pullrefreshview = (PtrClassicFrameLayout) rootView.findViewById(id);
      if (pullrefreshview == null) {
        break missingId;
      }

      id = R.id.search_view_bar;
      SearchBar searchViewBar = (SearchBar) rootView.findViewById(id);
      if (searchViewBar == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException.
      return new FragmentPhoneBookBinding((LinearLayout) rootView, list, loadmoreview,
          pullrefreshview, searchViewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
