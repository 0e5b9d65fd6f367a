/*
 * Binds MediaOwnerFragment's view fields to the views in an inflated layout and routes clicks on
 * six of those views to the fragment's onViewClicked, then undoes both in unbind. The constructor
 * looks up each id under source, checks its type and assigns it to the matching field on the
 * target. For the six clickable views it also keeps the view in a private field here so unbind can
 * detach the listener later. The back and media-more views have no fragment field and are
 * reachable only through these private fields. The constructor must run before the fragment uses
 * its fields, and unbind may be called only once.
 */
package com.evrinix.ccser.othershome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonListItemView;
import com.google.android.material.appbar.AppBarLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

/**
 * Wires MediaOwnerFragment's @BindView fields and its six click targets to onViewClicked.
 */
public class MediaOwnerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MediaOwnerFragment target;

  /**
   * Views that carry a click listener from this class, kept so unbind can clear the listener; each
   * is set once in the constructor.
   */
  private View ibMoreView;
  private View btnMessageView;
  private View btnFollowView;
  private View toolbarFollowView;
  private View ibBackView;
  private View mediaMoreView;

  @UiThread
  public MediaOwnerFragment_ViewBinding(MediaOwnerFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the stated
    // class; the quoted text names the field in that error.
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mTitleLayoyt = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayoyt'", RelativeLayout.class);
    // Clickable views that also have a field are fetched once as a plain View and then cast, so
    // the same reference is both stored on the fragment and given the listener.
    view = Utils.findRequiredView(source, R.id.ib_more, "field 'mIbMore' and method 'onViewClicked'");
    target.mIbMore = Utils.castView(view, R.id.ib_more, "field 'mIbMore'", ImageView.class);
    ibMoreView = view;
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables on a later main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same method, so the fragment must tell the views apart by
        // clickedView's id; each listener captures the constructor's target parameter.
        target.onViewClicked(clickedView);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'mBgImg'", ImageView.class);
    target.mToolbartTtle = Utils.findRequiredViewAsType(source, R.id.toolbar_titletv, "field 'mToolbartTtle'", TextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", CircleImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mMediaName = Utils.findRequiredViewAsType(source, R.id.media_name, "field 'mMediaName'", TextView.class);
    target.mMediaOffice = Utils.findRequiredViewAsType(source, R.id.media_office, "field 'mMediaOffice'", TextView.class);
    target.mMediaSign = Utils.findRequiredViewAsType(source, R.id.media_sign, "field 'mMediaSign'", TextView.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", LinearLayout.class);
    target.mAddressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'mAddressName'", TextView.class);
    target.mIndustryName = Utils.findRequiredViewAsType(source, R.id.industry_name, "field 'mIndustryName'", TextView.class);
    target.mNavigationLayout = Utils.findRequiredViewAsType(source, R.id.navigation_layout, "field 'mNavigationLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'onViewClicked'");
    target.mBtnFollow = Utils.castView(view, R.id.btn_follow, "field 'mBtnFollow'", TextView.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'mBtnMessage' and method 'onViewClicked'");
    target.mBtnMessage = Utils.castView(view, R.id.btn_message, "field 'mBtnMessage'", ImageView.class);
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_follow, "field 'mToolbarFollow' and method 'onViewClicked'");
    target.mToolbarFollow = Utils.castView(view, R.id.toolbar_follow, "field 'mToolbarFollow'", TextView.class);
    toolbarFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvOfficial = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'mIvOfficial'", ImageView.class);
    target.mCertificationLayout = Utils.findRequiredViewAsType(source, R.id.certification_layout, "field 'mCertificationLayout'", RelativeLayout.class);
    target.mReleaseCont = Utils.findRequiredViewAsType(source, R.id.release_cont, "field 'mReleaseCont'", CommonListItemView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", CardView.class);
    target.mInterestLayout = Utils.findRequiredViewAsType(source, R.id.interest_layout, "field 'mInterestLayout'", LinearLayout.class);
    target.mInterestedRecycler = Utils.findRequiredViewAsType(source, R.id.interested_recycler, "field 'mInterestedRecycler'", RecyclerView.class);
    target.mFollowNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'mFollowNum'", TextView.class);
    target.mPraiseNum = Utils.findRequiredViewAsType(source, R.id.praise_num, "field 'mPraiseNum'", TextView.class);
    target.mShareNum = Utils.findRequiredViewAsType(source, R.id.share_num, "field 'mShareNum'", TextView.class);
    // The back button has only a click binding and no fragment field, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same as the back button: listener only, with the view kept just here for unbind.
    view = Utils.findRequiredView(source, R.id.media_more, "method 'onViewClicked'");
    mediaMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // fragment.
    MediaOwnerFragment target = this.target;
    // A second unbind finds target already null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarLayout = null;
    target.mTitleLayoyt = null;
    target.mIbMore = null;
    target.mToolbar = null;
    target.mBgImg = null;
    target.mToolbartTtle = null;
    target.mToolbarHead = null;
    target.mIvHead = null;
    target.mMediaName = null;
    target.mMediaOffice = null;
    target.mMediaSign = null;
    target.mAddressLayout = null;
    target.mAddressName = null;
    target.mIndustryName = null;
    target.mNavigationLayout = null;
    target.mBtnFollow = null;
    target.mBtnMessage = null;
    target.mToolbarFollow = null;
    target.mIvOfficial = null;
    target.mCertificationLayout = null;
    target.mReleaseCont = null;
    target.mBottomLayout = null;
    target.mInterestLayout = null;
    target.mInterestedRecycler = null;
    target.mFollowNum = null;
    target.mPraiseNum = null;
    target.mShareNum = null;

    // Removing each listener drops the views' reference to the captured fragment; these six fields
    // are non-null here because the constructor either set every one or threw.
    ibMoreView.setOnClickListener(null);
    ibMoreView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    toolbarFollowView.setOnClickListener(null);
    toolbarFollowView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    mediaMoreView.setOnClickListener(null);
    mediaMoreView = null;
  }
}
