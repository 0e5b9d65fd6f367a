/*
 * Holds direct references to the views of the fragment_media_details_head layout so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated root to bind. Both routes end in bind, which finds
 * each required view by id, checks that it is present, and only then runs the private constructor.
 * Because bind is the only path to an instance, every public field is non-null once a binding
 * exists. The included header section is exposed as its own IncludeMediaHeaderBinding rather than
 * as a raw view. A layout that lacks any required id fails at once with a NullPointerException
 * naming that id.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.ccser.webkit.CommonWebView;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.views.CommonListItemView;

/**
 * Immutable after construction: every field is final and assigned once, and the class only holds
 * references without setting up any view itself.
 */
public final class FragmentMediaDetailsHeadBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot; every public field below sits somewhere inside
   * its view tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonListItemView adItem;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final RecyclerView channelRecycler;

  @NonNull
  public final CommonWebView channelWeb;

  @NonNull
  public final TextView contentTitle;

  /**
   * Typed as plain View, so bind accepts any widget class carrying this id without a cast.
   */
  @NonNull
  public final View dividerLayout;

  @NonNull
  public final TextView focusRemind;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView headTvComment;

  /**
   * A binding rather than a view: it wraps the included header subtree found under header_layout,
   * so that subtree's views are reached through this object.
   */
  @NonNull
  public final IncludeMediaHeaderBinding headerLayout;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final ImageView ivRecordBg;

  @NonNull
  public final View lineView;

  @NonNull
  public final FrameLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView musicPlayTime;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final View v1;

  @NonNull
  public final SampleControlVideo videoItemPlayer;

  /**
   * Private so that bind stays the only way to build an instance, which guarantees each argument
   * was null-checked first; the constructor only stores the references.
   */
  private FragmentMediaDetailsHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonListItemView adItem, @NonNull LinearLayout adLayout,
      @NonNull RecyclerView channelRecycler, @NonNull CommonWebView channelWeb,
      @NonNull TextView contentTitle, @NonNull View dividerLayout, @NonNull TextView focusRemind,
      @NonNull RelativeLayout headLayout, @NonNull TextView headTvComment,
      @NonNull IncludeMediaHeaderBinding headerLayout, @NonNull ImageView ivAdImg,
      @NonNull ImageView ivRecordBg, @NonNull View lineView, @NonNull FrameLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llDetail, @NonNull TextView musicPlayTime,
      @NonNull RelativeLayout recordLayout, @NonNull SeekBar sbProgress,
      @NonNull TextView tvMusicTime, @NonNull TextView tvRecommended, @NonNull View v1,
      @NonNull SampleControlVideo videoItemPlayer) {
    this.rootView = rootView;
    this.adItem = adItem;
    this.adLayout = adLayout;
    this.channelRecycler = channelRecycler;
    this.channelWeb = channelWeb;
    this.contentTitle = contentTitle;
    this.dividerLayout = dividerLayout;
    this.focusRemind = focusRemind;
    this.headLayout = headLayout;
    this.headTvComment = headTvComment;
    this.headerLayout = headerLayout;
    this.ivAdImg = ivAdImg;
    this.ivRecordBg = ivRecordBg;
    this.lineView = lineView;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llDetail = llDetail;
    this.musicPlayTime = musicPlayTime;
    this.recordLayout = recordLayout;
    this.sbProgress = sbProgress;
    this.tvMusicTime = tvMusicTime;
    this.tvRecommended = tvRecommended;
    this.v1 = v1;
    this.videoItemPlayer = videoItemPlayer;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to RelativeLayout for the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentMediaDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentMediaDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it. attachToRoot
    // stays false so that inflate returns the layout's own root rather than the parent, and that
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_media_details_head, parent, false);
    if (attachToParent) {
      // The root is added by hand after inflation, so bind gets the same root whether or not
      // attachment was requested.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether inflated here or elsewhere.
   * findViewById searches the root and all of its descendants, so the ids may sit at any depth.
   * Lookups run in the fixed order below. For example, if ad_item is found but ad_layout is not,
   * id holds R.id.ad_layout when the block is left, and the exception names ad_layout.
   */
  @NonNull
  public static FragmentMediaDetailsHeadBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path; the block cannot end normally, because its last statement is a return.
    missingId: {
      id = R.id.ad_item;
      // Each cast assumes the view under this id has the named class; a different widget there
      // throws ClassCastException instead of the missing-view error.
      CommonListItemView adItem = (CommonListItemView) rootView.findViewById(id);
      if (adItem == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = (LinearLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.channel_recycler;
      RecyclerView channelRecycler = (RecyclerView) rootView.findViewById(id);
      if (channelRecycler == null) {
        break missingId;
      }

      id = R.id.channel_web;
      CommonWebView channelWeb = (CommonWebView) rootView.findViewById(id);
      if (channelWeb == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = (TextView) rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.divider_layout;
      View dividerLayout = rootView.findViewById(id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.focus_remind;
      TextView focusRemind = (TextView) rootView.findViewById(id);
      if (focusRemind == null) {
        break missingId;
      }

      id = R.id.head_layout;
      RelativeLayout headLayout = (RelativeLayout) rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.head_tv_comment;
      TextView headTvComment = (TextView) rootView.findViewById(id);
      if (headTvComment == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Looked up as a plain View because it is the root of an included layout, which is wrapped
      // in a nested binding next.
      View headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found and before the remaining
      // lookups, so if this call throws, the views after this point are never looked up.
      IncludeMediaHeaderBinding binding_headerLayout = IncludeMediaHeaderBinding.bind(headerLayout);

      id = R.id.iv_ad_img;
      ImageView ivAdImg = (ImageView) rootView.findViewById(id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.iv_record_bg;
      ImageView ivRecordBg = (ImageView) rootView.findViewById(id);
      if (ivRecordBg == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_2;
      FrameLayout ll2 = (FrameLayout) rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = (LinearLayout) rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = (LinearLayout) rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.music_play_time;
      TextView musicPlayTime = (TextView) rootView.findViewById(id);
      if (musicPlayTime == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = (RelativeLayout) rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = (SeekBar) rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_music_time;
      TextView tvMusicTime = (TextView) rootView.findViewById(id);
      if (tvMusicTime == null) {
        break missingId;
      }

      id = R.id.tv_recommended;
      TextView tvRecommended = (TextView) rootView.findViewById(id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      SampleControlVideo videoItemPlayer = (SampleControlVideo) rootView.findViewById(id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded. Casting rootView to RelativeLayout
      // here means a layout whose top element is another type fails with ClassCastException, even
      // when every id is present.
      return new FragmentMediaDetailsHeadBinding((RelativeLayout) rootView, adItem, adLayout,
          channelRecycler, channelWeb, contentTitle, dividerLayout, focusRemind, headLayout,
          headTvComment, binding_headerLayout, ivAdImg, ivRecordBg, lineView, ll2, ll3, llDetail,
          musicPlayTime, recordLayout, sbProgress, tvMusicTime, tvRecommended, v1, videoItemPlayer);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message is readable; this requires the id to exist in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a binding with a null field is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
