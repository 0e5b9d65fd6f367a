/*
 * Shows one member card or coupon passed in its arguments: name, brief, logo, card number, hints,
 * and a QR code image that encodes the card number. launch puts the card in a Bundle for
 * TitleBarFragmentActivity, and onViewCreated binds the views, reads the card back and calls
 * initData to fill the screen. Clicks on the store, phone and coupon areas enter onViewClicked,
 * which passes them through SingleClickAspect and ViewClickClosure to performOnViewClicked. A long
 * press on the copy area hands the card number to ViewUtils.copyContent. Every handler reads
 * mCardDetails, so it must be set in onViewCreated before any of them runs.
 */
package com.evrinix.ccser.user.cardbag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.mediashop.MediaShopFragment;
import com.evrinix.ccser.user.cardbag.bean.MemberCardBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.CommonButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CardVoucherQRFragment extends BaseFragment implements View.OnLongClickListener {
    /**
     * Bundle key used by launch to store the card and by onViewCreated to read it back; both sides
     * must use this same key.
     */
    private static final String CARDDETAILSBEAN = "carddetailsbean";
    /**
     * Static description of the onViewClicked join point, filled once by the static initializer
     * and reused for every click.
     */
    private static JoinPoint.StaticPart sViewClickedPart;

    @BindView(R.id.qrcode_img)
    ImageView mQrcodeImg;
    @BindView(R.id.card_voucherqr_id)
    TextView mCardVoucherqrId;
    @BindView(R.id.copy_layout)
    LinearLayout mCopyLayout;
    @BindView(R.id.operat_hints)
    TextView mOperatHints;
    @BindView(R.id.go_use)
    CommonButton mGoUse;
    @BindView(R.id.coupon_img)
    ImageView mCouponImg;
    @BindView(R.id.coupon_name)
    TextView mCouponName;
    @BindView(R.id.coupon_brief)
    TextView mCouponBrief;
    @BindView(R.id.tv_card_code)
    TextView mTvCardCode;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    private MemberCardBean mCardDetails;

    static {
        // Runs when the class loads, so sViewClickedPart exists before the first click builds a
        // join point from it.
        initJoinPoints();
    }

    // AspectJ join point used by @SingleClick around onViewClicked
    private static void initJoinPoints() {
        Factory factory = new Factory("CardVoucherQRFragment.java", CardVoucherQRFragment.class);
        sViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.evrinix.ccser.user.cardbag.CardVoucherQRFragment",
                        "android.view.View", "view", "", "void"), 106);
    }

    /**
     * The card travels inside the Bundle as a Parcelable, and title is passed to
     * TitleBarFragmentActivity.createIntent together with this fragment class.
     */
    public static void launch(Context context, MemberCardBean card, String title) {
        Bundle setActionBean = new Bundle();
        setActionBean.putParcelable(CARDDETAILSBEAN, card);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, title, setActionBean, CardVoucherQRFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initData, which writes into the bound views; ButterKnife
        // creates CardVoucherQRFragment_ViewBinding to do the lookups.
        ButterKnife.bind(this, view);
        // This sets the card field that initData, the click handlers and onLongClick all read.
        mCardDetails = getArguments().getParcelable(CARDDETAILSBEAN);

        // The long press is registered here rather than in the binding class, so onLongClick in
        // this class handles it.
        mCopyLayout.setOnLongClickListener(this);

        initData();
    }

    private void initData() {
        mCouponName.setText(mCardDetails.name);
        mCouponBrief.setText(mCardDetails.explain);
        GlideUtils.loadRoundCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mCardDetails.logo, mCouponImg);

        //延时保证回执拿到宽高 否则生产不了二维码 bitmap
        mQrcodeImg.postDelayed(() -> {
            // The encoding runs through executeUITask with the card number and a size derived from
            // the view's width, and the resulting bitmap is shown through Glide.
            executeUITask(() -> {
                        // The size is the measured width run through dp2px, so a width of 0 before
                        // layout would give a size of 0; the delay is there to avoid that.
                        return QRCodeEncoder.syncEncodeQRCode(mCardDetails.cardNumber, BGAQRCodeUtil.dp2px(getContext(), mQrcodeImg.getMeasuredWidth()));
                    }
                    , bitmap -> {
                        GlideUtils.localBitmapImage(getContext(), bitmap, mQrcodeImg);
                    }
                    , null);
        }, 100);

        mCardVoucherqrId.setText(mCardDetails.cardNumber);

        mOperatHints.setText(mCardDetails.operatingHints);

        // Type 1 marks a member card: the more arrow is hidden (INVISIBLE still keeps its space in
        // the layout) and the label asks for a long press to copy the member card number. Any
        // other type gets the coupon number label.
        if (mCardDetails.type == 1) {
            mIvMore.setVisibility(View.INVISIBLE);
            mTvCardCode.setText("长按复制会员卡号");

        } else {
            mTvCardCode.setText("长按复制优惠劵号");

        }

    }

    /**
     * Holds the real click handling. It is static and takes the fragment explicitly so that
     * ViewClickClosure can call it with the values packed by onViewClicked; the joinPoint argument
     * is not read here.
     */
    static void performOnViewClicked(CardVoucherQRFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.phone_merchants:
                // Passes the card's phone field to AppUtils.call along with the activity and
                // context.
                AppUtils.call(fragment.getActivity(), fragment.getContext(), fragment.mCardDetails.phone);
                break;
            case R.id.go_use://跳转适用门店
                // Opens the store list for this card, keyed by the card id.
                CardVoucherStoreFragment.launch(fragment.getContext(), fragment.mCardDetails.id);
                break;
            case R.id.coupon_layout://查看详情
                if (fragment.mCardDetails.type == 1) {//会员卡不查看商品详情
                    return;
                }
                // For coupons, fetches the goods by the card's goodsId. The result is marked with
                // goodsType 3 and given the card and its platformType before MediaShopFragment
                // opens. The card number is then copied with the online message when platformType
                // is 1 and the offline message otherwise.
                fragment.sendRequest(RetrofitClient.get().getService(UserService.class).getMallGoodsDetails(fragment.mCardDetails.goodsId), data -> {
                    data.goodsType = 3;
                    data.memberCard = fragment.mCardDetails;
                    data.platformType = fragment.mCardDetails.platformType;

                    MediaShopFragment.launch(fragment.getContext(), data.title, data);
                    ViewUtils.copyContent(fragment.getContext(), fragment.mCardDetails.cardNumber, fragment.getString(fragment.mCardDetails.platformType == 1 ? R.string.on_line_card_number_copy : R.string.off_line_card_number_copy));
                });

                break;
        }
    }

    /**
     * The annotations make this the click handler for three views. The body does not handle the
     * click itself: it wraps the fragment, the view and a fresh join point into a ViewClickClosure
     * and gives it to SingleClickAspect's around advice, which reaches performOnViewClicked
     * through that closure when it proceeds.
     */
    @SingleClick
    @OnClick({R.id.coupon_layout, R.id.go_use, R.id.phone_merchants})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(sViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The element order must match the indices that ViewClickClosure.run reads: the
            // fragment at 0, the view at 1 and the join point at 2.
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new ViewClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or unchecked, is rethrown unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        ViewUtils.copyContent(getContext(), mCardDetails.cardNumber, getString(mCardDetails.platformType == 1 ? R.string.on_line_card_number_copy : R.string.off_line_card_number_copy));
        // Returning false reports the long click as not consumed.
        return false;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_cardvoucherqr;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
     * Throwable escape without a throws clause. The return type only lets callers write throw
     * rethrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
