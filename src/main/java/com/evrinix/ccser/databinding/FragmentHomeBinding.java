/*
 * Binds the views of the fragment_home layout to typed final fields, so callers reach them without
 * repeated lookups. Both inflate methods end in bind, and bind can also be called directly on a
 * root that is already inflated. bind requires the root itself to be a DrawerLayout and requires
 * all eight named children to exist somewhere beneath it. The first absent child aborts the
 * binding with a NullPointerException that names its id, so a partly filled instance is never
 * built. Once built, the instance only holds references, and getRoot hands back the root.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrinix.ccser.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the root as bound; bind passes the same DrawerLayout here and to drawerLayout, so both
   * fields refer to one object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TwoLevelHeader headLayout;

  @NonNull
  public final ClassicsHeader layoutHead;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView secondFloor;

  @NonNull
  public final FrameLayout secondFloorContent;

  @NonNull
  public final RecyclerView smartRefreshRecycler;

  @NonNull
  public final FrameLayout startContainer;

  @NonNull
  public final View titlebar;

  /**
   * Private, so bind is the only caller and every argument has already been checked non-null.
   */
  private FragmentHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull TwoLevelHeader headLayout, @NonNull ClassicsHeader layoutHead,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView secondFloor,
      @NonNull FrameLayout secondFloorContent, @NonNull RecyclerView smartRefreshRecycler,
      @NonNull FrameLayout startContainer, @NonNull View titlebar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.headLayout = headLayout;
    this.layoutHead = layoutHead;
    this.refreshLayout = refreshLayout;
    this.secondFloor = secondFloor;
    this.secondFloorContent = secondFloorContent;
    this.smartRefreshRecycler = smartRefreshRecycler;
    this.startContainer = startContainer;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when the caller asked to attach, so the
    // parent only supplies layout params. The explicit addView below then does the attaching,
    // which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;
    // The DrawerLayout cast just above runs before any lookup, so a root of another type fails
    // with ClassCastException instead of the missing-view message. id always holds the id of the
    // lookup in progress.
    int id;
    // Leaving this block by break skips the return and reaches the throw after it; finishing every
    // lookup returns from inside the block. For example, if refreshLayout is absent, id equals
    // R.id.refreshLayout when break runs, and the two headers already found are discarded.
    missingId: {
      id = R.id.head_layout;
      // findViewById searches rootView and its whole subtree, and its generic result is cast at
      // assignment, so a view with this id but of another class fails with ClassCastException.
      TwoLevelHeader headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.layout_head;
      ClassicsHeader layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.second_floor;
      ImageView secondFloor = rootView.findViewById(id);
      if (secondFloor == null) {
        break missingId;
      }

      id = R.id.second_floor_content;
      FrameLayout secondFloorContent = rootView.findViewById(id);
      if (secondFloorContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_recycler;
      RecyclerView smartRefreshRecycler = rootView.findViewById(id);
      if (smartRefreshRecycler == null) {
        break missingId;
      }

      id = R.id.start_container;
      FrameLayout startContainer = rootView.findViewById(id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The already cast root is passed twice, once as the private root and once as the public
      // drawerLayout field.
      return new FragmentHomeBinding(drawerLayout, drawerLayout, headLayout, layoutHead,
          refreshLayout, secondFloor, secondFloorContent, smartRefreshRecycler, startContainer,
          titlebar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the view rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
