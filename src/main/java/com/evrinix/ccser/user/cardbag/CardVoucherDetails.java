/*
 * Shows the details of one member card (type 1) or coupon (type 2), which arrives as a Parcelable
 * argument. launch packs the bean into a Bundle and opens this fragment in a title-bar activity.
 * onViewCreated binds the views, picks the layout variant by type, and then calls initData, which
 * fills the header and builds the detail rows for the adapter. Taps on bound views pass through
 * SingleClickAspect to onViewClicked_aroundBody0, which chooses among dialing, the store list, the
 * media home and the use flow. The title-bar popup confirms a deletion, posts a
 * CardVoucherDeleteEvent and finishes the activity.
 */
package com.evrinix.ccser.user.cardbag;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.mediashop.MediaShopFragment;
import com.evrinix.ccser.user.cardbag.adapter.CardContentAdapter;
import com.evrinix.ccser.user.cardbag.bean.CardContentBean;
import com.evrinix.ccser.user.cardbag.bean.MemberCardBean;
import com.evrinix.ccser.user.cardbag.event.CardVoucherDeleteEvent;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.glide.strategy.DiskCacheStrategyEnum;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonListItemView;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 卡包详情
 */
public class CardVoucherDetails extends BaseFragment implements BaseRecyclerAdapter.onItemClickListener {
    private final static String TAG = "CardVoucherDetails";
    /**
     * Bundle key shared by launch, which writes the bean, and onViewCreated, which reads it back.
     */
    private final static String CARDDETAILSBEAN = "carddetailsbean";
    /**
     * Set once by the static initializer; each onViewClicked call builds its join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @BindView(R.id.membercard_layout)
    RelativeLayout mItemMember;
    @BindView(R.id.title_head)
    CircleImageView mTitleHead;
    @BindView(R.id.membercard_name)
    TextView mMembercardName;
    @BindView(R.id.membercard_type)
    TextView mMembercardType;
    @BindView(R.id.bottom_layout)
    RelativeLayout mMemberBottomLayout;
    @BindView(R.id.item_coupon)
    LinearLayout mItemCoupon;
    @BindView(R.id.coupon_name)
    TextView mCouponName;
    @BindView(R.id.coupon_img)
    QMUIRadiusImageView mCouponImg;
    @BindView(R.id.coupon_brief)
    TextView mCouponBrief;
    @BindView(R.id.iv_contact_merchants)
    ImageView mContactMerchants;
    @BindView(R.id.go_ta_store)
    CommonListItemView mGotaStore;
    @BindView(R.id.go_ta_cannel)
    CommonListItemView mGoTaCannel;
    @BindView(R.id.card_content_recycler)
    RecyclerView mCardContentRecycler;
    /**
     * Read from the arguments in onViewCreated; every later method dereferences it, so nothing may
     * run before the view is created.
     */
    private MemberCardBean mCardDetails;
    private CardContentAdapter mCardContentAdapter;
    /**
     * Recreated in each onViewCreated, so a rebuilt view starts from an empty list and initData
     * never duplicates rows.
     */
    private ArrayList<CardContentBean> mCardContentList;

    static {
        // Must run at class load so the join point part exists before the first click reaches
        // onViewClicked.
        ajc$preClinit();
    }

    // join point metadata for the SingleClick aspect around onViewClicked
    private static void ajc$preClinit() {
        Factory factory = new Factory("CardVoucherDetails.java", CardVoucherDetails.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.evrinix.ccser.user.cardbag.CardVoucherDetails", "android.view.View", "view", "", "void"), 188);
    }

    /**
     * cardBean must be non-null, because onViewCreated reads its type straight away; the key used
     * here must match the one getParcelable reads.
     */
    public static void launch(@NonNull Context context, MemberCardBean cardBean) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(CARDDETAILSBEAN, cardBean);

        context.startActivity(TitleBarFragmentActivity.createIntent(context, "卡券详情", arguments, CardVoucherDetails.class));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding goes through CardVoucherDetails_ViewBinding, which fills the @BindView fields
        // and attaches the click listeners, so it has to precede every field access below.
        ButterKnife.bind(this, view);

        // Assumes the fragment was opened via launch; without that Bundle, getArguments returns
        // null and this line fails.
        mCardDetails = getArguments().getParcelable(CARDDETAILSBEAN);

        mContactMerchants.setVisibility(View.VISIBLE);
        mCardContentList = new ArrayList<>();
        mCardContentAdapter = new CardContentAdapter(getContext());

        // Only types 1 and 2 are handled; any other value keeps both the member and coupon blocks
        // visible under the activity's default title.
        switch (mCardDetails.type) {
            case 1:  // 会员卡
                getTitleBar().setTitle("会员卡详情");

                mItemCoupon.setVisibility(View.GONE);
                mMemberBottomLayout.setVisibility(View.VISIBLE);
                // periodValidity picks the card background: 0, 1 and 3 have drawables, while 2 or
                // any other value keeps the layout's default background.
                switch (mCardDetails.periodValidity) {
                    case 0:
                        mItemMember.setBackgroundResource(R.drawable.member_card_big_1);
                        break;
                    case 1:
                        mItemMember.setBackgroundResource(R.drawable.member_card_big_2);
                        break;
                    case 3:
                        mItemMember.setBackgroundResource(R.drawable.member_card_big_3);
                        break;
                }
                mMembercardName.setBackgroundResource(R.color.no_color);
                break;
            case 2: // 优惠券
                getTitleBar().setTitle("优惠券详情");

                // Only the member block is hidden here; the bottom layout keeps whatever
                // visibility the layout file gives it.
                mItemMember.setVisibility(View.GONE);
                break;
        }

        // The popup gets this fragment and the card id so it can run the delete request and finish
        // this screen; it is anchored under the title bar.
        getTitleBar().setRightImageBar(R.drawable.icon_title_share, v -> new CardPopup(getContext(), CardVoucherDetails.this, mCardDetails.id)
                .showPopupWindow(getTitleBar()));

        mGotaStore.setBackgroundResource(R.drawable.ta_store_bg);
        mGoTaCannel.setBackgroundResource(R.drawable.ta_cannel_bg);

        // initData needs mCardDetails, the list and the adapter, all assigned above.
        initData();
    }

    private void initData() {
        // Both the member header and the coupon block are filled whatever the type, because the
        // unused one is already GONE.
        mMembercardName.setText(mCardDetails.name);
        ImageLoader.get().loadImage(mTitleHead, RetrofitClient.BASE_IMG_URL + mCardDetails.logo, ContextCompat.getDrawable(getContext(), R.drawable.icon_tab4_head), DiskCacheStrategyEnum.AUTOMATIC);

        mCouponName.setText(mCardDetails.name);
        mCouponBrief.setText(mCardDetails.explain);
        GlideUtils.loadRoundCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mCardDetails.logo, mCouponImg);

        // platformType 1 is treated as online (see the scope row below), so the store entry is
        // hidden.
        mGotaStore.setVisibility(mCardDetails.platformType == 1 ? View.GONE : View.VISIBLE);

        // Rows are appended in display order. Example: a coupon with source 2, periodValidity 5
        // and platformType 1 yields six rows: number, name, channel, start-end dates, online scope
        // and usage notes, with no hours row.
        mCardContentList.add(new CardContentBean(R.drawable.ic_card_voucher, getString(mCardDetails.type == 1 ? R.string.member_card_num : R.string.voucher_card_num), mCardDetails.cardNumber, mCardDetails.isCopy));
        if (mCardDetails.type == 2) {
            mCardContentList.add(new CardContentBean(R.drawable.ic_card_name, "卡券名称", mCardDetails.name, mCardDetails.isCopy));
            // Sources outside 1 to 3, such as 4, add no channel row.
            switch (mCardDetails.source) {
                case 1:
                    mCardContentList.add(new CardContentBean(R.drawable.ic_card_name, "兑换渠道", "淘宝", mCardDetails.isCopy));
                    break;
                case 2:
                    mCardContentList.add(new CardContentBean(R.drawable.ic_card_name, "兑换渠道", "京东", mCardDetails.isCopy));
                    break;
                case 3:
                    mCardContentList.add(new CardContentBean(R.drawable.ic_card_name, "兑换渠道", "拼多多", mCardDetails.isCopy));
                    break;
            }
        }
        // periodValidity 0 shows the permanent text; any other value joins startTime and endTime
        // with a hyphen.
        mCardContentList.add(new CardContentBean(R.drawable.icon_effective, "有效日期", mCardDetails.periodValidity == 0 ? "永久有效" : mCardDetails.startTime + "-" + mCardDetails.endTime, mCardDetails.isCopy));
        mCardContentList.add(new CardContentBean(R.drawable.icon_apply, "适用范围", mCardDetails.platformType == 1 ? "线上平台" : "线下平台", mCardDetails.isCopy));
        // Only offline cards (platformType other than 1) get the usable-hours row, so a member
        // card with platformType 0 ends with five rows.
        if (mCardDetails.platformType != 1) {
            mCardContentList.add(new CardContentBean(R.drawable.icon_time_interval, "可用时段", mCardDetails.useHours, mCardDetails.isCopy));
        }
        mCardContentList.add(new CardContentBean(R.drawable.icon_reg_jing, "使用须知", mCardDetails.useExplain, mCardDetails.isCopy));

        // The listener is attached before the adapter is set, so copy clicks work from the first
        // layout pass.
        mCardContentAdapter.replaceAllItems(mCardContentList);
        mCardContentAdapter.setOnItemClickListener(this);
        mCardContentRecycler.setAdapter(mCardContentAdapter);
    }

    /**
     * Static, with the fragment passed in explicitly, so the closure's run can call it once the
     * aspect lets the tap through. Ids not listed do nothing. Both contact ids dial the same
     * phone, and the use button, member card and coupon all lead to goUse.
     */
    static final void onViewClicked_aroundBody0(CardVoucherDetails details, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_contact_merchants:
            case R.id.contact_merchants: // 联系商家
                AppUtils.call(details.getActivity(), details.getContext(), details.mCardDetails.phone);
                break;
            case R.id.go_ta_store: // TA门店
                CardVoucherStoreFragment.launch(details.getContext(), details.mCardDetails.id);
                break;
            case R.id.go_ta_cannel: // 去TA平台
                MediaUtils.goMediaHome(details, details.mCardDetails.memberId, false);
                break;
            case R.id.use_btn: // 使用
            case R.id.membercard_layout:  // 会员卡
            case R.id.item_coupon: // 优惠券
                details.goUse();
                break;
        }
    }

    @SingleClick
    @OnClick({R.id.membercard_layout, R.id.contact_merchants, R.id.iv_contact_merchants, R.id.go_ta_store, R.id.item_coupon, R.id.go_ta_cannel, R.id.use_btn})
    public void onViewClicked(View view) {
        // the click body runs through SingleClickAspect, which filters repeated taps
        try {
            // The fragment acts as both this and target, and the view is the single argument the
            // aspect sees.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The aspect decides whether to proceed; proceeding calls the closure's run, which
            // calls onViewClicked_aroundBody0 with the state array built above.
            aspect.aroundJoinPoint(new CardVoucherDetails$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any checked Throwable from the aspect leave this method without a
            // throws clause.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Only the row's copy button reacts; the message resource depends on whether the card is
        // online (platformType 1).
        if (view.getId() == R.id.btn_copy) {
            // 设置文本到粘贴板中
            ViewUtils.copyContent(getContext(), mCardDetails.cardNumber, getString(mCardDetails.platformType == 1 ? R.string.on_line_card_number_copy : R.string.off_line_card_number_copy));
        }
    }

    /**
     * Online cards (platformType 1) with source 4 open couponUrl in a web page. Other online cards
     * fetch window info for the card and open the media shop. Every other platformType opens the
     * QR screen, labelled as a member-card or coupon number by type.
     */
    private void goUse() {
        if (mCardDetails.platformType == 1) {
            if (mCardDetails.source == 4) {
                AgentWebFragment.launch(getContext(), "", mCardDetails.couponUrl);
            } else {
                sendRequest(RetrofitClient.get().getService(MediaService.class).getwindowinfo(mCardDetails.channelCustomMenuId, 1, mCardDetails.cardVoucherId), bean -> {
                    // The fetched bean is completed with goodsType 3, this card and its
                    // platformType before MediaShopFragment receives it.
                    bean.goodsType = 3;
                    bean.memberCard = mCardDetails;
                    bean.platformType = mCardDetails.platformType;
                    MediaShopFragment.launch(getContext(), bean.title, bean);

                    // Inside this branch platformType is always 1, so the online copy message is
                    // the one chosen.
                    if (mCardDetails.isCopy) {
                        // 设置文本到粘贴板中
                        ViewUtils.copyContent(getContext(), mCardDetails.cardNumber, getString(mCardDetails.platformType == 1 ? R.string.on_line_card_number_copy : R.string.off_line_card_number_copy));
                    }
                });
            }
        } else
            CardVoucherQRFragment.launch(getContext(), mCardDetails, getString(mCardDetails.type == 1 ? R.string.member_card_num : R.string.member_coupon_num));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.card_voucher_details;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets any Throwable
     * propagate unchanged; the return type lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * An inner class, so it can call the enclosing fragment's progress methods and finish its
     * activity; it carries the id of the card to delete.
     */
    public class CardPopup extends BasePopupWindow implements View.OnClickListener {

        private View mPopupView;
        private final int mCardVoucherId;
        private final BaseFragment mFragment;

        public CardPopup(Context context, BaseFragment fragment, int id) {
            super(context);
            mFragment = fragment;
            mCardVoucherId = id;
            setContentView(onCreateContentView());
            // The popup lines up with the top of the background and opens below the anchor,
            // centred horizontally.
            setAlignBackground(true);
            setAlignBackgroundGravity(Gravity.TOP);
            setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

            // Slides in from the top and slides back out to the top when dismissed.
            setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow());
            setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow());
        }

        public View onCreateContentView() {
            mPopupView = createPopupById(R.layout.popup_card_delete);

            // The whole popup view is the click target, so any tap on it opens the confirmation
            // dialog.
            mPopupView.setOnClickListener(this);

            return mPopupView;
        }

        @Override
        public void onClick(View v) {
            // On OK the progress indicator is shown and the delete request is sent for
            // mCardVoucherId. On success the indicator is cleared, the event carrying the id is
            // posted for other listeners, a toast is shown, and the popup is dismissed before the
            // activity finishes.
            CommonDialog dialog = new CommonDialog(getContext());
            dialog.setTitle(R.string.alert);
            dialog.setMessage("您确定要删除吗？");
            dialog.setOkBtn(R.string.ok, v1 -> {
                CardVoucherDetails.this.showWaitingProgress();
                mFragment.sendRequest(RetrofitClient.get().getService(UserService.class).deleteCardVoucher(mCardVoucherId), o -> {
                    CardVoucherDetails.this.dismissProgress();
                    EventBus.getDefault().post(new CardVoucherDeleteEvent(mCardVoucherId));
                    ActivityUIHelper.toast("删除成功", getContext());
                    dismiss();
                    CardVoucherDetails.this.getActivity().finish();
                });
            });
            // Cancel closes both the popup and the dialog, leaving the card untouched.
            dialog.setCancelBtn(R.string.cancel, v12 -> {
                dismiss();
                dialog.dismiss();
            });
            dialog.show();
        }
    }
}
