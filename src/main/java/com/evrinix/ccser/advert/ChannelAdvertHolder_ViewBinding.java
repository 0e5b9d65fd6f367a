/*
 * Links ChannelAdvertHolder's fields to the matching views under the given root and routes taps on
 * the details button to onViewClicked. The constructor runs once per holder and view. unbind
 * undoes all of it and may be called only once.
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
import com.evrinix.component.views.CommonButton;

public class ChannelAdvertHolder_ViewBinding implements Unbinder {
  private ChannelAdvertHolder target;

  /**
   * Holds the details button so unbind can detach its listener.
   */
  private View view2131297139;

  public ChannelAdvertHolder_ViewBinding(final ChannelAdvertHolder target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw, naming the field, when the id is absent or the view
    // has another type.
    target.mImgPager = Utils.findRequiredViewAsType(source, R.id.mImgPager, "field 'mImgPager'", AutoCarouselViewPager.class);
    target.mVideoItemPlayer = Utils.findRequiredViewAsType(source, R.id.mVideoItemPlayer, "field 'mVideoItemPlayer'", AdVideoView.class);
    target.mAdName = Utils.findRequiredViewAsType(source, R.id.mAdName, "field 'mAdName'", TextView.class);
    target.mAdIntroduce = Utils.findRequiredViewAsType(source, R.id.mAdIntroduce, "field 'mAdIntroduce'", TextView.class);
    target.mMusicImg = Utils.findRequiredViewAsType(source, R.id.mMusicImg, "field 'mMusicImg'", ImageView.class);
    target.mMusicName = Utils.findRequiredViewAsType(source, R.id.mMusicName, "field 'mMusicName'", TextView.class);
    target.mMusicLayout = Utils.findRequiredViewAsType(source, R.id.mMusicLayout, "field 'mMusicLayout'", LinearLayout.class);
    // Looked up as a plain View first because it serves both the field and the click handler, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.mLookDetails, "field 'mLookDetails' and method 'onViewClicked'");
    target.mLookDetails = Utils.castView(view, R.id.mLookDetails, "field 'mLookDetails'", CommonButton.class);
    view2131297139 = view;
    // ButterKnife's debouncing listener ignores a click arriving right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelAdvertHolder target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPager = null;
    target.mVideoItemPlayer = null;
    target.mAdName = null;
    target.mAdIntroduce = null;
    target.mMusicImg = null;
    target.mMusicName = null;
    target.mMusicLayout = null;
    target.mLookDetails = null;

    // Removing the listener stops the view from keeping a reference to the holder.
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
  }
}
