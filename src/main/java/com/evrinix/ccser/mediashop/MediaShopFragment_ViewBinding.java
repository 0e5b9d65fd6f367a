/*
 * Wires views from an inflated layout into the fields of a MediaShopFragment and routes taps on
 * seven views to that fragment's onViewClicked. The constructor runs every lookup at once against
 * the source view, assigns each result to a fragment field, and for each clickable view installs a
 * listener that forwards the tapped view. References to the clickable views are kept here so that
 * unbind can detach their listeners later. unbind may be called once: it nulls the fragment's view
 * fields, then removes and drops every listener. A second call throws.
 */
package com.evrinix.ccser.mediashop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.evrinix.ccser.R;
import com.evrinix.ccser.webkit.CommonWebView;
import com.evrinix.component.banner.widget.banner.SimpleImageBanner;
import com.evrinix.component.views.CommonListItemView;

public class MediaShopFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; its being null is how a repeated
   * unbind is detected.
   */
  private MediaShopFragment target;

  /**
   * Each of these seven fields keeps a view that received a click listener, so unbind can remove
   * it. The fragment has no field for the last one.
   */
  private View mCollarCouponView;

  private View mDrawProcessView;

  private View mTbDetailsView;

  private View mTvExchangeView;

  private View mGoShopView;

  private View mGoUseView;

  private View mGoUpgradeView;

  /**
   * Lookups run in a fixed order against source, and the first missing or wrongly typed view
   * aborts binding with an exception. In that case fields bound earlier stay assigned and no
   * unbinder is returned.
   */
  public MediaShopFragment_ViewBinding(MediaShopFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from source. The quoted text names the field in
    // that error message.
    target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'mCouponLayout'", LinearLayout.class);
    target.mCouponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'mCouponName'", TextView.class);
    target.mCouponNum = Utils.findRequiredViewAsType(source, R.id.coupon_num, "field 'mCouponNum'", TextView.class);
    target.mTaokeLayout = Utils.findRequiredViewAsType(source, R.id.taoke_layout, "field 'mTaokeLayout'", LinearLayout.class);
    target.mTaokePrice = Utils.findRequiredViewAsType(source, R.id.taoke_price, "field 'mTaokePrice'", TextView.class);
    target.mTermValidity = Utils.findRequiredViewAsType(source, R.id.term_of_validity, "field 'mTermValidity'", TextView.class);
    target.mCollarCouponLayout = Utils.findRequiredViewAsType(source, R.id.collar_coupon_layout, "field 'mCollarCouponLayout'", RelativeLayout.class);
    target.mCollarCouponNum = Utils.findRequiredViewAsType(source, R.id.collar_coupon_num, "field 'mCollarCouponNum'", QMUIRoundButton.class);
    target.mCollarCouponTime = Utils.findRequiredViewAsType(source, R.id.collar_coupon_time, "field 'mCollarCouponTime'", TextView.class);
    target.mCollarCouponPrice = Utils.findRequiredViewAsType(source, R.id.collar_coupon_price, "field 'mCollarCouponPrice'", TextView.class);
    // Clickable views are fetched untyped first, so the same view can be cast for the field,
    // stored for unbind and given a listener. The description mentions both the field and the
    // method so a missing id names both.
    view = Utils.findRequiredView(source, R.id.collar_coupon, "field 'mCollarCoupon' and method 'onViewClicked'");
    // castView throws if the view found for this id is not of the stated class.
    target.mCollarCoupon = Utils.castView(view, R.id.collar_coupon, "field 'mCollarCoupon'", QMUIRoundButton.class);
    mCollarCouponView = view;
    // The debouncing listener drops a click that arrives right after another one it has accepted,
    // so one tap does not fire onViewClicked twice. All seven listeners forward to the same
    // method, which must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCouponPeople = Utils.findRequiredViewAsType(source, R.id.coupon_people, "field 'mCouponPeople'", TextView.class);
    target.mGoodsInfo = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'mGoodsInfo'", CommonListItemView.class);
    target.mVolumeLayout = Utils.findRequiredViewAsType(source, R.id.volume_layout, "field 'mVolumeLayout'", LinearLayout.class);
    target.mMoneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'mMoneyLayout'", RelativeLayout.class);
    target.mValueMoney = Utils.findRequiredViewAsType(source, R.id.value_money, "field 'mValueMoney'", TextView.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'mPriceLayout'", LinearLayout.class);
    target.mCouponExchange = Utils.findRequiredViewAsType(source, R.id.coupon_exchange, "field 'mCouponExchange'", LinearLayout.class);
    target.mExchangeLayout = Utils.findRequiredViewAsType(source, R.id.exchange_layout, "field 'mExchangeLayout'", LinearLayout.class);
    // Same pattern for the process-steps label. Its tap reaches the fragment's onViewClicked with
    // this view as argument.
    view = Utils.findRequiredView(source, R.id.draw_process, "field 'mDrawProcess' and method 'onViewClicked'");
    target.mDrawProcess = Utils.castView(view, R.id.draw_process, "field 'mDrawProcess'", TextView.class);
    mDrawProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    // Clickable details label, bound the same way and kept in mTbDetailsView for unbind.
    view = Utils.findRequiredView(source, R.id.tb_details, "field 'mTbDetails' and method 'onViewClicked'");
    target.mTbDetails = Utils.castView(view, R.id.tb_details, "field 'mTbDetails'", TextView.class);
    mTbDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable exchange label, bound the same way and kept in mTvExchangeView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'mTvExchange' and method 'onViewClicked'");
    target.mTvExchange = Utils.castView(view, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
    mTvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner is bound by type alone. Its image content and paging are set up by the fragment,
    // not here.
    target.mSimpleImageBanner = Utils.findRequiredViewAsType(source, R.id.sib_simple_usage, "field 'mSimpleImageBanner'", SimpleImageBanner.class);
    target.mWaresPrice = Utils.findRequiredViewAsType(source, R.id.wares_price, "field 'mWaresPrice'", TextView.class);
    target.mTvLowPrice = Utils.findRequiredViewAsType(source, R.id.tv_low_price, "field 'mTvLowPrice'", TextView.class);
    target.mWaresSalesVolume = Utils.findRequiredViewAsType(source, R.id.wares_sales_volume, "field 'mWaresSalesVolume'", TextView.class);
    target.mWaresIntroduce = Utils.findRequiredViewAsType(source, R.id.wares_introduce, "field 'mWaresIntroduce'", TextView.class);
    target.mLabelFlowlayout = Utils.findRequiredViewAsType(source, R.id.label_flowlayout, "field 'mLabelFlowlayout'", TagFlowLayout.class);
    // Clickable shop button, bound the same way and kept in mGoShopView for unbind.
    view = Utils.findRequiredView(source, R.id.go_shop, "field 'mGoShop' and method 'onViewClicked'");
    target.mGoShop = Utils.castView(view, R.id.go_shop, "field 'mGoShop'", TextView.class);
    mGoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVolumeExplain = Utils.findRequiredViewAsType(source, R.id.volume_explain, "field 'mVolumeExplain'", TextView.class);
    target.mItemRecommend = Utils.findRequiredViewAsType(source, R.id.item_recommend, "field 'mItemRecommend'", CommonListItemView.class);
    target.mRecommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'mRecommendLayout'", LinearLayout.class);
    target.mGoodsRecommendRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recommend_recycler, "field 'mGoodsRecommendRecycler'", RecyclerView.class);
    // The web view is bound as a plain field, and nothing here loads content into it or releases
    // it on unbind.
    target.mGoodsWeb = Utils.findRequiredViewAsType(source, R.id.goods_content, "field 'mGoodsWeb'", CommonWebView.class);
    target.mGoodsDetailsLayout = Utils.findRequiredViewAsType(source, R.id.goods_details_layout, "field 'mGoodsDetailsLayout'", LinearLayout.class);
    target.mBottomWaresprice = Utils.findRequiredViewAsType(source, R.id.bottom_wares_price, "field 'mBottomWaresprice'", TextView.class);
    target.mBottomLowPrice = Utils.findRequiredViewAsType(source, R.id.bottom_low_price, "field 'mBottomLowPrice'", TextView.class);
    // The field name and the layout id differ. The id is what must exist in the layout; the field
    // name only appears in the error text.
    target.mGradeLayout = Utils.findRequiredViewAsType(source, R.id.insufficient_grade_layout, "field 'mGradeLayout'", RelativeLayout.class);
    target.mCountDownLayout = Utils.findRequiredViewAsType(source, R.id.count_down_layout, "field 'mCountDownLayout'", LinearLayout.class);
    target.mTvGoTb = Utils.findRequiredViewAsType(source, R.id.tv_go_tb, "field 'mTvGoTb'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    target.mTvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'mTvMin'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    // Clickable use button, bound the same way and kept in mGoUseView for unbind.
    view = Utils.findRequiredView(source, R.id.go_use, "field 'mGoUse' and method 'onViewClicked'");
    target.mGoUse = Utils.castView(view, R.id.go_use, "field 'mGoUse'", TextView.class);
    mGoUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    // This view gets a click listener but no fragment field, so its description mentions only the
    // method and only this class holds the reference.
    view = Utils.findRequiredView(source, R.id.go_upgrade, "method 'onViewClicked'");
    mGoUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once, after the fragment is done with these views; fields on the fragment
   * become null, so later code there must not touch them.
   */
  @Override
  public void unbind() {
    MediaShopFragment target = this.target;
    // Guards against a second call: target is null after the first unbind, so the repeat throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step fails, a second call is still
    // rejected.
    this.target = null;

    // Each field assigned in the constructor is set back to null here, one per binding, including
    // the clickable ones whose views were cast into fields.
    target.mCouponLayout = null;
    target.mCouponName = null;
    target.mCouponNum = null;
    target.mTaokeLayout = null;
    target.mTaokePrice = null;
    target.mTermValidity = null;
    target.mCollarCouponLayout = null;
    target.mCollarCouponNum = null;
    target.mCollarCouponTime = null;
    target.mCollarCouponPrice = null;
    target.mCollarCoupon = null;
    target.mCouponPeople = null;
    target.mGoodsInfo = null;
    target.mVolumeLayout = null;
    target.mMoneyLayout = null;
    target.mValueMoney = null;
    target.mPriceLayout = null;
    target.mCouponExchange = null;
    target.mExchangeLayout = null;
    target.mDrawProcess = null;
    target.mBottomLayout = null;
    target.mTbDetails = null;
    target.mTvExchange = null;
    target.mSimpleImageBanner = null;
    target.mWaresPrice = null;
    target.mTvLowPrice = null;
    target.mWaresSalesVolume = null;
    target.mWaresIntroduce = null;
    target.mLabelFlowlayout = null;
    target.mGoShop = null;
    target.mVolumeExplain = null;
    target.mItemRecommend = null;
    target.mRecommendLayout = null;
    target.mGoodsRecommendRecycler = null;
    target.mGoodsWeb = null;
    target.mGoodsDetailsLayout = null;
    target.mBottomWaresprice = null;
    target.mBottomLowPrice = null;
    target.mGradeLayout = null;
    target.mCountDownLayout = null;
    target.mTvGoTb = null;
    target.mTvDay = null;
    target.mTvHour = null;
    target.mTvMin = null;
    target.mTvSecond = null;
    target.mGoUse = null;
    target.mTip = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back at the fragment.
    mCollarCouponView.setOnClickListener(null);
    mCollarCouponView = null;
    mDrawProcessView.setOnClickListener(null);
    mDrawProcessView = null;
    mTbDetailsView.setOnClickListener(null);
    mTbDetailsView = null;
    mTvExchangeView.setOnClickListener(null);
    mTvExchangeView = null;
    mGoShopView.setOnClickListener(null);
    mGoShopView = null;
    mGoUseView.setOnClickListener(null);
    mGoUseView = null;
    // Last of the seven: the upgrade view, which had no fragment field, is detached through the
    // only reference to it.
    mGoUpgradeView.setOnClickListener(null);
    mGoUpgradeView = null;
  }
}
