/*
 * Connects LiveFragment to its layout: the constructor looks up each required view in source and
 * stores it in the fragment's fields. For the six clickable views it keeps a reference and
 * installs a DebouncingOnClickListener that forwards to target.onClick. unbind reverses this once:
 * it clears the fragment's view fields, removes the listeners and drops every reference, and a
 * second call throws.
 */
package com.evrinix.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.component.views.CircleImageView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private LiveFragment target;

  /**
   * view7f0900e5 and the five fields after it each hold one view that got a click listener, so
   * unbind can remove it.
   */
  private View view7f0900e5;

  private View view7f090057;

  private View view7f0902b8;

  private View view7f090383;

  private View view7f090364;

  private View view7f0905c9;

  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the view is
    // missing or of another type, so the layout must contain every bound id.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", EmptyControlVideo.class);
    target.mAnchorHead = Utils.findRequiredViewAsType(source, R.id.iv_anchor_head, "field 'mAnchorHead'", CircleImageView.class);
    target.mAnchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'mAnchorName'", TextView.class);
    View view;
    // Views that are both a field and a click target are found once, then cast and stored, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'onClick'");
    target.mBtnFollow = Utils.castView(view, R.id.btn_follow, "field 'mBtnFollow'", TextView.class);
    view7f0900e5 = view;
    // The debouncing listener drops further clicks until the main thread has handled the first;
    // onClick then adds SingleClickAspect on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_icon, "field 'mActivityIcon' and method 'onClick'");
    target.mActivityIcon = Utils.castView(view, R.id.activity_icon, "field 'mActivityIcon'", ImageView.class);
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSpeakContent = Utils.findRequiredViewAsType(source, R.id.speak_content, "field 'mSpeakContent'", EmojiconEditText.class);
    target.mSpeakRecycler = Utils.findRequiredViewAsType(source, R.id.speak_recycler, "field 'mSpeakRecycler'", RecyclerView.class);
    target.mSnapUp = Utils.findRequiredViewAsType(source, R.id.snap_up, "field 'mSnapUp'", TextView.class);
    target.mOpenLive = Utils.findRequiredViewAsType(source, R.id.open_live, "field 'mOpenLive'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mSpeakLayout = Utils.findRequiredViewAsType(source, R.id.speak_layout, "field 'mSpeakLayout'", LinearLayout.class);
    target.mPeopleRecycler = Utils.findRequiredViewAsType(source, R.id.people_recycler, "field 'mPeopleRecycler'", RecyclerView.class);
    target.mPeopleNum = Utils.findRequiredViewAsType(source, R.id.people_num, "field 'mPeopleNum'", TextView.class);
    // These views only get the click handler; no field in the fragment stores them.
    view = Utils.findRequiredView(source, R.id.ib_close_live, "method 'onClick'");
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "method 'onClick'");
    view7f090383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_share, "method 'onClick'");
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_speak, "method 'onClick'");
    view7f0905c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment lives on.
    target.mVideoPlayer = null;
    target.mAnchorHead = null;
    target.mAnchorName = null;
    target.mBtnFollow = null;
    target.mActivityIcon = null;
    target.mSpeakContent = null;
    target.mSpeakRecycler = null;
    target.mSnapUp = null;
    target.mOpenLive = null;
    target.mBottomLayout = null;
    target.mSpeakLayout = null;
    target.mPeopleRecycler = null;
    target.mPeopleNum = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // fragment.
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
    view7f090364.setOnClickListener(null);
    view7f090364 = null;
    view7f0905c9.setOnClickListener(null);
    view7f0905c9 = null;
  }
}
