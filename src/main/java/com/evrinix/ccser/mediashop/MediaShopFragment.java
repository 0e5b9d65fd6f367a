/*
 * Shows the detail screen for one goods item that arrives as a parcelable through launch, and lays
 * it out for one of four goods types: plain goods (0), points exchange (2), member card or voucher
 * (3), and coupon (4). onViewCreated binds the views, builds the image banner and the horizontal
 * recommendation list, then calls initData to fill prices, tags and the type-specific section, and
 * setGoodsRecommend to fill the list. Clicks either claim coupons, confirm point exchanges, or
 * leave for an external store app through goGoodsMall, which uses the bean's jupurl, goodsId and
 * pid. Two RxJava interval subscriptions run on the UI thread: one counts down to the member
 * card's countDown, the other closes the claim-progress popup after three seconds. Clicking a
 * recommended item fetches that item's details and launches this same fragment again with a new
 * bean.
 */
package com.evrinix.ccser.mediashop;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.mediashop.adapter.GoodsRecommendAdapter;
import com.evrinix.ccser.mediashop.bean.CardVoucherBean;
import com.evrinix.ccser.mediashop.bean.MediaGoodsBean;
import com.evrinix.ccser.share.bean.InvitationBean;
import com.evrinix.ccser.user.bean.ProfileBean;
import com.evrinix.ccser.user.cardbag.CardVoucherStoreFragment;
import com.evrinix.ccser.user.myview.usergrowth.bean.GradeBean;
import com.evrinix.ccser.user.myview.usergrowth.bean.IntegralGoodsBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.webkit.CommonWebView;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.ccser.webkit.javascript.JavaScriptInterface;
import com.evrinix.ccser.webkit.utill.JumperUtils;
import com.evrinix.component.banner.widget.banner.BannerItem;
import com.evrinix.component.banner.widget.banner.SimpleImageBanner;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.utils.ScreenUtils;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CommonListItemView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MediaShopFragment extends BaseFragment implements BaseRecyclerAdapter.onItemClickListener {
    private static final String TAG = "MediaShopFragment";
    @BindView(R.id.sib_simple_usage)
    SimpleImageBanner mSimpleImageBanner;
    @BindView(R.id.tb_details)
    TextView mTbDetails;
    @BindView(R.id.collar_coupon)
    QMUIRoundButton mCollarCoupon;
    @BindView(R.id.collar_coupon_layout)
    RelativeLayout mCollarCouponLayout;
    @BindView(R.id.collar_coupon_time)
    TextView mCollarCouponTime;
    @BindView(R.id.collar_coupon_num)
    QMUIRoundButton mCollarCouponNum;
    @BindView(R.id.collar_coupon_price)
    TextView mCollarCouponPrice;
    @BindView(R.id.exchange_layout)
    LinearLayout mExchangeLayout;
    private AppTitleBar mTitleBar;
    @BindView(R.id.price_layout)
    LinearLayout mPriceLayout;
    @BindView(R.id.taoke_layout)
    LinearLayout mTaokeLayout;
    @BindView(R.id.draw_process)
    TextView mDrawProcess;
    @BindView(R.id.goods_info)
    CommonListItemView mGoodsInfo;
    @BindView(R.id.goods_content)
    CommonWebView mGoodsWeb;
    @BindView(R.id.insufficient_grade_layout)
    RelativeLayout mGradeLayout;
    @BindView(R.id.item_recommend)
    CommonListItemView mItemRecommend;
    @BindView(R.id.recommend_layout)
    LinearLayout mRecommendLayout;
    @BindView(R.id.goods_details_layout)
    LinearLayout mGoodsDetailsLayout;
    @BindView(R.id.label_flowlayout)
    TagFlowLayout mLabelFlowlayout;
    @BindView(R.id.volume_layout)
    LinearLayout mVolumeLayout;
    @BindView(R.id.go_shop)
    TextView mGoShop;
    private MediaGoodsBean mMediaGoodsBean;
    @BindView(R.id.bottom_wares_price)
    TextView mBottomWaresprice;
    @BindView(R.id.wares_sales_volume)
    TextView mWaresSalesVolume;
    @BindView(R.id.wares_introduce)
    TextView mWaresIntroduce;
    @BindView(R.id.bottom_low_price)
    TextView mBottomLowPrice;
    @BindView(R.id.goods_recommend_recycler)
    RecyclerView mGoodsRecommendRecycler;
    @BindView(R.id.tv_low_price)
    TextView mTvLowPrice;
    @BindView(R.id.wares_price)
    TextView mWaresPrice;
    @BindView(R.id.coupon_exchange)
    LinearLayout mCouponExchange;
    @BindView(R.id.volume_explain)
    TextView mVolumeExplain;
    @BindView(R.id.go_use)
    TextView mGoUse;
    @BindView(R.id.money_layout)
    RelativeLayout mMoneyLayout;
    @BindView(R.id.coupon_layout)
    LinearLayout mCouponLayout;
    @BindView(R.id.tv_exchange)
    TextView mTvExchange;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.value_money)
    TextView mValueMoney;
    @BindView(R.id.coupon_name)
    TextView mCouponName;
    @BindView(R.id.taoke_price)
    TextView mTaokePrice;
    @BindView(R.id.coupon_num)
    TextView mCouponNum;
    @BindView(R.id.coupon_people)
    TextView mCouponPeople;
    @BindView(R.id.tv_go_tb)
    TextView mTvGoTb;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.term_of_validity)
    TextView mTermValidity;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_min)
    TextView mTvMin;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.count_down_layout)
    LinearLayout mCountDownLayout;
    /**
     * Bundle key used by launch to store the goods bean and by onViewCreated to read it back, so
     * the two must stay in step.
     */
    private static final String GOODSBEAN = "goodsBean";
    private String mWebUrl;
    private boolean isMallCard;

    /**
     * Logo drawn next to the title; initData replaces it per source, and any other source keeps
     * this default.
     */
    private int mShopLogo = R.drawable.icon_taobao;

    /**
     * Milliseconds left before the member card countdown ends. It is set once in initData and
     * reduced by 1000 on each timer tick.
     */
    private Long mLongTime;
    private final ArrayList<BannerItem> mItemList = new ArrayList<>();

    private GoodsRecommendAdapter mGoodsRecommend;

    /**
     * Recommendation items handed to the adapter. setGoodsRecommend rebuilds this list each time
     * it runs.
     */
    private ArrayList<IntegralGoodsBean> mIntegralGoodsList;
    /**
     * Subscription for the member card countdown. cancelTimer disposes it once mLongTime drops
     * below zero.
     */
    private Disposable mDisposable;

    /**
     * Stores the goods bean under GOODSBEAN and opens it in a TitleBarFragmentActivity that hosts
     * this fragment. onViewCreated reads the bean from the arguments without a null check, so
     * every entry point has to pass one.
     */
    public static void launch(Context context, String title, MediaGoodsBean goodsBean) {
        Bundle args = new Bundle();
        args.putParcelable(GOODSBEAN, goodsBean);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, title, args, MediaShopFragment.class));
    }

    /**
     * Subscription that closes the draw-process popup opened in the goodsType 3 branch.
     * cancelDisTimer disposes it.
     */
    private Disposable mDis;

    /**
     * Screen height in pixels, read once in onViewCreated to size the banner.
     */
    private int mWindowHight;

    /**
     * The encoding and MIME type are passed to loadDataWithBaseURL when the goods HTML is shown.
     */
    private final String mEncoding = "UTF-8";
    private final String mMimeType = "text/html";
    private final String mHead = "<head><style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head>";

    /**
     * Value sent with addMallCardVoucher when the bottom bar is clicked. onResume sends 2 for the
     * same card after the user returns.
     */
    private final int mMallCard = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before any field annotated with @BindView is used. Every line below
        // depends on it.
        ButterKnife.bind(this, view);
        mWindowHight = ScreenUtils.getScreenHeight(getContext());
        mTitleBar = getTitleBar();
        mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_theme_color));
        // Only launch sets this argument, so the bean is assumed to be present. Its imgs list is
        // iterated right away.
        mMediaGoodsBean = getArguments().getParcelable(GOODSBEAN);
        for (String img : mMediaGoodsBean.imgs) {
            // Relative image paths get the image base URL in front. A check on "http" also matches
            // "https", so full URLs are kept as they are.
            if (!img.startsWith("http")) {
                img = RetrofitClient.BASE_IMG_URL + img;
            }
            mItemList.add(new BannerItem(img));
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSimpleImageBanner.getLayoutParams();
        // The banner is 5/9 of the screen height. The division is integer and runs first: for a
        // 1920 px screen, 1920 / 9 = 213, then 213 * 5 = 1065 px.
        layoutParams.height = mWindowHight / 9 * 5;
        mSimpleImageBanner.setLayoutParams(layoutParams);
        mSimpleImageBanner.setSource(mItemList).startScroll();
        // The page indicator appears only when there is more than one image. A single image shows
        // no dots.
        mSimpleImageBanner.setIndicatorShow(mItemList.size() > 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGoodsRecommendRecycler.setLayoutManager(linearLayoutManager);
        mGoodsRecommend = new GoodsRecommendAdapter(getContext());
        // The adapter gets the recommend type and this fragment before any items are added.
        // onItemClick later uses the same recommendType to pick which request to send.
        mGoodsRecommend.setRecommendType(mMediaGoodsBean.recommendType);
        mGoodsRecommend.setOnItemClickListener(this);
        mGoodsRecommend.setFragment(MediaShopFragment.this);
        // initData runs first because it fills the main views and may start requests.
        // setGoodsRecommend then fills the list below.
        initData();
        setGoodsRecommend();
    }

    /**
     * Fills the recommendation strip from goodsList when it has items, otherwise from
     * goodThingList. When both are null or empty, the whole section is hidden. The adapter is
     * still set, with an empty list.
     */
    private void setGoodsRecommend() {
        mIntegralGoodsList = new ArrayList<>();
        if (mMediaGoodsBean.goodsList != null && mMediaGoodsBean.goodsList.size() > 0) {
            mIntegralGoodsList.addAll(mMediaGoodsBean.goodsList);
        } else if (mMediaGoodsBean.goodThingList != null && mMediaGoodsBean.goodThingList.size() > 0) {
            mIntegralGoodsList.addAll(mMediaGoodsBean.goodThingList);
        } else {
            mRecommendLayout.setVisibility(View.GONE);
        }
        mGoodsRecommend.replaceAllItems(mIntegralGoodsList);
        mGoodsRecommendRecycler.setAdapter(mGoodsRecommend);
    }

    /**
     * Tag texts shown in the flow layout. They are built in initData in a fixed order:
     * free-shipping tag, leaf category, category.
     */
    private List<String> mVals;

    /**
     * Fills the shared price, title and tag views, then switches on goodsType to show and hide
     * sections and to rewrite fields of mMediaGoodsBean. Later code reads those fields:
     * goGoodsMall reads jupurl and the popup reads platformType. It then loads the HTML
     * description and sets up the recommendation header.
     */
    private void initData() {
        // Prices show two decimals with the unit appended, so a discountPrice of 12.5 shows as
        // "12.50元". The original price is shown with a strike-through below.
        mWaresPrice.setText(String.format("%.2f元", mMediaGoodsBean.discountPrice));
        mTvLowPrice.setText(String.format("原价：%.2f元", mMediaGoodsBean.price));
        mBottomWaresprice.setText(String.format("%.2f元", mMediaGoodsBean.discountPrice));
        mBottomLowPrice.setText(String.format("原价：%.2f元", mMediaGoodsBean.price));
        mValueMoney.setText(String.format("价格：%.2f元", mMediaGoodsBean.price));
        // setFlags swaps out the paint's whole flag set for strike-through, which marks these
        // three texts as the old price.
        mValueMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvLowPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mBottomLowPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mWaresSalesVolume.setText(AppUtils.changeDouble(mMediaGoodsBean.volume, "万") + "人");
        mVals = new ArrayList<>();
        // platformType 1 adds the free-shipping tag. getView gives that tag the theme color and
        // gives every other tag the grey hint style.
        if (mMediaGoodsBean.platformType == 1) mVals.add("包邮");
        if (!TextUtils.isEmpty(mMediaGoodsBean.catLeafName)) mVals.add(mMediaGoodsBean.catLeafName);
        if (!TextUtils.isEmpty(mMediaGoodsBean.catName)) mVals.add(mMediaGoodsBean.catName);
        mLabelFlowlayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag inflates item_laber into the flow layout without attaching it, because
                // TagFlowLayout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_laber, mLabelFlowlayout, false);
                if ("包邮".equals(s)) {
                    tv.setBackgroundResource(R.drawable.shop_laber_grey);
                    tv.setTextColor(getContext().getResources().getColor(R.color.common_theme_color));
                } else {
                    tv.setTextColor(getContext().getResources().getColor(R.color.text_color_hint));
                    tv.setBackgroundResource(R.drawable.common_rounded_grey);
                }
                tv.setTextSize(10);
                tv.setText(s);
                return tv;
            }
        });
        // source chooses the button texts, button background and the logo for the title. Sources 2
        // and 3 share the same button background. Any other value keeps the layout's texts and the
        // default logo.
        switch (mMediaGoodsBean.source) {
            case 1:
                mGoShop.setText(getString(R.string.go_to_tb_buy));
                mTvGoTb.setText(getString(R.string.go_to_tb));
                mGoShop.setBackgroundResource(R.drawable.go_tb_bg);
                mShopLogo = R.drawable.icon_taobao;
                break;
            case 2:
                mGoShop.setText(getString(R.string.go_to_jd_buy));
                mTvGoTb.setText(getString(R.string.go_to_jd));
                mGoShop.setBackgroundResource(R.drawable.go_jd_bg);
                mShopLogo = R.drawable.icon_jingdong;
                break;
            case 3:
                mGoShop.setText(getString(R.string.go_to_pdd_buy));
                mTvGoTb.setText(getString(R.string.go_to_pdd));
                mGoShop.setBackgroundResource(R.drawable.go_jd_bg);
                mShopLogo = R.drawable.icon_pinduoduo;
                break;
        }

        // Only platformType 1 draws the shop logo inline with the title. Other types get plain
        // text.
        if (mMediaGoodsBean.platformType == 1) {
            ViewUtils.setDrawableInTxt(getContext(), mWaresIntroduce, mMediaGoodsBean.title, mShopLogo);
        } else {
            mWaresIntroduce.setText(mMediaGoodsBean.title);
        }
        // The value of goodsType decides the layout. goMediaShop sets it to 0, 2 or 4 when a
        // recommended item is opened.
        switch (mMediaGoodsBean.goodsType) {
            case 4:
                //优惠券部分
                showViews(mValueMoney, mCollarCouponLayout, mDrawProcess, mGoodsInfo, mGoShop);
                hideViews(mPriceLayout, mExchangeLayout, mMoneyLayout, mBottomWaresprice, mBottomLowPrice, mCouponExchange);
                mGoShop.setText("领券下单");
                // Without a voucher, the branch stops after switching the views. The coupon card
                // then keeps the layout's default texts.
                if (mMediaGoodsBean.cardVoucher == null) break;
                final CardVoucherBean cardVoucher = mMediaGoodsBean.cardVoucher;
                // Rewriting platformType to 3 and jupurl to the coupon URL makes the store jump
                // and the progress popup use the coupon link instead of the goods link.
                mMediaGoodsBean.platformType = 3;
                mMediaGoodsBean.cardVoucherId = cardVoucher.cardVoucherId;
                mMediaGoodsBean.jupurl = cardVoucher.couponUrl;
                // The after-coupon price is price minus couponAmount: a price of 100 with a 20
                // coupon shows "券后价：80.00元".
                mTip.setText(String.format("券后价：%.2f元", mMediaGoodsBean.price - cardVoucher.couponAmount));
                mCollarCouponNum.setText("限领" + cardVoucher.receiveNumber + "张");
                // Start and end times arrive in seconds and are multiplied by 1000L to get
                // milliseconds. The long literal keeps the product from overflowing int.
                mCollarCouponTime.setText(DateTimeUtils.formatYMDHmd(cardVoucher.startTime * 1000L) + "-" + DateTimeUtils.formatYMDHmd(cardVoucher.endTime * 1000L));
                String string = "￥" + AppUtils.doubleTrans(cardVoucher.couponAmount);
                SpannableString spannableString = new SpannableString(string);
                // A half-size span covers only the first character, the currency sign. 0x21 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 0x21);
                mCollarCouponPrice.setText(spannableString);
                // A per-user limit of one or less hides the "限领N张" badge.
                if (cardVoucher.receiveNumber <= 1)
                    mCollarCouponNum.setVisibility(View.GONE);
                // receiveCount is the number already claimed and receiveNumber is the limit. With
                // a limit of 3, a count of 3 disables the button with "已领完", a count of 2 relabels
                // it "继续领取", and a count of 0 or 1 keeps the layout text.
                if (cardVoucher.receiveCount >= cardVoucher.receiveNumber) {
                    mCollarCoupon.setText("已领完");
                    mCollarCoupon.setEnabled(false);
                    mCollarCoupon.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_bg));
                } else if (cardVoucher.receiveCount > 1 && cardVoucher.receiveCount < cardVoucher.receiveNumber) {
                    mCollarCoupon.setText("继续领取");
                }
                // A shareable voucher adds a share icon to the title bar. Tapping it requests
                // invitation data built from the member card ids, the after-coupon price formatted
                // to two decimals, the title and the first image, then shows the result in a
                // ShareDialog.
                if (cardVoucher.isShare) {
                    mTitleBar.setRightImageBar(R.drawable.icon_advert_share, v -> {
                        sendRequest(RetrofitClient.get().getService(CommonService.class).getCardVoucher(mMediaGoodsBean.memberCard.channelCustomMenuId,
                                mMediaGoodsBean.memberCard.cardVoucherId, String.format("%.2f", mMediaGoodsBean.price - cardVoucher.couponAmount), mMediaGoodsBean.title, mMediaGoodsBean.imgs.get(0)), new Consumer<InvitationBean>() {
                            @Override
                            public void accept(InvitationBean result) {
                                final ShareDialog dialog = new ShareDialog(getContext(), MediaShopFragment.this);
                                dialog.setInvitation(result);
                                dialog.show();
                            }
                        });
                    });
                }
                break;
            case 2: //积分兑换商品
                // For points goods, platformType 1 swaps the store button for the exchange bar.
                // Any other platform keeps the store button, relabelled as an exchange button.
                if (mMediaGoodsBean.platformType == 1) {
                    hideViews(mGoShop);
                    showViews(mCouponExchange);
                } else {
                    mGoShop.setText("立即兑换");
                }
                mVolumeExplain.setText("已兑换");
                // The main price now shows points, and the old-price lines show the cash price
                // with a "价格" label instead of "原价".
                mWaresPrice.setText(mMediaGoodsBean.integral.exchangeIntegral + "");
                mTvLowPrice.setText(String.format("价格：%.2f元", mMediaGoodsBean.price));
                mBottomWaresprice.setText(mMediaGoodsBean.integral.exchangeIntegral + "积分");
                mBottomLowPrice.setText(String.format("价格：%.2f元", mMediaGoodsBean.price));
                mWaresPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exchange, 0, R.drawable.icon_shouhu, 0);
                // If the user's level is below the item's required level, the upgrade panel
                // appears and both exchange buttons are disabled. gradeBean comes from the
                // launching screen through goMediaShop.
                if (mMediaGoodsBean.gradeBean.level < mMediaGoodsBean.integral.level) {
                    mGradeLayout.setVisibility(View.VISIBLE);
                    mGoShop.setEnabled(false);
                    mTvExchange.setEnabled(false);
                    mTvExchange.setText("等级不足");
                }
                break;
            // Plain goods drop the arrow and right text on the recommendation header.
            case 0:
                mItemRecommend.setRightIconVisibility(View.GONE);
                mItemRecommend.setRightText("");
                break;
            case 3:
                // platformType 1 shows the exchange layout. platformType 2 shows the card layout
                // and turns the details and exchange buttons into store navigation and redemption.
                if (mMediaGoodsBean.platformType == 1) {
                    showViews(mValueMoney, mExchangeLayout, mDrawProcess, mGoodsInfo);
                    hideViews(mMoneyLayout, mBottomWaresprice, mBottomLowPrice, mGoShop, mCouponExchange);
                } else if (mMediaGoodsBean.platformType == 2) {
                    showViews(mCouponLayout, mValueMoney, mCouponExchange, mDrawProcess, mGoodsInfo);
                    hideViews(mMoneyLayout, mBottomWaresprice, mBottomLowPrice, mGoShop, mExchangeLayout);
                    mTbDetails.setText("导航到店");
                    mTvExchange.setText("立即核销");
                }
                // A voucher attached to the card makes this branch behave like the coupon case:
                // platformType becomes 3 and jupurl becomes the coupon link. The voucher amount
                // and validity are shown in the taoke section.
                if (mMediaGoodsBean.cardVoucher != null) {
                    final CardVoucherBean cardVoucher1 = mMediaGoodsBean.cardVoucher;
                    mMediaGoodsBean.platformType = 3;
                    mMediaGoodsBean.jupurl = cardVoucher1.couponUrl;
                    mTaokeLayout.setVisibility(View.VISIBLE);
                    mTip.setText(String.format("券后价：%.2f元", mMediaGoodsBean.price - cardVoucher1.couponAmount));
                    mTaokePrice.setText("￥ " + AppUtils.doubleTrans(cardVoucher1.couponAmount));
                    mTermValidity.setText("使用期限" + DateTimeUtils.formatYMDHmd(cardVoucher1.startTime * 1000L) + "-" + DateTimeUtils.formatYMDHmd(cardVoucher1.endTime * 1000L));
                    if (cardVoucher1.isShare) {
                        mTitleBar.setRightImageBar(R.drawable.icon_advert_share, v -> {
                            sendRequest(RetrofitClient.get().getService(CommonService.class).getCardVoucher(mMediaGoodsBean.memberCard.channelCustomMenuId, mMediaGoodsBean.memberCard.cardVoucherId,
                                    String.format("%.2f", mMediaGoodsBean.price - cardVoucher1.couponAmount), mMediaGoodsBean.title, mMediaGoodsBean.imgs.get(0)), new Consumer<InvitationBean>() {
                                @Override
                                public void accept(InvitationBean result) {
                                    final ShareDialog dialog = new ShareDialog(getContext(), MediaShopFragment.this);
                                    dialog.setInvitation(result);
                                    dialog.show();
                                }
                            });
                        });
                    }
                } else {
                    // With no voucher, the member card's name, number and volume are shown
                    // instead.
                    showViews(mCouponLayout);
                    mCouponName.setText(mMediaGoodsBean.memberCard.name);
                    mCouponNum.setText(getString(R.string.voucher_card_num) + "：" + mMediaGoodsBean.memberCard.cardNumber);
                    mCouponPeople.setText(AppUtils.changeDouble(mMediaGoodsBean.volume, "万") + "人");
                }
                // The remaining time is countDown minus currentTime, in milliseconds, because
                // countDown splits it by 1000-based units.
                mLongTime = mMediaGoodsBean.memberCard.countDown - mMediaGoodsBean.currentTime;
                if (mLongTime > 0) {
                    mCountDownLayout.setVisibility(View.VISIBLE);
                    mTvGoTb.setVisibility(View.GONE);
                    // The interval fires at once and then every second. Each tick subtracts 1000
                    // before it checks: 2500 ms ticks to 1500, then 500, then −500, which stops
                    // the timer and shows the store link again.
                    mDisposable = executeUITask(Observable.interval(0, 1, TimeUnit.SECONDS), aDouble -> {
                        if ((mLongTime = mLongTime - 1000) < 0) {
                            cancelTimer();
                        } else {
                            countDown(mLongTime);
                        }
                    }, this::defaultRetrofitErrorHandle);
                }
                // The popup uses platformType after the voucher branch may have rewritten it to 3.
                DrawProcessPopu drawProcessPopu = new DrawProcessPopu(getContext(), mMediaGoodsBean.platformType, mMediaGoodsBean.source);
                drawProcessPopu.showPopupWindow(mBottomLayout);
                //3秒后关闭领取进度弹窗
                mDis = executeUITask(Observable.interval(0, 1, TimeUnit.SECONDS), aDouble -> {
                    // The interval emits 0, 1, 2, 3 one second apart, so the popup closes on the
                    // fourth tick, three seconds after it opens.
                    if (aDouble == 3) {
                        cancelDisTimer();
                        drawProcessPopu.dismiss();
                    }
                }, this::defaultRetrofitErrorHandle);
                break;
        }


        if (!TextUtils.isEmpty(mMediaGoodsBean.content)) {
            mGoodsDetailsLayout.setVisibility(View.VISIBLE);
            // The description is wrapped in a full HTML page. The style rule removes default
            // margins and caps images at the view width so they scale down.
            mWebUrl = "<html><head><style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + mMediaGoodsBean.content + "</body></html>";
            // Wide viewport and overview mode are turned off so the page keeps the WebView's own
            // width and the images are not zoomed out.
            mGoodsWeb.getSettings().setUseWideViewPort(false);
            mGoodsWeb.getSettings().setLoadWithOverviewMode(false);
            // A null base URL means relative links in the content have no base to resolve against.
            mGoodsWeb.loadDataWithBaseURL(null, mWebUrl, mMimeType, mEncoding, null);
        }

        // goodsList items count as recommendations already, so the header gets no arrow. Otherwise
        // the user's grade is fetched into the bean, where goMediaShop passes it on, and the
        // header opens the points mall page.
        if (mMediaGoodsBean.goodsList != null && mMediaGoodsBean.goodsList.size() > 0) {
            mItemRecommend.setRightIconVisibility(View.GONE);
            mItemRecommend.setRightText("");
        } else {
            sendRequest(RetrofitClient.get().getService(UserService.class).getGradeInfo(0), new Consumer<GradeBean>() {
                @Override
                public void accept(GradeBean bean) {
                    mMediaGoodsBean.gradeBean = bean;
                }
            });
            mItemRecommend.setOnClickListener(v -> sendRequest(RetrofitClient.get().getService(CommonService.class).getProfile(AppConstants.INTEGRAL_MALL_URL), new Consumer<ProfileBean>() {
                @Override
                public void accept(ProfileBean bean) {
                    // The mall URL is the value field of the fetched profile entry.
                    AgentWebFragment.launch(getContext(), "积分乐园", bean.value);
                }
            }));
        }
    }

    /**
     * Disposes the popup timer only while it is still active, so calling it twice does no harm.
     */
    private void cancelDisTimer() {
        if (mDis != null && !mDis.isDisposed()) {
            mDis.dispose();
        }
    }

    /**
     * Stops the countdown and brings back the store link and an enabled "使用" button. countDown
     * disables that button while time remains.
     */
    private void cancelTimer() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mCountDownLayout.setVisibility(View.GONE);
        mTvGoTb.setVisibility(View.VISIBLE);
        mGoUse.setEnabled(true);
        mGoUse.setText("使用");
    }


    /**
     * Splits milliseconds into days, hours, minutes and seconds by taking away the larger units.
     * For 90,061,000 ms: days 1, hours 25 − 24 = 1, minutes 1501 − 1440 − 60 = 1, seconds 90061 −
     * 86400 − 3600 − 60 = 1.
     */
    private void countDown(Long time) {
        mGoUse.setEnabled(false);
        mGoUse.setText("可使用");
        Long day = time / (60 * 60 * 1000 * 24);
        Long hours = time / (60 * 60 * 1000) - day * 24;
        Long min = time / (60 * 1000) - day * 24 * 60 - hours * 60;
        Long second = time / 1000 - day * 24 * 60 * 60 - hours * 60 * 60 - min * 60;
        // With zero days the day view is hidden. Values below 10 get a leading zero, for example 5
        // becomes "05".
        if (day == 0) {
            mTvDay.setVisibility(View.GONE);
        }
        mTvDay.setText((day < 10 ? "0" : "") + day + "天");
        mTvHour.setText((hours < 10 ? "0" : "") + hours + "");
        mTvMin.setText((min < 10 ? "0" : "") + min + "");
        mTvSecond.setText((second < 10 ? "0" : "") + second + "");
    }

    private void showViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static, unlike showViews, so it can be called without an instance.
     */
    public static void hideViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_mediashop;
    }


    @OnClick({R.id.tb_details, R.id.collar_coupon, R.id.go_upgrade, R.id.go_shop, R.id.draw_process, R.id.tv_exchange, R.id.bottom_layout})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.draw_process:
                //获取领取进度
                new DrawProcessPopu(getContext(), mMediaGoodsBean.platformType, mMediaGoodsBean.source).showPopupWindow(mBottomLayout);
                break;
            case R.id.tb_details:
                //品牌详情
                if (mMediaGoodsBean.memberCard != null && mMediaGoodsBean.platformType == 2) {
                    CardVoucherStoreFragment.launch(getContext(), mMediaGoodsBean.memberCard.id);
                } else {
                    goGoodsMall();
                }
                break;
            case R.id.collar_coupon:
                //开始领取优惠券，判断一下能否继续领取
                if (mMediaGoodsBean.cardVoucher.receiveCount == mMediaGoodsBean.cardVoucher.receiveNumber) {
                    ActivityUIHelper.toast("优惠券领取已达上限！", getContext());
                } else {
                    showWaitingProgress();
                    sendRequest(RetrofitClient.get().getService(UserService.class).addReceiveMore(mMediaGoodsBean.cardVoucher.cardVoucherId), result -> {
                        dismissProgress();
                        collarCouponSuccess();
                    });

                }
                break;
            case R.id.go_upgrade:
                // The upgrade page is the points mall URL from the profile with "convert"
                // appended.
                sendRequest(RetrofitClient.get().getService(CommonService.class).getProfile(AppConstants.INTEGRAL_MALL_URL),
                        bean -> AgentWebFragment.launch(getContext(), "积分换经验", bean.value + "convert"));
                break;
            case R.id.go_shop:
                // Coupon and plain goods go to the external store. Points goods ask for
                // confirmation first, then pass the integral id to goodsConversion.
                if (mMediaGoodsBean.goodsType == 0 || mMediaGoodsBean.goodsType == 4) {
                    goGoodsMall();
                } else {
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.setTitle(R.string.alert);
                    dialog.setMessage("您确定兑换该商品吗？");
                    dialog.setOkBtn(R.string.ok, result -> {
                        JavaScriptInterface.goodsConversion(MediaShopFragment.this, mMediaGoodsBean.integral.id);
                        dialog.dismiss();
                    });
                    dialog.setCancelBtn(R.string.cancel, v -> dialog.dismiss());
                    dialog.show();
                }
                break;
            case R.id.tv_exchange:
                // For platformType 2 this button was relabelled as redemption in initData, and it
                // closes the screen. Other types run the same exchange confirmation as go_shop.
                if (mMediaGoodsBean.platformType == 2) {
                    getActivity().finish();
                } else {
                    CommonDialog dialog1 = new CommonDialog(getContext());
                    dialog1.setTitle(R.string.alert);
                    dialog1.setMessage("您确定兑换该商品吗？");
                    dialog1.setOkBtn(R.string.ok, result -> {
                        JavaScriptInterface.goodsConversion(MediaShopFragment.this, mMediaGoodsBean.integral.id);
                        dialog1.dismiss();
                    });
                    dialog1.setCancelBtn(R.string.cancel, v -> dialog1.dismiss());
                    dialog1.show();
                }
                break;
            // After the explicit cases, the only remaining bound id is bottom_layout. With a
            // voucher, the card is first registered with mMallCard, and isMallCard is set so
            // onResume sends the follow-up call when the user comes back.
            default:
                if (mMediaGoodsBean.cardVoucher != null) {
                    sendRequest(RetrofitClient.get().getService(MediaService.class).addMallCardVoucher(mMediaGoodsBean.memberCard.cardVoucherId, mMallCard), result -> {
                        isMallCard = true;
                        goGoodsMall();
                    });
                } else {
                    goGoodsMall();
                }
                break;
        }
    }

    /**
     * Opens the external shop app for the bean's source. Source 3 builds a deep link from goodsId
     * and pid. Sources 1 and 2 rewrite the http or https prefix of jupurl into that app's scheme.
     * Sources 3 and 1 first check that the app's package is installed and show a toast if it is
     * missing.
     */
    public void goGoodsMall() {
        String jupurl = mMediaGoodsBean.jupurl; //跳转链接
        switch (mMediaGoodsBean.source) {
            case 3://拼多多
                if (AppUtils.isPkgInstalled(getContext(), "com.xunmeng.pinduoduo")) {
                    JumperUtils.intentApp(this, "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + mMediaGoodsBean.goodsId + "&pid=" + mMediaGoodsBean.pid);
                } else {
                    ActivityUIHelper.toast("尚未安装拼多多！", getContext());
                }
                break;
            case 1://淘宝
                if (AppUtils.isPkgInstalled(getContext(), "com.taobao.taobao")) {
                    if (jupurl.startsWith("https"))
                        JumperUtils.intentApp(this, jupurl.replace("https", "taobao"));
                    else
                        JumperUtils.intentApp(this, jupurl.replace("http", "taobao"));
                } else {
                    ActivityUIHelper.toast("尚未安装淘宝！", getContext());
                }
                break;
            case 2://京东
                if (jupurl.startsWith("https"))
                    JumperUtils.intentApp(this, jupurl.replace("https", "openapp.jdmobile"));
                else
                    JumperUtils.intentApp(this, jupurl.replace("http", "openapp.jdmobile"));
                break;
        }
    }

    /**
     * Mirrors a successful claim locally by adding one to receiveCount, then applies the same
     * limit rules as initData. At the limit it also sets white text on the disabled button.
     */
    private void collarCouponSuccess() {
        ActivityUIHelper.toast("领取成功", getContext());
        mMediaGoodsBean.cardVoucher.receiveCount++;
        if (mMediaGoodsBean.cardVoucher.receiveCount >= mMediaGoodsBean.cardVoucher.receiveNumber) {
            mCollarCoupon.setText("已领完");
            mCollarCoupon.setEnabled(false);
            mCollarCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mCollarCoupon.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_bg));
        } else if (mMediaGoodsBean.cardVoucher.receiveCount > 1 && mMediaGoodsBean.cardVoucher.receiveCount < mMediaGoodsBean.cardVoucher.receiveNumber) {
            mCollarCoupon.setText("继续领取");
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        IntegralGoodsBean bean = (IntegralGoodsBean) adapter.getItem(position);
        // Source 4 items are coupons claimed directly, then opened in the web view. Items with
        // platformType 2 load mall goods details. All others load window info.
        if (bean.source == 4) {
            // executeUITask delivers the result on the UI thread for the toast and launch, and
            // errors go to the default handler.
            executeUITask(RetrofitClient.get().getService(UserService.class).addReceiveMore(bean.cardVoucherId), response -> {
                if (response.isSuccess()) {
                    ActivityUIHelper.toast(response.mMessage, getContext());
                    AgentWebFragment.launch(getContext(), "", bean.couponUrl);
                } else {
                    defaultRetrofitErrorHandle(new TaskException(response.mErrorCode, response.mMessage));
                }
            }, this::defaultRetrofitErrorHandle);
        } else if (bean.platformType == 2) {
            sendRequest(RetrofitClient.get().getService(UserService.class).getMallGoodsDetails(bean.id), new Consumer<MediaGoodsBean>() {
                @Override
                public void accept(MediaGoodsBean goodsBean) {
                    goMediaShop(bean, goodsBean, false);
                }
            });
        } else {
            // When recommendType is 1, the request uses the item id with flag 0. Otherwise it uses
            // the channel menu id with flag 1. The voucher id is sent in both cases.
            sendRequest(RetrofitClient.get().getService(MediaService.class).getwindowinfo(mMediaGoodsBean.recommendType == 1 ? bean.id : bean.channelCustomMenuId, mMediaGoodsBean.recommendType == 1 ? 0 : 1, bean.cardVoucherId), new Consumer<MediaGoodsBean>() {
                @Override
                public void accept(MediaGoodsBean goodsBean) {
                    goMediaShop(bean, goodsBean, true);
                }
            });
        }
    }

    /**
     * Prepares a fetched bean for another detail screen. Window-info results become coupon goods
     * (4). Mall results become plain goods (0) when recommendType is 1 and points goods (2)
     * otherwise. The current grade and the item's platformType are copied over, and the new screen
     * opens on top of this one.
     */
    private void goMediaShop(IntegralGoodsBean bean, MediaGoodsBean goodsBean, boolean fromMediaGoods) {
        goodsBean.integral = bean;
        if (fromMediaGoods) {
            goodsBean.goodsType = 4;
        } else {
            goodsBean.goodsType = mMediaGoodsBean.recommendType == 1 ? 0 : 2;
        }
        goodsBean.gradeBean = mMediaGoodsBean.gradeBean;
        goodsBean.platformType = bean.platformType;
        MediaShopFragment.launch(getContext(), goodsBean.title, goodsBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request is sent, so the follow-up call with 2 runs once
        // per return from the store.
        if (isMallCard) {
            isMallCard = false;
            sendRequest(RetrofitClient.get().getService(MediaService.class).addMallCardVoucher(mMediaGoodsBean.memberCard.cardVoucherId, 2));
        }
    }
}
