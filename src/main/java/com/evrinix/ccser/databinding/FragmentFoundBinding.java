/*
 * Binds the fragment_found layout, whose root must be a RelativeLayout, to typed references for
 * thirteen views, including a ViewPager and a PraiseButton. Either inflate overload builds the
 * tree and passes its root to bind. bind resolves twelve children by id in a fixed order and
 * throws a NullPointerException naming the first missing one. The thirteenth reference,
 * titleLayout, is not looked up at all: bind takes it to be the root itself, so titleLayout and
 * getRoot return the same object.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evrinix.ccser.R;
import com.evrinix.component.praiseview.PraiseButton;

public final class FragmentFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aroundLayout;

  /**
   * Declared as plain View, so bind accepts whatever view class carries around_view and callers
   * get no subtype-specific methods.
   */
  @NonNull
  public final View aroundView;

  @NonNull
  public final RelativeLayout channelLayout;

  @NonNull
  public final View channelView;

  /**
   * Typed as TextView here, so this layout's et_search only has to be some TextView, unlike the
   * ClearableEditText required by the focus-list binding.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivAroundGroup;

  @NonNull
  public final ImageView ivChannelGroup;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final PraiseButton praiseButton;

  /**
   * Same object as rootView; see the cast in bind.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAround;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final ViewPager vpRepairList;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * titleLayout.
   */
  private FragmentFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aroundLayout, @NonNull View aroundView,
      @NonNull RelativeLayout channelLayout, @NonNull View channelView, @NonNull TextView etSearch,
      @NonNull ImageView ivAroundGroup, @NonNull ImageView ivChannelGroup,
      @NonNull RelativeLayout layoutTitle, @NonNull PraiseButton praiseButton,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAround, @NonNull TextView tvChannel,
      @NonNull ViewPager vpRepairList) {
    this.rootView = rootView;
    this.aroundLayout = aroundLayout;
    this.aroundView = aroundView;
    this.channelLayout = channelLayout;
    this.channelView = channelView;
    this.etSearch = etSearch;
    this.ivAroundGroup = ivAroundGroup;
    this.ivChannelGroup = ivChannelGroup;
    this.layoutTitle = layoutTitle;
    this.praiseButton = praiseButton;
    this.titleLayout = titleLayout;
    this.tvAround = tvAround;
    this.tvChannel = tvChannel;
    this.vpRepairList = vpRepairList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no container-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_found, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly after
    // inflating detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block carries the failing id to the code after it; completing every
    // lookup instead returns from inside the block.
    missingId: {
      id = R.id.around_layout;
      RelativeLayout aroundLayout = rootView.findViewById(R.id.around_layout);
      if (aroundLayout == null) {
        break missingId;
      }

      id = R.id.around_view;
      View aroundView = rootView.findViewById(R.id.around_view);
      if (aroundView == null) {
        break missingId;
      }

      id = R.id.channel_layout;
      RelativeLayout channelLayout = rootView.findViewById(R.id.channel_layout);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.channel_view;
      View channelView = rootView.findViewById(R.id.channel_view);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_around_group;
      ImageView ivAroundGroup = rootView.findViewById(R.id.iv_around_group);
      if (ivAroundGroup == null) {
        break missingId;
      }

      id = R.id.iv_channel_group;
      ImageView ivChannelGroup = rootView.findViewById(R.id.iv_channel_group);
      if (ivChannelGroup == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.praise_button;
      PraiseButton praiseButton = rootView.findViewById(R.id.praise_button);
      if (praiseButton == null) {
        break missingId;
      }

      // The root is cast rather than searched, so id is not updated here; if rootView is not a
      // RelativeLayout this throws ClassCastException before tv_around and the remaining lookups
      // run.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      id = R.id.tv_around;
      TextView tvAround = rootView.findViewById(R.id.tv_around);
      if (tvAround == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(R.id.tv_channel);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.vp_repair_list;
      ViewPager vpRepairList = rootView.findViewById(R.id.vp_repair_list);
      if (vpRepairList == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; this cannot fail once the titleLayout cast
      // above has succeeded.
      return new FragmentFoundBinding((RelativeLayout) rootView, aroundLayout, aroundView,
          channelLayout, channelView, etSearch, ivAroundGroup, ivChannelGroup, layoutTitle,
          praiseButton, titleLayout, tvAround, tvChannel, vpRepairList);
    }
    // For example, a missing tv_channel after tv_around was found leaves id at R.id.tv_channel,
    // and the message ends with its package:id/tv_channel name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
