/*
 * Holds typed references to the views of the item_channel_trill layout, whose root must be a
 * FrameLayout. The inflate overloads build the layout and pass its root to bind. bind can also
 * wrap a view inflated elsewhere. It looks up each child by ID in a fixed order and, once all are
 * found, hands them to the private constructor. A failed lookup ends the sequence with a
 * NullPointerException naming the missing ID, so no partly filled instance is created. The root is
 * held twice: in the private rootView_ used by getRoot and in the public rootView field, and both
 * refer to the same object.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.hotheart.HeartFrameLayout;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonButton;

public final class ItemChannelTrillBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the same root object as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView addComment;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final AutoCarouselViewPager imgViewpager;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final CommonButton lookDetails;

  @NonNull
  public final TextView mediaComment;

  @NonNull
  public final CircleImageView mediaHead;

  @NonNull
  public final TextView mediaMusic;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView mediaPraise;

  @NonNull
  public final TextView mediaRemark;

  @NonNull
  public final TextView mediaZhuan;

  @NonNull
  public final TextView meidaId;

  @NonNull
  public final TextView merchantsCity;

  @NonNull
  public final LinearLayout merchantsLayout;

  @NonNull
  public final TextView merchantsName;

  @NonNull
  public final ImageView musicImg;

  @NonNull
  public final LinearLayout musicLayout;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this is the object getRoot
   * returns and it can never be the missing view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HeartFrameLayout thumbLayout;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Only bind calls this, after every lookup has succeeded; rootView_ and rootView receive the
   * same root.
   */
  private ItemChannelTrillBinding(@NonNull FrameLayout rootView_, @NonNull TextView addComment,
      @NonNull ImageView imgThumb, @NonNull AutoCarouselViewPager imgViewpager,
      @NonNull ImageView ivOfficial, @NonNull CommonButton lookDetails,
      @NonNull TextView mediaComment, @NonNull CircleImageView mediaHead,
      @NonNull TextView mediaMusic, @NonNull TextView mediaName, @NonNull TextView mediaPraise,
      @NonNull TextView mediaRemark, @NonNull TextView mediaZhuan, @NonNull TextView meidaId,
      @NonNull TextView merchantsCity, @NonNull LinearLayout merchantsLayout,
      @NonNull TextView merchantsName, @NonNull ImageView musicImg,
      @NonNull LinearLayout musicLayout, @NonNull FrameLayout rootView,
      @NonNull HeartFrameLayout thumbLayout, @NonNull TextView tvStatus,
      @NonNull LinearLayout userLayout) {
    this.rootView_ = rootView_;
    this.addComment = addComment;
    this.imgThumb = imgThumb;
    this.imgViewpager = imgViewpager;
    this.ivOfficial = ivOfficial;
    this.lookDetails = lookDetails;
    this.mediaComment = mediaComment;
    this.mediaHead = mediaHead;
    this.mediaMusic = mediaMusic;
    this.mediaName = mediaName;
    this.mediaPraise = mediaPraise;
    this.mediaRemark = mediaRemark;
    this.mediaZhuan = mediaZhuan;
    this.meidaId = meidaId;
    this.merchantsCity = merchantsCity;
    this.merchantsLayout = merchantsLayout;
    this.merchantsName = merchantsName;
    this.musicImg = musicImg;
    this.musicLayout = musicLayout;
    this.rootView = rootView;
    this.thumbLayout = thumbLayout;
    this.tvStatus = tvStatus;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemChannelTrillBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller adds getRoot() wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelTrillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root that bind expects, and a
    // non-null parent still supplies its layout params. Attaching is done by hand, and
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_channel_trill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelTrillBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the listed order, each storing its ID in id first. findViewById searches
    // rootView and every descendant. If img_thumb and tv_status are both absent, the break happens
    // at img_thumb and only that ID is reported.
    missingId: {
      id = R.id.add_comment;
      TextView addComment = rootView.findViewById(id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = rootView.findViewById(id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.img_viewpager;
      AutoCarouselViewPager imgViewpager = rootView.findViewById(id);
      if (imgViewpager == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView ivOfficial = rootView.findViewById(id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.look_details;
      CommonButton lookDetails = rootView.findViewById(id);
      if (lookDetails == null) {
        break missingId;
      }

      id = R.id.media_comment;
      TextView mediaComment = rootView.findViewById(id);
      if (mediaComment == null) {
        break missingId;
      }

      id = R.id.media_head;
      CircleImageView mediaHead = rootView.findViewById(id);
      if (mediaHead == null) {
        break missingId;
      }

      id = R.id.media_music;
      TextView mediaMusic = rootView.findViewById(id);
      if (mediaMusic == null) {
        break missingId;
      }

      id = R.id.media_name;
      TextView mediaName = rootView.findViewById(id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.media_praise;
      TextView mediaPraise = rootView.findViewById(id);
      if (mediaPraise == null) {
        break missingId;
      }

      id = R.id.media_remark;
      TextView mediaRemark = rootView.findViewById(id);
      if (mediaRemark == null) {
        break missingId;
      }

      id = R.id.media_zhuan;
      TextView mediaZhuan = rootView.findViewById(id);
      if (mediaZhuan == null) {
        break missingId;
      }

      id = R.id.meida_id;
      TextView meidaId = rootView.findViewById(id);
      if (meidaId == null) {
        break missingId;
      }

      id = R.id.merchants_city;
      TextView merchantsCity = rootView.findViewById(id);
      if (merchantsCity == null) {
        break missingId;
      }

      id = R.id.merchants_layout;
      LinearLayout merchantsLayout = rootView.findViewById(id);
      if (merchantsLayout == null) {
        break missingId;
      }

      id = R.id.merchants_name;
      TextView merchantsName = rootView.findViewById(id);
      if (merchantsName == null) {
        break missingId;
      }

      id = R.id.music_img;
      ImageView musicImg = rootView.findViewById(id);
      if (musicImg == null) {
        break missingId;
      }

      id = R.id.music_layout;
      LinearLayout musicLayout = rootView.findViewById(id);
      if (musicLayout == null) {
        break missingId;
      }

      // The root is taken as is, with no lookup, so id still holds R.id.music_layout here. This
      // cast runs before the last three lookups. A root that is not a FrameLayout therefore throws
      // ClassCastException here, even if thumb_layout, tv_status or user_layout are also missing.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.thumb_layout;
      HeartFrameLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // The first argument casts the same object again and becomes rootView_, while the local
      // rootView_ fills the public rootView parameter.
      return new ItemChannelTrillBinding((FrameLayout) rootView, addComment, imgThumb, imgViewpager,
          ivOfficial, lookDetails, mediaComment, mediaHead, mediaMusic, mediaName, mediaPraise,
          mediaRemark, mediaZhuan, meidaId, merchantsCity, merchantsLayout, merchantsName, musicImg,
          musicLayout, rootView_, thumbLayout, tvStatus, userLayout);
    }
    // Reached only by a break. getResourceName gives a name of the form package:id/entry, for
    // example one ending in :id/media_praise when that view is missing. An ID without a resource
    // entry makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
