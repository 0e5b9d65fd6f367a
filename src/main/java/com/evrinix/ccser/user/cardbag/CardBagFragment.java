/*
 * Shows a three-tab pager of coupons, member cards and ticket stubs under a row of clickable
 * headers, with a history button in the title bar. launch packs a CardVoucherBean and a starting
 * tab index into a Bundle and opens this fragment through TitleBarFragmentActivity. onViewCreated
 * reads both values back, builds the pager and highlights the starting header. Tapping a header
 * moves the pager, and each page change restyles the headers through onPageSelected. When a
 * CardVoucherDeleteEvent arrives, the summary is fetched again and initData refreshes the coupon
 * count text.
 */
package com.evrinix.ccser.user.cardbag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.user.cardbag.bean.CardVoucherBean;
import com.evrinix.ccser.user.cardbag.event.CardVoucherDeleteEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.tab.AppViewPager;

/**
 * 卡包
 */


public class CardBagFragment extends BaseFragment implements ViewPager.OnPageChangeListener {


    /**
     * These Bundle keys are shared by launch and onViewCreated. launch writes the tab index under
     * the literal "currentitem", which equals EXTRA_CURRENTITEM, so the two strings must stay
     * identical.
     */
    private static final String EXTRA_CARDVOUCHER = "cardvoucherbean";
    private static final String EXTRA_CURRENTITEM = "currentitem";
    @BindView(R.id.vp_repair_list)
    AppViewPager mViewPager;
    @BindView(R.id.voucher_name)
    TextView mVoucherName;
    @BindView(R.id.voucher_num)
    TextView mVoucherNum;
    @BindView(R.id.card_name)
    TextView mCardName;
    @BindView(R.id.card_num)
    TextView mCardNum;
    @BindView(R.id.ticket_name)
    TextView mTicketName;
    @BindView(R.id.ticket_num)
    TextView mTicketNum;
    @BindView(R.id.voucher_iv)
    ImageView mVoucherIv;
    @BindView(R.id.card_iv)
    ImageView mCardIv;
    @BindView(R.id.ticket_iv)
    ImageView mTicketIv;
    /**
     * This is the page count returned by the adapter, and the tab constants 0 to 2 must stay below
     * it.
     */
    private final int TAB_COUNT = 3;

    /**
     * The adapter's getItem creates these page fragments lazily and caches them here, so each
     * position returns the same instance on later calls.
     */
    private CouponFragment mCoupon;
    private MemberCardFragment mMemberCard;
    private TicketFragment mTicket;
    private CardVoucherBean mCardVoucherBean;
    /**
     * 优惠券
     */
    public static final int INVITATION_TAB_COUPON = 0;
    /**
     * 会员卡
     */
    public static final int INVITATION_TAB_MEMBERCARD = 1;
    /**
     * 票根
     */
    public static final int INVITATION_TAB_TICKET = 2;
    /**
     * Holds the starting tab read from the arguments. It is 0 if the key is absent, because
     * Bundle.getInt defaults to 0.
     */
    private int mCurrentItem;
    private final int mCurrentItemCount = TAB_COUNT;

    /**
     * The caller passes the summary bean and one of the INVITATION_TAB_* values. For example, a
     * currentItem of 2 opens the screen on the ticket page.
     */
    public static void launch(Context context, CardVoucherBean cardVoucherBean, int currentItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CARDVOUCHER, cardVoucherBean);
        bundle.putInt("currentitem", currentItem);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "我的卡券", bundle, CardBagFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is subscribed in onCreate, which runs once per fragment instance. The handler
        // requests the summary again with the fixed arguments 0, 0 and 10 and passes the result to
        // initData, which writes to a bound view.
        subscribeEvent(CardVoucherDeleteEvent.class, cardVoucherDeleteEvent -> {
            sendRequest(RetrofitClient.get().getService(UserService.class).getCardVoucher(0, 0, 10), cardVoucherBean -> {
                initData(cardVoucherBean);
            });
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        getTitleBar().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_theme_color));
        getTitleBar().setRightImageBar(R.drawable.icon_card_voucher_history, view1 -> CardVoucherHistory.launch(getContext()));
        // The fragment expects to be opened through launch, which supplies both arguments. Without
        // arguments, getArguments() returns null and this line throws.
        mCardVoucherBean = getArguments().getParcelable(EXTRA_CARDVOUCHER);
        mCurrentItem = getArguments().getInt(EXTRA_CURRENTITEM);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mViewPager.setAdapter(new CardBagAdapter(getChildFragmentManager()));
        mViewPager.setCurrentItem(mCurrentItem);
        // setCurrentItem runs before the listener is attached on the next line, so no callback
        // fires for the starting tab. Calling onPageSelected directly highlights its header.
        onPageSelected(mCurrentItem);
        mViewPager.setOnPageChangeListener(this);
        // Shows the coupon count from the bean passed at launch. Later refreshes come from the
        // delete event handler.
        initData(mCardVoucherBean);
    }

    private void initData(CardVoucherBean cardVoucherBean) {
        // Only the coupon count is written. For example, a couponCount of 3 shows "3张".
        mVoucherNum.setText(cardVoucherBean.couponCount + "张");
    }

    @OnClick({R.id.voucher_layout, R.id.card_layout, R.id.ticket_layout})
    public void onViewClicked(View view) {
        // Header positions match the INVITATION_TAB_* values. After onViewCreated, setCurrentItem
        // reaches onPageSelected through the listener, which restyles the headers.
        switch (view.getId()) {
            case R.id.voucher_layout:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.card_layout:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.ticket_layout:
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    private class CardBagAdapter extends FragmentPagerAdapter {
        public CardBagAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // getCount limits the pager's positions to 0 through 2, so each case maps one tab
            // constant to its cached page.
            switch (i) {
                case INVITATION_TAB_COUPON:
                    if (mCoupon == null)
                        mCoupon = new CouponFragment();
                    return mCoupon;
                case INVITATION_TAB_MEMBERCARD:
                    if (mMemberCard == null)
                        mMemberCard = new MemberCardFragment();
                    return mMemberCard;
                case INVITATION_TAB_TICKET:
                    if (mTicket == null)
                        mTicket = new TicketFragment();
                    return mTicket;
                default:
                    return mCoupon;
            }
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each case selects the chosen tab's name and count and shows its indicator image. It
        // deselects the other two tabs and hides their images with INVISIBLE, so the header row
        // keeps its layout. For example, position 1 selects mCardName and mCardNum and shows only
        // mCardIv.
        switch (position) {
            case INVITATION_TAB_COUPON:
                mVoucherName.setSelected(true);
                mVoucherNum.setSelected(true);
                mVoucherIv.setVisibility(View.VISIBLE);
                mCardName.setSelected(false);
                mCardNum.setSelected(false);
                mCardIv.setVisibility(View.INVISIBLE);
                mTicketName.setSelected(false);
                mTicketNum.setSelected(false);
                mTicketIv.setVisibility(View.INVISIBLE);
                break;
            case INVITATION_TAB_MEMBERCARD:
                mVoucherName.setSelected(false);
                mVoucherNum.setSelected(false);
                mVoucherIv.setVisibility(View.INVISIBLE);
                mCardName.setSelected(true);
                mCardNum.setSelected(true);
                mCardIv.setVisibility(View.VISIBLE);
                mTicketName.setSelected(false);
                mTicketNum.setSelected(false);
                mTicketIv.setVisibility(View.INVISIBLE);
                break;
            case INVITATION_TAB_TICKET:
                mVoucherName.setSelected(false);
                mVoucherNum.setSelected(false);
                mVoucherIv.setVisibility(View.INVISIBLE);
                mCardName.setSelected(false);
                mCardNum.setSelected(false);
                mCardIv.setVisibility(View.INVISIBLE);
                mTicketName.setSelected(true);
                mTicketNum.setSelected(true);
                mTicketIv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * This layout must contain every id bound above, plus the three header layouts handled in
     * onViewClicked.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_cardbag;
    }
}
