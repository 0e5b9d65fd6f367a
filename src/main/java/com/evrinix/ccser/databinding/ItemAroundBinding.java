/*
 * Holds typed references to the twenty-six child views of the item_around layout, whose root is a
 * LinearLayout. The inflate overloads build the tree from that layout and pass its root to bind.
 * bind looks up every child by ID in a fixed order, leaves at the first absent one and throws with
 * its resource name, or else passes all of them to the private constructor. Every reference is
 * final and non-null once the object exists, and getRoot returns the root view.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import io.github.rockerhieu.emojicon.EmojiconTextView;

public final class ItemAroundBinding implements ViewBinding {
  /**
   * Root of the tree, private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as HaloButton, so the view under halo_head must be assignable to it, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final HaloButton haloHead;

  /**
   * Only the reference is stored; nothing here sets an adapter or layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView imgRecycler;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Typed as FrameLayout, unlike ll1 and ll3, so the view under ll_2 must be a FrameLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlPing;

  @NonNull
  public final RelativeLayout rlZan;

  @NonNull
  public final RelativeLayout rlZhuan;

  @NonNull
  public final TextView tvAudio;

  /**
   * Typed as the emojicon library's EmojiconTextView. The same tv_content ID is bound as a plain
   * TextView in ItemAffectionPhotoBinding, which works because each binding searches only its own
   * inflated tree.
   */
  @NonNull
  public final EmojiconTextView tvContent;

  @NonNull
  public final TextView tvGuanzhu;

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

  /**
   * Also an EmojiconTextView, so the view under tv_zhuan_content must be that class or a subclass.
   */
  @NonNull
  public final EmojiconTextView tvZhuanContent;

  @NonNull
  public final SampleControlVideo videoItemPlayer;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference unchanged, in
   * the same order as the fields.
   */
  private ItemAroundBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull HaloButton haloHead, @NonNull RecyclerView imgRecycler, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioAnim, @NonNull ImageView ivHead, @NonNull ImageView ivHot,
      @NonNull ImageView ivLeft, @NonNull LinearLayout ll1, @NonNull FrameLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llDetail, @NonNull RelativeLayout rlAudio,
      @NonNull RelativeLayout rlPing, @NonNull RelativeLayout rlZan, @NonNull RelativeLayout rlZhuan,
      @NonNull TextView tvAudio, @NonNull EmojiconTextView tvContent, @NonNull TextView tvGuanzhu,
      @NonNull TextView tvNick, @NonNull TextView tvPing, @NonNull TextView tvTime,
      @NonNull TextView tvZan, @NonNull TextView tvZhuan,
      @NonNull EmojiconTextView tvZhuanContent, @NonNull SampleControlVideo videoItemPlayer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.haloHead = haloHead;
    this.imgRecycler = imgRecycler;
    this.ivAudio = ivAudio;
    this.ivAudioAnim = ivAudioAnim;
    this.ivHead = ivHead;
    this.ivHot = ivHot;
    this.ivLeft = ivLeft;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llDetail = llDetail;
    this.rlAudio = rlAudio;
    this.rlPing = rlPing;
    this.rlZan = rlZan;
    this.rlZhuan = rlZhuan;
    this.tvAudio = tvAudio;
    this.tvContent = tvContent;
    this.tvGuanzhu = tvGuanzhu;
    this.tvNick = tvNick;
    this.tvPing = tvPing;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
    this.tvZhuan = tvZhuan;
    this.tvZhuanContent = tvZhuanContent;
    this.videoItemPlayer = videoItemPlayer;
  }

  /**
   * Returns the root with its LinearLayout type, as the ViewBinding contract allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached variant: no parent, so the root gets no parent layout parameters and nothing is
   * attached.
   */
  @NonNull
  public static ItemAroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree with the item_around layout and routes it through bind, so a missing or
   * mistyped child fails here, at inflation time.
   */
  @NonNull
  public static ItemAroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so inflate returns the layout root rather than parent;
    // attachment, when requested, happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_around, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twenty-six children one by one with findViewById on rootView, whose search
   * includes rootView and its descendants. The id variable is overwritten before each lookup, so
   * after any break it holds the ID that failed.
   */
  @NonNull
  public static ItemAroundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null breaks out of this labeled block, skipping the return. For example, if ll_2 and
    // tv_time were both absent, the ll_2 check comes first, so only ll_2 appears in the message.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.halo_head;
      HaloButton haloHead = rootView.findViewById(id);
      if (haloHead == null) {
        break missingId;
      }

      id = R.id.img_recycler;
      RecyclerView imgRecycler = rootView.findViewById(id);
      if (imgRecycler == null) {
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

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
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
      FrameLayout ll2 = rootView.findViewById(id);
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
      EmojiconTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_guanzhu;
      TextView tvGuanzhu = rootView.findViewById(id);
      if (tvGuanzhu == null) {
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
      EmojiconTextView tvZhuanContent = rootView.findViewById(id);
      if (tvZhuanContent == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      SampleControlVideo videoItemPlayer = rootView.findViewById(id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout; another root type throws ClassCastException
      // at this cast.
      return new ItemAroundBinding((LinearLayout) rootView, bottomLayout, haloHead, imgRecycler,
          ivAudio, ivAudioAnim, ivHead, ivHot, ivLeft, ll1, ll2, ll3, llDetail, rlAudio, rlPing,
          rlZan, rlZhuan, tvAudio, tvContent, tvGuanzhu, tvNick, tvPing, tvTime, tvZan, tvZhuan,
          tvZhuanContent, videoItemPlayer);
    }
    // getResourceName yields the package:type/entry form of the failing ID, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
