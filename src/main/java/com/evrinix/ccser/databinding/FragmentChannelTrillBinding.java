/*
 * Binds the fragment_channel_trill layout, whose root is a DrawerLayout containing a bottom sheet,
 * an empty-state view, an end container, a title view and a video play view. The inflate methods
 * build the tree and hand it to bind. bind resolves the children by id, except for the drawer, and
 * returns an immutable binding. A missing child ends binding with a NullPointerException that
 * names the id.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout;
import com.evrinix.ccser.R;
import com.evrinix.ccser.alivideolist.AlivcVideoPlayView;
import com.evrinix.component.views.CommonEmptyView;

public final class FragmentChannelTrillBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final QMUIBottomSheetRootLayout bottomSheet;

  /**
   * This field refers to the same object as the private rootView; it exists so the drawer has a
   * named field alongside getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final FrameLayout endContainer;

  /**
   * This field is typed only as View, so callers must cast it themselves if they need a more
   * specific type.
   */
  @NonNull
  public final View title;

  @NonNull
  public final AlivcVideoPlayView videoPlayView;

  private FragmentChannelTrillBinding(@NonNull DrawerLayout rootView,
      @NonNull QMUIBottomSheetRootLayout bottomSheet, @NonNull DrawerLayout drawerLayout,
      @NonNull CommonEmptyView emptyView, @NonNull FrameLayout endContainer, @NonNull View title,
      @NonNull AlivcVideoPlayView videoPlayView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.drawerLayout = drawerLayout;
    this.emptyView = emptyView;
    this.endContainer = endContainer;
    this.title = title;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelTrillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelTrillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attach is forced false; when
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_channel_trill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelTrillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      QMUIBottomSheetRootLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than searched for. id still holds
      // R.id.bottom_sheet here, which is harmless because no break can happen before id is
      // reassigned.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.empty_view;
      CommonEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.end_container;
      FrameLayout endContainer = rootView.findViewById(id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_play_view;
      AlivcVideoPlayView videoPlayView = rootView.findViewById(id);
      if (videoPlayView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so both fields hold the same
      // DrawerLayout instance.
      return new FragmentChannelTrillBinding((DrawerLayout) rootView, bottomSheet, drawerLayout,
          emptyView, endContainer, title, videoPlayView);
    }
    // Example: if bottom_sheet and empty_view are found but end_container is not, id holds
    // R.id.end_container and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
