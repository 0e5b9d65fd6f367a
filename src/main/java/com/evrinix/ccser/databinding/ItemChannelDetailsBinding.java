/*
 * Holds typed references to the views of the item_channel_details layout, whose root must be a
 * LinearLayout, so callers can reach each child without repeated lookups. Either inflate overload
 * builds the layout and hands its root to bind. bind can also be called directly on a view
 * inflated elsewhere. It finds every child by its ID in a fixed order and passes them all to the
 * private constructor. A lookup that finds nothing stops the sequence and throws, so an instance
 * exists only when every referenced view was found. All fields are final and set once in the
 * constructor, and the binding keeps no other state.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public final class ItemChannelDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is the view passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HaloButton adHead;

  @NonNull
  public final ImageView adIvPic;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView adName;

  @NonNull
  public final HaloButton commentHalo;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final EmojiconTextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPlacedTop;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvUnderstandMore;

  @NonNull
  public final TextView tvZan;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ItemChannelDetailsBinding(@NonNull LinearLayout rootView, @NonNull HaloButton adHead,
      @NonNull ImageView adIvPic, @NonNull RelativeLayout adLayout, @NonNull TextView adName,
      @NonNull HaloButton commentHalo, @NonNull RelativeLayout commentLayout,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivAdImg, @NonNull ImageView ivHead,
      @NonNull RelativeLayout nameLayout, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvRecycler, @NonNull EmojiconTextView tvContent,
      @NonNull TextView tvNick, @NonNull TextView tvPlacedTop, @NonNull TextView tvSlogan,
      @NonNull TextView tvUnderstandMore, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.adHead = adHead;
    this.adIvPic = adIvPic;
    this.adLayout = adLayout;
    this.adName = adName;
    this.commentHalo = commentHalo;
    this.commentLayout = commentLayout;
    this.contentLayout = contentLayout;
    this.ivAdImg = ivAdImg;
    this.ivHead = ivHead;
    this.nameLayout = nameLayout;
    this.rlTop = rlTop;
    this.rvRecycler = rvRecycler;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvPlacedTop = tvPlacedTop;
    this.tvSlogan = tvSlogan;
    this.tvUnderstandMore = tvUnderstandMore;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no parent layout params and
    // stays detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind needs,
    // while a non-null parent still supplies layout params for that root. Attaching is then done
    // by hand below. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_channel_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // findViewById searches rootView itself and all its descendants, so a view is found at any
    // depth; if several views share an ID, the first one found is bound. The order of the steps
    // decides which ID is reported when several are absent: with both ad_iv_pic and tv_zan
    // missing, only ad_iv_pic is named.
    missingId: {
      id = R.id.ad_head;
      HaloButton adHead = rootView.findViewById(id);
      if (adHead == null) {
        break missingId;
      }

      id = R.id.ad_iv_pic;
      ImageView adIvPic = rootView.findViewById(id);
      if (adIvPic == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = rootView.findViewById(id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.comment_halo;
      HaloButton commentHalo = rootView.findViewById(id);
      if (commentHalo == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      RelativeLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_ad_img;
      ImageView ivAdImg = rootView.findViewById(id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EmojiconTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_placed_top;
      TextView tvPlacedTop = rootView.findViewById(id);
      if (tvPlacedTop == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = rootView.findViewById(id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_understand_more;
      TextView tvUnderstandMore = rootView.findViewById(id);
      if (tvUnderstandMore == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ItemChannelDetailsBinding((LinearLayout) rootView, adHead, adIvPic, adLayout,
          adName, commentHalo, commentLayout, contentLayout, ivAdImg, ivHead, nameLayout, rlTop,
          rvRecycler, tvContent, tvNick, tvPlacedTop, tvSlogan, tvUnderstandMore, tvZan);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry, so a missing ad_name yields a message ending in :id/ad_name; an ID with no
    // resource entry makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
