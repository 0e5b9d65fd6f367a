/*
 * Binds the views of the fragment_mediashop layout to typed, non-null fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind, which looks up every listed ID in a fixed order and then hands the results to the private
 * constructor. bind may also be called directly on a tree that already exists. A layout that lacks
 * any of these IDs makes bind throw instead of returning a partial binding, so a built instance
 * always carries every field. The object holds only view references and keeps no other state.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.evrinix.ccser.R;
import com.evrinix.ccser.webkit.CommonWebView;
import com.evrinix.component.banner.widget.banner.SimpleImageBanner;
import com.evrinix.component.views.CommonListItemView;

public final class FragmentMediashopBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the tree root to RelativeLayout before
   * storing it, so the layout's top element must be that class or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is assigned exactly once in the constructor, from a lookup in bind
   * that has already passed its null check, so none of them is null on a built instance. Being
   * final, the fields cannot be re-pointed; to reach a new view tree, call bind or inflate again.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView bottomLowPrice;

  @NonNull
  public final TextView bottomWaresPrice;

  @NonNull
  public final QMUIRoundButton collarCoupon;

  @NonNull
  public final RelativeLayout collarCouponLayout;

  @NonNull
  public final QMUIRoundButton collarCouponNum;

  @NonNull
  public final TextView collarCouponPrice;

  @NonNull
  public final TextView collarCouponTime;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final LinearLayout couponExchange;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponNum;

  @NonNull
  public final TextView couponPeople;

  @NonNull
  public final TextView drawProcess;

  @NonNull
  public final LinearLayout exchangeLayout;

  @NonNull
  public final TextView goShop;

  @NonNull
  public final TextView goUpgrade;

  @NonNull
  public final TextView goUse;

  @NonNull
  public final CommonWebView goodsContent;

  @NonNull
  public final LinearLayout goodsDetailsLayout;

  @NonNull
  public final CommonListItemView goodsInfo;

  @NonNull
  public final RecyclerView goodsRecommendRecycler;

  @NonNull
  public final RelativeLayout insufficientGradeLayout;

  @NonNull
  public final CommonListItemView itemRecommend;

  @NonNull
  public final TagFlowLayout labelFlowlayout;

  @NonNull
  public final RelativeLayout moneyLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final SimpleImageBanner sibSimpleUsage;

  @NonNull
  public final LinearLayout taokeLayout;

  @NonNull
  public final TextView taokePrice;

  @NonNull
  public final TextView tbDetails;

  @NonNull
  public final TextView termOfValidity;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGoTb;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView valueMoney;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView volumeExplain;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final TextView waresIntroduce;

  @NonNull
  public final TextView waresPrice;

  @NonNull
  public final TextView waresSalesVolume;

  /**
   * Private, so bind is the only way to build an instance. Most parameters share the type
   * TextView, so the argument order in bind's constructor call must match this list exactly;
   * swapping two of them would still compile but would wire each field to the wrong widget.
   */
  private FragmentMediashopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView bottomLowPrice,
      @NonNull TextView bottomWaresPrice, @NonNull QMUIRoundButton collarCoupon,
      @NonNull RelativeLayout collarCouponLayout, @NonNull QMUIRoundButton collarCouponNum,
      @NonNull TextView collarCouponPrice, @NonNull TextView collarCouponTime,
      @NonNull LinearLayout countDownLayout, @NonNull LinearLayout couponExchange,
      @NonNull LinearLayout couponLayout, @NonNull TextView couponName, @NonNull TextView couponNum,
      @NonNull TextView couponPeople, @NonNull TextView drawProcess,
      @NonNull LinearLayout exchangeLayout, @NonNull TextView goShop, @NonNull TextView goUpgrade,
      @NonNull TextView goUse, @NonNull CommonWebView goodsContent,
      @NonNull LinearLayout goodsDetailsLayout, @NonNull CommonListItemView goodsInfo,
      @NonNull RecyclerView goodsRecommendRecycler,
      @NonNull RelativeLayout insufficientGradeLayout, @NonNull CommonListItemView itemRecommend,
      @NonNull TagFlowLayout labelFlowlayout, @NonNull RelativeLayout moneyLayout,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout recommendLayout,
      @NonNull SimpleImageBanner sibSimpleUsage, @NonNull LinearLayout taokeLayout,
      @NonNull TextView taokePrice, @NonNull TextView tbDetails, @NonNull TextView termOfValidity,
      @NonNull TextView tip, @NonNull TextView tvDay, @NonNull TextView tvExchange,
      @NonNull TextView tvGoTb, @NonNull TextView tvHour, @NonNull TextView tvLowPrice,
      @NonNull TextView tvMin, @NonNull TextView tvSecond, @NonNull TextView valueMoney,
      @NonNull View viewLine, @NonNull TextView volumeExplain,
      @NonNull LinearLayout volumeLayout, @NonNull TextView waresIntroduce,
      @NonNull TextView waresPrice, @NonNull TextView waresSalesVolume) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLowPrice = bottomLowPrice;
    this.bottomWaresPrice = bottomWaresPrice;
    this.collarCoupon = collarCoupon;
    this.collarCouponLayout = collarCouponLayout;
    this.collarCouponNum = collarCouponNum;
    this.collarCouponPrice = collarCouponPrice;
    this.collarCouponTime = collarCouponTime;
    this.countDownLayout = countDownLayout;
    this.couponExchange = couponExchange;
    this.couponLayout = couponLayout;
    this.couponName = couponName;
    this.couponNum = couponNum;
    this.couponPeople = couponPeople;
    this.drawProcess = drawProcess;
    this.exchangeLayout = exchangeLayout;
    this.goShop = goShop;
    this.goUpgrade = goUpgrade;
    this.goUse = goUse;
    this.goodsContent = goodsContent;
    this.goodsDetailsLayout = goodsDetailsLayout;
    this.goodsInfo = goodsInfo;
    this.goodsRecommendRecycler = goodsRecommendRecycler;
    this.insufficientGradeLayout = insufficientGradeLayout;
    this.itemRecommend = itemRecommend;
    this.labelFlowlayout = labelFlowlayout;
    this.moneyLayout = moneyLayout;
    this.priceLayout = priceLayout;
    this.recommendLayout = recommendLayout;
    this.sibSimpleUsage = sibSimpleUsage;
    this.taokeLayout = taokeLayout;
    this.taokePrice = taokePrice;
    this.tbDetails = tbDetails;
    this.termOfValidity = termOfValidity;
    this.tip = tip;
    this.tvDay = tvDay;
    this.tvExchange = tvExchange;
    this.tvGoTb = tvGoTb;
    this.tvHour = tvHour;
    this.tvLowPrice = tvLowPrice;
    this.tvMin = tvMin;
    this.tvSecond = tvSecond;
    this.valueMoney = valueMoney;
    this.viewLine = viewLine;
    this.volumeExplain = volumeExplain;
    this.volumeLayout = volumeLayout;
    this.waresIntroduce = waresIntroduce;
    this.waresPrice = waresPrice;
    this.waresSalesVolume = waresSalesVolume;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root's
   * layout-specific API without a cast. It returns the same object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which leaves the root view's layout_ attributes without a parent to
   * build LayoutParams from. The caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentMediashopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. The parent, when given, supplies LayoutParams
   * for the root even when attachToParent is false.
   */
  @NonNull
  public static FragmentMediashopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attach set to true it would return the
    // parent rather than the new root, and bind needs the root itself. Attaching is done by hand
    // below instead.
    View root = inflater.inflate(R.layout.fragment_mediashop, parent, false);
    // When attachToParent is true the parent must be non-null; with a null parent this call throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view throws from bind here. If attachToParent was true, the root has already
    // been added to the parent by then.
    return bind(root);
  }

  /**
   * Works on any tree whose root is the layout's RelativeLayout, whether just inflated or built
   * earlier. Lookups run from bottom_layout to wares_sales_volume in the order written, each with
   * findViewById on the root, which searches the root and all its descendants and returns the
   * first match. A view of the wrong class at an ID ends in ClassCastException from the typed
   * assignment, not in the missing-view report.
   */
  @NonNull
  public static FragmentMediashopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Each failed check leaves the labelled block with break, skipping the constructor call and
    // falling through to the throw below. id still holds the ID of the check that failed, because
    // it is rewritten just before each lookup and never afterwards.
    missingId: {
      // Example: if collar_coupon were absent but bottom_layout, bottom_low_price and
      // bottom_wares_price were present, the first three checks pass, the fourth breaks with id
      // equal to R.id.collar_coupon, and the remaining lookups never run.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_low_price;
      TextView bottomLowPrice = rootView.findViewById(id);
      if (bottomLowPrice == null) {
        break missingId;
      }

      id = R.id.bottom_wares_price;
      TextView bottomWaresPrice = rootView.findViewById(id);
      if (bottomWaresPrice == null) {
        break missingId;
      }

      id = R.id.collar_coupon;
      QMUIRoundButton collarCoupon = rootView.findViewById(id);
      if (collarCoupon == null) {
        break missingId;
      }

      id = R.id.collar_coupon_layout;
      RelativeLayout collarCouponLayout = rootView.findViewById(id);
      if (collarCouponLayout == null) {
        break missingId;
      }

      id = R.id.collar_coupon_num;
      QMUIRoundButton collarCouponNum = rootView.findViewById(id);
      if (collarCouponNum == null) {
        break missingId;
      }

      id = R.id.collar_coupon_price;
      TextView collarCouponPrice = rootView.findViewById(id);
      if (collarCouponPrice == null) {
        break missingId;
      }

      id = R.id.collar_coupon_time;
      TextView collarCouponTime = rootView.findViewById(id);
      if (collarCouponTime == null) {
        break missingId;
      }

      id = R.id.count_down_layout;
      LinearLayout countDownLayout = rootView.findViewById(id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.coupon_exchange;
      LinearLayout couponExchange = rootView.findViewById(id);
      if (couponExchange == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = rootView.findViewById(id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.coupon_num;
      TextView couponNum = rootView.findViewById(id);
      if (couponNum == null) {
        break missingId;
      }

      id = R.id.coupon_people;
      TextView couponPeople = rootView.findViewById(id);
      if (couponPeople == null) {
        break missingId;
      }

      id = R.id.draw_process;
      TextView drawProcess = rootView.findViewById(id);
      if (drawProcess == null) {
        break missingId;
      }

      id = R.id.exchange_layout;
      LinearLayout exchangeLayout = rootView.findViewById(id);
      if (exchangeLayout == null) {
        break missingId;
      }

      id = R.id.go_shop;
      TextView goShop = rootView.findViewById(id);
      if (goShop == null) {
        break missingId;
      }

      id = R.id.go_upgrade;
      TextView goUpgrade = rootView.findViewById(id);
      if (goUpgrade == null) {
        break missingId;
      }

      id = R.id.go_use;
      TextView goUse = rootView.findViewById(id);
      if (goUse == null) {
        break missingId;
      }

      // goods_content must hold a CommonWebView or a subclass; a view of a different class there
      // fails the typed assignment with ClassCastException rather than taking the break.
      id = R.id.goods_content;
      CommonWebView goodsContent = rootView.findViewById(id);
      if (goodsContent == null) {
        break missingId;
      }

      id = R.id.goods_details_layout;
      LinearLayout goodsDetailsLayout = rootView.findViewById(id);
      if (goodsDetailsLayout == null) {
        break missingId;
      }

      id = R.id.goods_info;
      CommonListItemView goodsInfo = rootView.findViewById(id);
      if (goodsInfo == null) {
        break missingId;
      }

      // bind only locates this RecyclerView and sets no adapter or layout manager on it. The same
      // holds for every view here, as nothing in this class changes view state.
      id = R.id.goods_recommend_recycler;
      RecyclerView goodsRecommendRecycler = rootView.findViewById(id);
      if (goodsRecommendRecycler == null) {
        break missingId;
      }

      id = R.id.insufficient_grade_layout;
      RelativeLayout insufficientGradeLayout = rootView.findViewById(id);
      if (insufficientGradeLayout == null) {
        break missingId;
      }

      id = R.id.item_recommend;
      CommonListItemView itemRecommend = rootView.findViewById(id);
      if (itemRecommend == null) {
        break missingId;
      }

      id = R.id.label_flowlayout;
      TagFlowLayout labelFlowlayout = rootView.findViewById(id);
      if (labelFlowlayout == null) {
        break missingId;
      }

      id = R.id.money_layout;
      RelativeLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      LinearLayout recommendLayout = rootView.findViewById(id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.sib_simple_usage;
      SimpleImageBanner sibSimpleUsage = rootView.findViewById(id);
      if (sibSimpleUsage == null) {
        break missingId;
      }

      id = R.id.taoke_layout;
      LinearLayout taokeLayout = rootView.findViewById(id);
      if (taokeLayout == null) {
        break missingId;
      }

      id = R.id.taoke_price;
      TextView taokePrice = rootView.findViewById(id);
      if (taokePrice == null) {
        break missingId;
      }

      id = R.id.tb_details;
      TextView tbDetails = rootView.findViewById(id);
      if (tbDetails == null) {
        break missingId;
      }

      id = R.id.term_of_validity;
      TextView termOfValidity = rootView.findViewById(id);
      if (termOfValidity == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_go_tb;
      TextView tvGoTb = rootView.findViewById(id);
      if (tvGoTb == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_low_price;
      TextView tvLowPrice = rootView.findViewById(id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.value_money;
      TextView valueMoney = rootView.findViewById(id);
      if (valueMoney == null) {
        break missingId;
      }

      // The declared type here is plain View, so this check can fail only when the ID is absent,
      // never because of the view's class.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.volume_explain;
      TextView volumeExplain = rootView.findViewById(id);
      if (volumeExplain == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      LinearLayout volumeLayout = rootView.findViewById(id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.wares_introduce;
      TextView waresIntroduce = rootView.findViewById(id);
      if (waresIntroduce == null) {
        break missingId;
      }

      id = R.id.wares_price;
      TextView waresPrice = rootView.findViewById(id);
      if (waresPrice == null) {
        break missingId;
      }

      // Last check; getting past it means all 49 lookups succeeded and every local passed to the
      // constructor is non-null.
      id = R.id.wares_sales_volume;
      TextView waresSalesVolume = rootView.findViewById(id);
      if (waresSalesVolume == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A root of another class throws
      // ClassCastException here, after all the child lookups have already passed.
      return new FragmentMediashopBinding((RelativeLayout) rootView, bottomLayout, bottomLowPrice,
          bottomWaresPrice, collarCoupon, collarCouponLayout, collarCouponNum, collarCouponPrice,
          collarCouponTime, countDownLayout, couponExchange, couponLayout, couponName, couponNum,
          couponPeople, drawProcess, exchangeLayout, goShop, goUpgrade, goUse, goodsContent,
          goodsDetailsLayout, goodsInfo, goodsRecommendRecycler, insufficientGradeLayout,
          itemRecommend, labelFlowlayout, moneyLayout, priceLayout, recommendLayout,
          sibSimpleUsage, taokeLayout, taokePrice, tbDetails, termOfValidity, tip, tvDay,
          tvExchange, tvGoTb, tvHour, tvLowPrice, tvMin, tvSecond, valueMoney, viewLine,
          volumeExplain, volumeLayout, waresIntroduce, waresPrice, waresSalesVolume);
    }
    // Reached only through a break. getResourceName turns the numeric ID back into its
    // package:type/entry form, so the message names the missing entry, for example ending in
    // id/collar_coupon in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes the failure show at bind time, naming the ID, instead of as a later null
    // dereference on one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
