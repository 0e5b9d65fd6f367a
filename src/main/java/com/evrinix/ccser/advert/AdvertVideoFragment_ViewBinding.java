/*
 * Binds the views of AdvertVideoFragment's layout into its fields and sends taps on the head
 * image, the media_zhuan text and the look-details button to its onViewClicked method. The
 * constructor does every lookup at once from the source view, and unbind undoes them, so the two
 * run in that order and unbind runs only once.
 */
package com.evrinix.ccser.advert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.photoselector.video.AdVideoView;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonButton;

public class AdvertVideoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs and is null afterwards, which is how a second unbind call
   * is detected.
   */
  private AdvertVideoFragment target;

  /**
   * Clickable views are also kept here, not only on the target, so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View view2131296535;

  private View view2131296551;

  private View view2131296624;

  public AdvertVideoFragment_ViewBinding(final AdvertVideoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class, and the quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitle'", AppTitleBar.class);
    target.mImgViewpager = Utils.findRequiredViewAsType(source, R.id.img_viewpager, "field 'mImgViewpager'", AutoCarouselViewPager.class);
    target.mVideoItemPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'mVideoItemPlayer'", AdVideoView.class);
    // A clickable view is looked up first and then cast, so the same reference can be stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    view2131296624 = view;
    // The debouncing listener ignores a click that comes right after an accepted one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, and the target tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_zhuan, "field 'mMediaZhuan' and method 'onViewClicked'");
    target.mMediaZhuan = Utils.castView(view, R.id.media_zhuan, "field 'mMediaZhuan'", TextView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'mShareLayout'", LinearLayout.class);
    target.mAdName = Utils.findRequiredViewAsType(source, R.id.ad_name, "field 'mAdName'", TextView.class);
    target.mAdIntroduce = Utils.findRequiredViewAsType(source, R.id.ad_introduce, "field 'mAdIntroduce'", TextView.class);
    target.mMusicLayout = Utils.findRequiredViewAsType(source, R.id.music_layout, "field 'mMusicLayout'", LinearLayout.class);
    target.mMusicImg = Utils.findRequiredViewAsType(source, R.id.music_img, "field 'mMusicImg'", ImageView.class);
    target.mMusicName = Utils.findRequiredViewAsType(source, R.id.media_music, "field 'mMusicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_details, "field 'mLookDetails' and method 'onViewClicked'");
    target.mLookDetails = Utils.castView(view, R.id.look_details, "field 'mLookDetails'", CommonButton.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertVideoFragment target = this.target;
    // Copying target to a local lets the field be cleared before the work starts, and a second
    // call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the fragment from keeping views of a layout that is being
    // torn down.
    target.mTitle = null;
    target.mImgViewpager = null;
    target.mVideoItemPlayer = null;
    target.mIvHead = null;
    target.mMediaZhuan = null;
    target.mShareLayout = null;
    target.mAdName = null;
    target.mAdIntroduce = null;
    target.mMusicLayout = null;
    target.mMusicImg = null;
    target.mMusicName = null;
    target.mLookDetails = null;

    // Each listener is removed before its stored view is nulled, and swapping those two steps
    // would throw a NullPointerException.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
