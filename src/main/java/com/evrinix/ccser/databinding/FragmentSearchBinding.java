/*
 * Collects the views of the fragment_search layout: the SearchBar, a history RecyclerView with an
 * empty-history CommonListItemView, a hot-search LinearLayout with its own RecyclerView, a title
 * layout, a SimpleTitleIndicator and an AppViewPager. Callers either inflate through this class or
 * call bind on an existing view. bind resolves all eight children by ID and builds the binding
 * only if each one is present. The fields are final and set once, so a binding keeps referring to
 * the views found at bind time, even if they are later removed from the hierarchy.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.tab.AppViewPager;
import com.evrinix.component.tab.SimpleTitleIndicator;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.SearchBar;

/**
 * 查找
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonListItemView emptyHistory;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final RecyclerView hotRecycler;

  @NonNull
  public final LinearLayout hotSearchLayout;

  @NonNull
  public final SimpleTitleIndicator pagerIndicator;

  @NonNull
  public final LinearLayout searchTitleLayout;

  @NonNull
  public final SearchBar searchViewBar;

  @NonNull
  public final AppViewPager vpSearchList;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonListItemView emptyHistory, @NonNull RecyclerView historyRecycler,
      @NonNull RecyclerView hotRecycler, @NonNull LinearLayout hotSearchLayout,
      @NonNull SimpleTitleIndicator pagerIndicator, @NonNull LinearLayout searchTitleLayout,
      @NonNull SearchBar searchViewBar, @NonNull AppViewPager vpSearchList) {
    this.rootView = rootView;
    this.emptyHistory = emptyHistory;
    this.historyRecycler = historyRecycler;
    this.hotRecycler = hotRecycler;
    this.hotSearchLayout = hotSearchLayout;
    this.pagerIndicator = pagerIndicator;
    this.searchTitleLayout = searchTitleLayout;
    this.searchViewBar = searchViewBar;
    this.vpSearchList = vpSearchList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so layout params declared on the root are not applied and
    // nothing is attached. The caller is responsible for placing getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the root's layout params from that
    // parent but keeps the return value the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if empty_history and history_recycler are found but hot_recycler is not, id is
    // R.id.hot_recycler at the break, and the remaining five lookups are skipped.
    missingId: {
      id = R.id.empty_history;
      CommonListItemView emptyHistory = rootView.findViewById(id);
      if (emptyHistory == null) {
        break missingId;
      }

      id = R.id.history_recycler;
      RecyclerView historyRecycler = rootView.findViewById(id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.hot_recycler;
      RecyclerView hotRecycler = rootView.findViewById(id);
      if (hotRecycler == null) {
        break missingId;
      }

      id = R.id.hot_search_layout;
      LinearLayout hotSearchLayout = rootView.findViewById(id);
      if (hotSearchLayout == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      SimpleTitleIndicator pagerIndicator = rootView.findViewById(id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.search_title_layout;
      LinearLayout searchTitleLayout = rootView.findViewById(id);
      if (searchTitleLayout == null) {
        break missingId;
      }

      id = R.id.search_view_bar;
      SearchBar searchViewBar = rootView.findViewById(id);
      if (searchViewBar == null) {
        break missingId;
      }

      id = R.id.vp_search_list;
      AppViewPager vpSearchList = rootView.findViewById(id);
      if (vpSearchList == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentSearchBinding((RelativeLayout) rootView, emptyHistory, historyRecycler,
          hotRecycler, hotSearchLayout, pagerIndicator, searchTitleLayout, searchViewBar,
          vpSearchList);
    }
    // Only reachable through a break. getResourceName converts the failed numeric ID into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
