/*
 * Looks up the views of one media list row inside a root view, stores them in a
 * MediaPreviewHolder's fields, and wires seven of them to the holder's onViewClicked(View). Each
 * listener passes the tapped view so the holder can switch on its id. unbind() reverses the
 * constructor: it clears every field it set and detaches the seven listeners, and it can run only
 * once.
 */
package com.evrinix.ccser.videoplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;

public class MediaPreviewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value marks the binding as already released.
   */
  private MediaPreviewHolder target;

  /**
   * Each of these seven views is held only so unbind() can remove its click listener. Six of them
   * are also stored in a holder field; the back view is not.
   */
  private View statusView;

  private View remarkView;

  private View praiseView;

  private View forwardView;

  private View commentView;

  private View addCommentView;

  private View backView;

  public MediaPreviewHolder_ViewBinding(final MediaPreviewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here with the quoted field description, so a
    // mismatched layout fails as soon as the row is created.
    target.mImgPager = Utils.findRequiredViewAsType(source, 2131296915, "field 'mImgPager'", AutoCarouselViewPager.class);
    target.mAliPlayer = Utils.findRequiredViewAsType(source, 2131296364, "field 'mAliPlayer'", AliyunVodPlayerView.class);
    target.mMediaName = Utils.findRequiredViewAsType(source, 2131297206, "field 'mMediaName'", TextView.class);
    // One lookup feeds both the field and the listener. castView checks the type in the same way
    // findRequiredViewAsType does.
    view = Utils.findRequiredView(source, 2131297958, "field 'mTvStatus' and method 'onViewClicked'");
    target.mTvStatus = Utils.castView(view, 2131297958, "field 'mTvStatus'", TextView.class);
    statusView = view;
    // The listener forwards p0, the clicked view, because the holder dispatches on view.getId().
    // DebouncingOnClickListener filters repeated clicks before the holder's own throttle is
    // reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297211, "field 'mMediaRemark' and method 'onViewClicked'");
    target.mMediaRemark = Utils.castView(view, 2131297211, "field 'mMediaRemark'", TextView.class);
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMusicImg = Utils.findRequiredViewAsType(source, 2131297265, "field 'mMusicImg'", ImageView.class);
    target.mMusicName = Utils.findRequiredViewAsType(source, 2131297205, "field 'mMusicName'", TextView.class);
    target.mMusicLayout = Utils.findRequiredViewAsType(source, 2131297266, "field 'mMusicLayout'", LinearLayout.class);
    target.mMediaHead = Utils.findRequiredViewAsType(source, 2131297203, "field 'mMediaHead'", ImageView.class);
    target.mIvOfficial = Utils.findRequiredViewAsType(source, 2131297040, "field 'mIvOfficial'", ImageView.class);
    view = Utils.findRequiredView(source, 2131297209, "field 'mMediaPraise' and method 'onViewClicked'");
    target.mMediaPraise = Utils.castView(view, 2131297209, "field 'mMediaPraise'", TextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297214, "field 'mMediaZhuan' and method 'onViewClicked'");
    target.mMediaZhuan = Utils.castView(view, 2131297214, "field 'mMediaZhuan'", TextView.class);
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297201, "field 'mMediaComment' and method 'onViewClicked'");
    target.mMediaComment = Utils.castView(view, 2131297201, "field 'mMediaComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296350, "field 'mAddComment' and method 'onViewClicked'");
    target.mAddComment = Utils.castView(view, 2131296350, "field 'mAddComment'", TextView.class);
    addCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMeidaId = Utils.findRequiredViewAsType(source, 2131297215, "field 'mMeidaId'", TextView.class);
    // The back view is bound only for its click and has no holder field.
    view = Utils.findRequiredView(source, 2131296818, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MediaPreviewHolder target = this.target;
    // Calling unbind() a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPager = null;
    target.mAliPlayer = null;
    target.mMediaName = null;
    target.mTvStatus = null;
    target.mMediaRemark = null;
    target.mMusicImg = null;
    target.mMusicName = null;
    target.mMusicLayout = null;
    target.mMediaHead = null;
    target.mIvOfficial = null;
    target.mMediaPraise = null;
    target.mMediaZhuan = null;
    target.mMediaComment = null;
    target.mAddComment = null;
    target.mMeidaId = null;

    // Listeners are removed after the fields are cleared. Each anonymous listener captures the
    // holder, so detaching them lets the held views drop that reference.
    statusView.setOnClickListener(null);
    statusView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    addCommentView.setOnClickListener(null);
    addCommentView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
