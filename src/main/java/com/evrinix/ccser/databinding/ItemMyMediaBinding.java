/*
 * Wraps one inflated item_my_media layout as typed final references, so callers skip repeated
 * lookups. The root is a LinearLayout holding an avatar, text rows, an image RecyclerView, audio
 * controls and a SampleControlVideo. Both inflate overloads pass the new view to bind, which looks
 * up every required child by id in a fixed order and then calls the private constructor. Because
 * the constructor is reachable only that way, every instance holds non-null views. A layout
 * missing any of the ids makes bind throw rather than return a partial binding.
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
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.views.HaloButton;

public final class ItemMyMediaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout; bind
   * casts the passed root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HaloButton haloHead;

  @NonNull
  public final RecyclerView imgRecycler;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageButton ivSet;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RelativeLayout rlPing;

  @NonNull
  public final RelativeLayout rlZan;

  @NonNull
  public final RelativeLayout rlZhuan;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPing;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final TextView tvZhuan;

  @NonNull
  public final TextView tvZhuanContent;

  /**
   * The player view from the photoselector component; bind requires it like every other child, so
   * a layout variant without it cannot be bound.
   */
  @NonNull
  public final SampleControlVideo video;

  /**
   * Stores each view as bind hands it over, with no checks of its own. Argument order must match
   * the call in bind, since many parameters share a type and a swapped pair would still compile.
   */
  private ItemMyMediaBinding(@NonNull LinearLayout rootView, @NonNull HaloButton haloHead,
      @NonNull RecyclerView imgRecycler, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioAnim, @NonNull ImageView ivHead, @NonNull ImageView ivLeft,
      @NonNull ImageButton ivSet, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llDetail, @NonNull RelativeLayout rlAudio,
      @NonNull RelativeLayout rlCount, @NonNull RelativeLayout rlPing, @NonNull RelativeLayout rlZan,
      @NonNull RelativeLayout rlZhuan, @NonNull TextView tvAudio, @NonNull TextView tvContent,
      @NonNull TextView tvCount, @NonNull TextView tvNick, @NonNull TextView tvPing,
      @NonNull TextView tvTime, @NonNull TextView tvZan, @NonNull TextView tvZhuan,
      @NonNull TextView tvZhuanContent, @NonNull SampleControlVideo video) {
    this.rootView = rootView;
    this.haloHead = haloHead;
    this.imgRecycler = imgRecycler;
    this.ivAudio = ivAudio;
    this.ivAudioAnim = ivAudioAnim;
    this.ivHead = ivHead;
    this.ivLeft = ivLeft;
    this.ivSet = ivSet;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llDetail = llDetail;
    this.rlAudio = rlAudio;
    this.rlCount = rlCount;
    this.rlPing = rlPing;
    this.rlZan = rlZan;
    this.rlZhuan = rlZhuan;
    this.tvAudio = tvAudio;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvNick = tvNick;
    this.tvPing = tvPing;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
    this.tvZhuan = tvZhuan;
    this.tvZhuanContent = tvZhuanContent;
    this.video = video;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout type, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater builds no layout params for the root from its
   * layout_ attributes and the caller must set them if needed.
   */
  @NonNull
  public static ItemMyMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The parent is then used only to build
    // matching layout params, and the returned view is the item root rather than the parent;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_my_media, parent, false);
    // Adds the root only on request; inside a RecyclerView adapter this must be false, since
    // RecyclerView adds item views itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMediaBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so when the
    // block is left early it names the first child that was not found.
    int id;
    // Labeled block: any missing view breaks out past the return to the error path below, avoiding
    // a nested if for each of the twenty-six lookups.
    missingId: {
      id = R.id.halo_head;
      // The generic findViewById takes HaloButton from the assignment, so a view with this id but
      // another class fails with ClassCastException here, not with the missing-view error.
      HaloButton haloHead = rootView.findViewById(id);
      if (haloHead == null) {
        break missingId;
      }

      id = R.id.img_recycler;
      RecyclerView imgRecycler = rootView.findViewById(id);
      if (imgRecycler == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If halo_head and img_recycler exist but iv_audio does
      // not, id stays R.id.iv_audio when the break fires, and the message names iv_audio even if
      // later ids are missing too.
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

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageButton ivSet = rootView.findViewById(id);
      if (ivSet == null) {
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

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_count;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.rl_ping;
      RelativeLayout rlPing = rootView.findViewById(id);
      if (rlPing == null) {
        break missingId;
      }

      id = R.id.rl_zan;
      RelativeLayout rlZan = rootView.findViewById(id);
      if (rlZan == null) {
        break missingId;
      }

      id = R.id.rl_zhuan;
      RelativeLayout rlZhuan = rootView.findViewById(id);
      if (rlZhuan == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_ping;
      TextView tvPing = rootView.findViewById(id);
      if (tvPing == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.tv_zhuan;
      TextView tvZhuan = rootView.findViewById(id);
      if (tvZhuan == null) {
        break missingId;
      }

      id = R.id.tv_zhuan_content;
      TextView tvZhuanContent = rootView.findViewById(id);
      if (tvZhuanContent == null) {
        break missingId;
      }

      // Last check; control reaches the constructor call only after all twenty-six lookups
      // succeed.
      id = R.id.video;
      SampleControlVideo video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type throws
      // ClassCastException after all lookups pass.
      return new ItemMyMediaBinding((LinearLayout) rootView, haloHead, imgRecycler, ivAudio,
          ivAudioAnim, ivHead, ivLeft, ivSet, ll1, ll2, ll3, llDetail, rlAudio, rlCount, rlPing,
          rlZan, rlZhuan, tvAudio, tvContent, tvCount, tvNick, tvPing, tvTime, tvZan, tvZhuan,
          tvZhuanContent, video);
    }
    // getResourceName returns the package:type/entry form of the id, so the message identifies the
    // exact child that is absent; the local may share the label's name because labels live in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
