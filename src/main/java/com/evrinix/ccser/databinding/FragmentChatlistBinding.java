/*
 * Binds the fragment_chatlist layout, whose root is a SmartRefreshLayout wrapping a RecyclerView
 * and a CommonEmptyView. Either inflate overload builds the tree and calls bind. bind finds the
 * two children by id and reuses the root as the refresh layout. The result exposes the refresh
 * layout, list and empty view as final fields, and a missing child makes bind throw instead of
 * returning.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonEmptyView;

public final class FragmentChatlistBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  /**
   * This field is the same object as the private rootView, because the refresh layout is the
   * layout's root element.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView smartRefreshRecycler;

  private FragmentChatlistBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommonEmptyView emptyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView smartRefreshRecycler) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.smartRefreshRecycler = smartRefreshRecycler;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with the parent still supplied gives the root its
    // parent-derived layout params; the addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_chatlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      CommonEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The refresh layout is taken from the root by cast, not by lookup, so it can never be the
      // missing view; at this point id still holds R.id.empty_view, unused until it is reassigned.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.smart_refresh_recycler;
      RecyclerView smartRefreshRecycler = rootView.findViewById(id);
      if (smartRefreshRecycler == null) {
        break missingId;
      }

      // The constructor receives the same SmartRefreshLayout twice, once as the root and once as
      // refreshLayout.
      return new FragmentChatlistBinding((SmartRefreshLayout) rootView, emptyView, refreshLayout,
          smartRefreshRecycler);
    }
    // Example: if empty_view is found but smart_refresh_recycler is not, id holds
    // R.id.smart_refresh_recycler, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
