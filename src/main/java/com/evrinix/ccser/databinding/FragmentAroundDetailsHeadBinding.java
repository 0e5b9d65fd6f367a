/*
 * Gives typed access to the fragment_around_details_head layout: a LinearLayout root plus
 * twenty-four child views, each held in a final field. Callers can inflate the layout through
 * either inflate overload or pass an already inflated hierarchy to bind. Both paths end in bind,
 * which looks up every id in a fixed order and hands the results to the private constructor. If
 * any view is absent, binding stops at the first missing id and throws, so a binding that is
 * returned always has every field set.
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

import com.baidu.mapapi.map.MapView;
import com.evrinix.ccser.R;
import com.evrinix.ccser.webkit.CommonWebView;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.views.CommonListItemView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public final class FragmentAroundDetailsHeadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root as the ViewBinding
   * contract expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonListItemView adItem;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final CommonWebView aroundWeb;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView headTvComment;

  @NonNull
  public final RecyclerView imgRecycler;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final RecyclerView mediaRecycler;

  @NonNull
  public final RelativeLayout rlAudio;

  /**
   * Map widget from the imported Baidu map SDK, found by its layout id like every other field.
   */
  @NonNull
  public final MapView rlBmapView;

  @NonNull
  public final RecyclerView rvBiaoqian;

  @NonNull
  public final TextView tvAudio;

  /**
   * Typed as EmojiconTextView rather than TextView, so code that fills it can use that widget's
   * emoji rendering without casting.
   */
  @NonNull
  public final EmojiconTextView tvContent;

  @NonNull
  public final TextView tvZhuanContent;

  @NonNull
  public final SampleControlVideo videoItemPlayer;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned a non-null view.
   */
  private FragmentAroundDetailsHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CommonListItemView adItem, @NonNull LinearLayout adLayout,
      @NonNull CommonWebView aroundWeb, @NonNull LinearLayout headLayout,
      @NonNull TextView headTvComment, @NonNull RecyclerView imgRecycler,
      @NonNull ImageView ivAdImg, @NonNull ImageView ivAudio, @NonNull ImageView ivAudioAnim,
      @NonNull ImageView ivLeft, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull LinearLayout llDetail, @NonNull RecyclerView mediaRecycler,
      @NonNull RelativeLayout rlAudio, @NonNull MapView rlBmapView,
      @NonNull RecyclerView rvBiaoqian, @NonNull TextView tvAudio,
      @NonNull EmojiconTextView tvContent, @NonNull TextView tvZhuanContent,
      @NonNull SampleControlVideo videoItemPlayer) {
    // Plain assignments of references; the views still belong to the inflated hierarchy, and the
    // binding adds no state of its own.
    this.rootView = rootView;
    this.adItem = adItem;
    this.adLayout = adLayout;
    this.aroundWeb = aroundWeb;
    this.headLayout = headLayout;
    this.headTvComment = headTvComment;
    this.imgRecycler = imgRecycler;
    this.ivAdImg = ivAdImg;
    this.ivAudio = ivAudio;
    this.ivAudioAnim = ivAudioAnim;
    this.ivLeft = ivLeft;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.llDetail = llDetail;
    this.mediaRecycler = mediaRecycler;
    this.rlAudio = rlAudio;
    this.rlBmapView = rlBmapView;
    this.rvBiaoqian = rvBiaoqian;
    this.tvAudio = tvAudio;
    this.tvContent = tvContent;
    this.tvZhuanContent = tvZhuanContent;
    this.videoItemPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored, so it is the view to hand to a
    // fragment or to add to a container.
    return rootView;
  }

  @NonNull
  public static FragmentAroundDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAroundDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attach, which lets the inflater build layout params
    // from the parent while attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_around_details_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with the one-argument overload
      // this branch is never taken.
      parent.addView(root);
    }
    // Reuses bind, so inflating and binding an existing view go through the same lookup and
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static FragmentAroundDetailsHeadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still holding the id it was looking for. For example, if ad_item is
    // found but ad_layout is not, id equals R.id.ad_layout at the break and the message names that
    // view. Because the lookups run in this fixed order, only the first missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.ad_item;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth in the layout.
      CommonListItemView adItem = rootView.findViewById(id);
      if (adItem == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.around_web;
      CommonWebView aroundWeb = rootView.findViewById(id);
      if (aroundWeb == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.head_tv_comment;
      TextView headTvComment = rootView.findViewById(id);
      if (headTvComment == null) {
        break missingId;
      }

      id = R.id.img_recycler;
      RecyclerView imgRecycler = rootView.findViewById(id);
      if (imgRecycler == null) {
        break missingId;
      }

      id = R.id.iv_ad_img;
      ImageView ivAdImg = rootView.findViewById(id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio_anim;
      ImageView ivAudioAnim = rootView.findViewById(id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = rootView.findViewById(id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.media_recycler;
      RecyclerView mediaRecycler = rootView.findViewById(id);
      if (mediaRecycler == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_bmapView;
      MapView rlBmapView = rootView.findViewById(id);
      if (rlBmapView == null) {
        break missingId;
      }

      id = R.id.rv_biaoqian;
      RecyclerView rvBiaoqian = rootView.findViewById(id);
      if (rvBiaoqian == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EmojiconTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_zhuan_content;
      TextView tvZhuanContent = rootView.findViewById(id);
      if (tvZhuanContent == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      SampleControlVideo videoItemPlayer = rootView.findViewById(id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      // The cast assumes the hierarchy's root is a LinearLayout; binding a view of another type
      // throws ClassCastException here even though every lookup succeeded.
      return new FragmentAroundDetailsHeadBinding((LinearLayout) rootView, adItem, adLayout,
          aroundWeb, headLayout, headTvComment, imgRecycler, ivAdImg, ivAudio, ivAudioAnim, ivLeft,
          ll1, ll2, ll3, ll4, ll5, llDetail, mediaRecycler, rlAudio, rlBmapView, rvBiaoqian,
          tvAudio, tvContent, tvZhuanContent, videoItemPlayer);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, which makes the
    // error readable; it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
