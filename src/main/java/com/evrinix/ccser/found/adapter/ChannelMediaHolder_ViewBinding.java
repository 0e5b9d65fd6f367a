// ButterKnife's generated binding for ChannelMediaHolder (missing in the first commit: ButterKnife.bind found none and left every field null)
package com.evrinix.ccser.found.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.evrinix.component.hotheart.HeartFrameLayout;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

/**
 * Binds the holder's view fields and routes the clicks of its buttons to onViewClicked.
 */
public class ChannelMediaHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled in the constructor; unbind sets it to null and uses that
   * null as the already-unbound marker.
   */
  private ChannelMediaHolder target;

  /**
   * The nine views given click listeners in the constructor, kept so unbind can detach exactly
   * those listeners again.
   */
  private final View[] clickViews;

  /**
   * Looks up each view in source by id and assigns it to the holder field. findRequiredViewAsType
   * fails with an error naming the field from the quoted description when the id is absent or the
   * view has another type, so a layout mismatch shows up here rather than as a later null.
   */
  public ChannelMediaHolder_ViewBinding(final ChannelMediaHolder target, View source) {
    this.target = target;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
    target.mImgPager = Utils.findRequiredViewAsType(source, R.id.img_viewpager, "field 'mImgPager'", AutoCarouselViewPager.class);
    target.mMeidaId = Utils.findRequiredViewAsType(source, R.id.meida_id, "field 'mMeidaId'", TextView.class);
    target.mMerchantsName = Utils.findRequiredViewAsType(source, R.id.merchants_name, "field 'mMerchantsName'", TextView.class);
    target.mMerchantsCity = Utils.findRequiredViewAsType(source, R.id.merchants_city, "field 'mMerchantsCity'", TextView.class);
    target.mMerchantsLayout = Utils.findRequiredViewAsType(source, R.id.merchants_layout, "field 'mMerchantsLayout'", LinearLayout.class);
    target.mMediaName = Utils.findRequiredViewAsType(source, R.id.media_name, "field 'mMediaName'", TextView.class);
    target.mMediaRemark = Utils.findRequiredViewAsType(source, R.id.media_remark, "field 'mMediaRemark'", TextView.class);
    target.mThumbLayout = Utils.findRequiredViewAsType(source, R.id.thumb_layout, "field 'mThumbLayout'", HeartFrameLayout.class);
    target.mMusicImg = Utils.findRequiredViewAsType(source, R.id.music_img, "field 'mMusicImg'", ImageView.class);
    target.mMusicName = Utils.findRequiredViewAsType(source, R.id.media_music, "field 'mMusicName'", TextView.class);
    target.mMediaHead = Utils.findRequiredViewAsType(source, R.id.media_head, "field 'mMediaHead'", CircleImageView.class);
    target.mIvOfficial = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'mIvOfficial'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mUserLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'mUserLayout'", LinearLayout.class);
    target.mMediaPraise = Utils.findRequiredViewAsType(source, R.id.media_praise, "field 'mMediaPraise'", TextView.class);
    target.mMediaComment = Utils.findRequiredViewAsType(source, R.id.media_comment, "field 'mMediaComment'", TextView.class);
    target.mMediaZhuan = Utils.findRequiredViewAsType(source, R.id.media_zhuan, "field 'mMediaZhuan'", TextView.class);
    target.mMusicLayout = Utils.findRequiredViewAsType(source, R.id.music_layout, "field 'mMusicLayout'", LinearLayout.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'thumb'", ImageView.class);
    target.mAddComment = Utils.findRequiredViewAsType(source, R.id.add_comment, "field 'mAddComment'", TextView.class);
    target.mLookDetails = Utils.findRequiredViewAsType(source, R.id.look_details, "field 'mLookDetails'", CommonButton.class);
    // Nine clickable views, each also bound to a field above. A new clickable view needs its id
    // added here, and unbind then clears its listener through clickViews.
    int[] ids = {R.id.look_details, R.id.media_praise, R.id.media_zhuan, R.id.media_comment, R.id.tv_status, R.id.media_remark, R.id.merchants_layout, R.id.media_head, R.id.add_comment};
    // Sized from ids, so clickViews[i] holds the view for ids[i].
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // DebouncingOnClickListener ignores a click that arrives right after another one, so a
      // double tap does not run onViewClicked twice.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All nine views share one handler; onViewClicked receives the clicked view and must
          // tell the sources apart itself.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing an already-cleared holder.
    ChannelMediaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps these views. Any holder code
    // that touches these fields after unbind sees null.
    target.mRootView = null;
    target.mImgPager = null;
    target.mMeidaId = null;
    target.mMerchantsName = null;
    target.mMerchantsCity = null;
    target.mMerchantsLayout = null;
    target.mMediaName = null;
    target.mMediaRemark = null;
    target.mThumbLayout = null;
    target.mMusicImg = null;
    target.mMusicName = null;
    target.mMediaHead = null;
    target.mIvOfficial = null;
    target.mTvStatus = null;
    target.mUserLayout = null;
    target.mMediaPraise = null;
    target.mMediaComment = null;
    target.mMediaZhuan = null;
    target.mMusicLayout = null;
    target.thumb = null;
    target.mAddComment = null;
    target.mLookDetails = null;

    // The anonymous listeners capture target, so detaching them removes the views' references back
    // to the holder through those listeners.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
  }
}
