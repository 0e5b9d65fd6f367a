/*
 * Holds direct references to the views of the fragment_personal_center layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout tree and hands its root
 * to bind. bind looks up nineteen child views by id in a fixed order and passes them, with the
 * root, to the private constructor. Each field is final and set once there, so a returned instance
 * has every view present; if any id is absent, bind throws instead of returning a partial object.
 * getRoot exposes the root LinearLayout so the whole tree can be attached or shown.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.tab.AppViewPager;
import com.evrinix.component.tab.SimpleTitleIndicator;
import com.evrinix.component.views.HaloButton;

public final class FragmentPersonalCenterBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the supplied root to LinearLayout, so a layout whose
   * top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout focusLayout;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final LinearLayout fsLayout;

  @NonNull
  public final TextView fsNum;

  /**
   * Bound from R.id.halo_head as a HaloButton; a view with that id but a different class fails the
   * cast in bind rather than being stored.
   */
  @NonNull
  public final HaloButton haloHead;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final TextView interactiveRemind;

  @NonNull
  public final ImageView ivHead;

  /**
   * Bound from R.id.pagerindicator; both this and vpRepairList are required, so a layout that
   * drops either one cannot be bound at all.
   */
  @NonNull
  public final SimpleTitleIndicator pagerindicator;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvInteractive;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMembeRemark;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvQian;

  @NonNull
  public final AppViewPager vpRepairList;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null;
   * it only stores references and performs no lookups itself.
   */
  private FragmentPersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout focusLayout, @NonNull LinearLayout followLayout,
      @NonNull TextView followNum, @NonNull LinearLayout fsLayout, @NonNull TextView fsNum,
      @NonNull HaloButton haloHead, @NonNull ImageButton ibBack, @NonNull ImageButton ibMore,
      @NonNull TextView interactiveRemind, @NonNull ImageView ivHead,
      @NonNull SimpleTitleIndicator pagerindicator, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvFocus, @NonNull TextView tvInteractive, @NonNull TextView tvLevel,
      @NonNull TextView tvMembeRemark, @NonNull TextView tvNick, @NonNull TextView tvQian,
      @NonNull AppViewPager vpRepairList) {
    this.rootView = rootView;
    this.focusLayout = focusLayout;
    this.followLayout = followLayout;
    this.followNum = followNum;
    this.fsLayout = fsLayout;
    this.fsNum = fsNum;
    this.haloHead = haloHead;
    this.ibBack = ibBack;
    this.ibMore = ibMore;
    this.interactiveRemind = interactiveRemind;
    this.ivHead = ivHead;
    this.pagerindicator = pagerindicator;
    this.rlTop = rlTop;
    this.tvFocus = tvFocus;
    this.tvInteractive = tvInteractive;
    this.tvLevel = tvLevel;
    this.tvMembeRemark = tvMembeRemark;
    this.tvNick = tvNick;
    this.tvQian = tvQian;
    this.vpRepairList = vpRepairList;
  }

  /**
   * Returns the same object passed to bind, typed as LinearLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the returned object refers to views that are already
    // inside the parent's tree.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, and findViewById searches the root and all its descendants.
      // The first null ends the block with id still holding that view's id; for example, if both
      // tv_level and tv_nick are absent, only tv_level is reported.
      id = R.id.focus_layout;
      LinearLayout focusLayout = (LinearLayout) rootView.findViewById(id);
      if (focusLayout == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      LinearLayout followLayout = (LinearLayout) rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.follow_num;
      TextView followNum = (TextView) rootView.findViewById(id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.fs_layout;
      LinearLayout fsLayout = (LinearLayout) rootView.findViewById(id);
      if (fsLayout == null) {
        break missingId;
      }

      id = R.id.fs_num;
      TextView fsNum = (TextView) rootView.findViewById(id);
      if (fsNum == null) {
        break missingId;
      }

      id = R.id.halo_head;
      HaloButton haloHead = (HaloButton) rootView.findViewById(id);
      if (haloHead == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = (ImageButton) rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_more;
      ImageButton ibMore = (ImageButton) rootView.findViewById(id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.interactive_remind;
      TextView interactiveRemind = (TextView) rootView.findViewById(id);
      if (interactiveRemind == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.pagerindicator;
      SimpleTitleIndicator pagerindicator = (SimpleTitleIndicator) rootView.findViewById(id);
      if (pagerindicator == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = (TextView) rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_interactive;
      TextView tvInteractive = (TextView) rootView.findViewById(id);
      if (tvInteractive == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_membe_remark;
      TextView tvMembeRemark = (TextView) rootView.findViewById(id);
      if (tvMembeRemark == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = (TextView) rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_qian;
      TextView tvQian = (TextView) rootView.findViewById(id);
      if (tvQian == null) {
        break missingId;
      }

      id = R.id.vp_repair_list;
      AppViewPager vpRepairList = (AppViewPager) rootView.findViewById(id);
      if (vpRepairList == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast assumes the layout's
      // outermost element is a LinearLayout.
      return new FragmentPersonalCenterBinding((LinearLayout) rootView, focusLayout, followLayout,
          followNum, fsLayout, fsNum, haloHead, ibBack, ibMore, interactiveRemind, ivHead,
          pagerindicator, rlTop, tvFocus, tvInteractive, tvLevel, tvMembeRemark, tvNick, tvQian,
          vpRepairList);
    }
    // getResourceName turns the integer id back into its package:id/name form, so the message
    // names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the inflated layout no longer matches these fields, for example when a view was
    // removed from one variant of the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
