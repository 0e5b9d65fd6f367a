/*
 * Caches the views of the fragment_media_forward layout as non-null public fields, among them an
 * EmojiconEditText input, three image buttons and a RecyclerView. Both inflate methods create the
 * view tree and then call bind, and bind can also be used alone on a tree inflated elsewhere. bind
 * checks fourteen ids in a fixed order and calls the private constructor only when all of them are
 * present. A missing id ends bind with a NullPointerException carrying that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.ccser.webkit.CommonWebView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentMediaForwardBinding implements ViewBinding {
  /**
   * Root of the tree; it must be a RelativeLayout, because bind casts the given root to that type
   * just before constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aroundLayout;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final CommonWebView channelWeb;

  /**
   * bind casts the et_content view to EmojiconEditText, so the layout must place this class, or a
   * subclass, under that id.
   */
  @NonNull
  public final EmojiconEditText etContent;

  @NonNull
  public final ImageButton ibMenu1;

  @NonNull
  public final ImageButton ibMenu2;

  @NonNull
  public final ImageButton ibMenu3;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout rlBpttom;

  @NonNull
  public final RecyclerView rvRecycler;

  /**
   * Declared as View, so whatever the layout places under titlebar is accepted without a cast.
   */
  @NonNull
  public final View titlebar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMContent;

  @NonNull
  public final TextView tvMName;

  /**
   * Private: instances come only from bind, after every argument has been null-checked.
   */
  private FragmentMediaForwardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aroundLayout, @NonNull LinearLayout channelLayout,
      @NonNull CommonWebView channelWeb, @NonNull EmojiconEditText etContent,
      @NonNull ImageButton ibMenu1, @NonNull ImageButton ibMenu2, @NonNull ImageButton ibMenu3,
      @NonNull ImageView ivPic, @NonNull LinearLayout rlBpttom, @NonNull RecyclerView rvRecycler,
      @NonNull View titlebar, @NonNull TextView tvCount, @NonNull TextView tvMContent,
      @NonNull TextView tvMName) {
    this.rootView = rootView;
    this.aroundLayout = aroundLayout;
    this.channelLayout = channelLayout;
    this.channelWeb = channelWeb;
    this.etContent = etContent;
    this.ibMenu1 = ibMenu1;
    this.ibMenu2 = ibMenu2;
    this.ibMenu3 = ibMenu3;
    this.ivPic = ivPic;
    this.rlBpttom = rlBpttom;
    this.rvRecycler = rvRecycler;
    this.titlebar = titlebar;
    this.tvCount = tvCount;
    this.tvMContent = tvMContent;
    this.tvMName = tvMName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout attributes get no parent to resolve against,
   * and the view is left detached.
   */
  @NonNull
  public static FragmentMediaForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentMediaForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects, while
    // passing parent still lets the root's layout params be generated.
    View root = inflater.inflate(R.layout.fragment_media_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups happen in the listed order. With et_content absent, for instance, around_layout,
   * channel_layout and channel_web are found, and id holds R.id.et_content when the block is left.
   */
  @NonNull
  public static FragmentMediaForwardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.around_layout;
      RelativeLayout aroundLayout = (RelativeLayout) rootView.findViewById(id);
      if (aroundLayout == null) {
        break missingId;
      }

      id = R.id.channel_layout;
      LinearLayout channelLayout = (LinearLayout) rootView.findViewById(id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.channel_web;
      CommonWebView channelWeb = (CommonWebView) rootView.findViewById(id);
      if (channelWeb == null) {
        break missingId;
      }

      id = R.id.et_content;
      EmojiconEditText etContent = (EmojiconEditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ib_menu_1;
      ImageButton ibMenu1 = (ImageButton) rootView.findViewById(id);
      if (ibMenu1 == null) {
        break missingId;
      }

      id = R.id.ib_menu_2;
      ImageButton ibMenu2 = (ImageButton) rootView.findViewById(id);
      if (ibMenu2 == null) {
        break missingId;
      }

      id = R.id.ib_menu_3;
      ImageButton ibMenu3 = (ImageButton) rootView.findViewById(id);
      if (ibMenu3 == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_bpttom;
      LinearLayout rlBpttom = (LinearLayout) rootView.findViewById(id);
      if (rlBpttom == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = (RecyclerView) rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_m_content;
      TextView tvMContent = (TextView) rootView.findViewById(id);
      if (tvMContent == null) {
        break missingId;
      }

      id = R.id.tv_m_name;
      TextView tvMName = (TextView) rootView.findViewById(id);
      if (tvMName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the RelativeLayout cast on
      // rootView is the last check.
      return new FragmentMediaForwardBinding((RelativeLayout) rootView, aroundLayout, channelLayout,
          channelWeb, etContent, ibMenu1, ibMenu2, ibMenu3, ivPic, rlBpttom, rvRecycler, titlebar,
          tvCount, tvMContent, tvMName);
    }
    // getResourceName turns the int id into text such as package:id/et_content; the id must belong
    // to these resources, or the name lookup itself fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
