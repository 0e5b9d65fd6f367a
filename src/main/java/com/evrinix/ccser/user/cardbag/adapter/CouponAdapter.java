/*
 * Shows a member's coupons as an expandable list grouped into sections: each group gets a header
 * with its name, and each child row is filled from a MemberCardBean by a fresh CouponHolder. The
 * holder styles the row by the coupon's classification, source and validity period, and handles
 * taps. A row tap fetches card details, while the use button opens a web page, a shop page after a
 * window-info request, or a QR screen, depending on platform type and source. Requests go through
 * the fragment given to the constructor.
 */
package com.evrinix.ccser.user.cardbag.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.mediashop.MediaShopFragment;
import com.evrinix.ccser.mediashop.bean.MediaGoodsBean;
import com.evrinix.ccser.user.cardbag.CardVoucherDetails;
import com.evrinix.ccser.user.cardbag.CardVoucherQRFragment;
import com.evrinix.ccser.user.cardbag.bean.MemberCardBean;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.ptr.pulltorefresh.adapter.SectionExpandableListAdapter;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CornerLabelView;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

public class CouponAdapter extends SectionExpandableListAdapter<MemberCardBean> {
    /**
     * Fragment whose sendRequest carries the network calls made from row and button clicks.
     */
    private final BaseFragment mFragment;

    public CouponAdapter(BaseFragment fragment,PinnedHeaderExpandableListView listView, Context context) {
        super(listView, context);
        // Turns off the base class's isSuspensionHeader flag for this adapter.
        isSuspensionHeader=false;
        this.mFragment = fragment;
    }

    @Override
    protected View newHeader() {
        // Inflating with a null parent drops the root's layout parameters from XML, so the next
        // lines give the header full width and a fixed height from the section_group_height
        // dimension.
        View view = mInflater.inflate(R.layout.coupon_group_header, null);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mInflater.getContext().getResources().getDimensionPixelSize(R.dimen.section_group_height));
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    protected void bindHeader(View view, int groupPosition) {
        TextView coupon_group_name = view.findViewById(R.id.coupon_group_name);
        coupon_group_name.setText(mDatas.get(groupPosition).getName());
    }

    @Override
    protected View newView(ViewGroup parent) {
        // Passing parent with attachToRoot false keeps the row's XML layout parameters without
        // attaching it; the list adds the row itself.
        return mInflater.inflate(R.layout.item_coupon, parent, false);
    }

    @Override
    protected void bindView(View view, int groupPosition, int childPosition, boolean isLastChild) {
        // Children live in the group's item list. The cast assumes every child is a
        // MemberCardBean; any other type throws ClassCastException here.
        MemberCardBean memberCardBean = (MemberCardBean) mDatas.get(groupPosition).getItems().get(childPosition);
        // A new holder is created on every bind, so view binding and click listeners are set up
        // again each time. The tag then points at the holder for the latest data.
        CouponHolder couponHolder = new CouponHolder(view);
        couponHolder.bindData(memberCardBean);
        view.setTag(couponHolder);
    }

    public class CouponHolder extends BaseListHolder<MemberCardBean> implements View.OnClickListener {

        @BindView(R.id.coupon_name)
        TextView mCouponName;
        @BindView(R.id.coupon_img)
        ImageView mCouponImg;
        @BindView(R.id.tv_term)
        TextView mTvTerm;
        @BindView(R.id.vid_acl_labelview)
        CornerLabelView mVidAclLabel;
        @BindView(R.id.item_coupon)
        LinearLayout mItemCoupon;
        @BindView(R.id.msg_layout)
        RelativeLayout mMsgLayout;
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.coupon_user_name)
        TextView mCouponUserName;
        @BindView(R.id.dis_money)
        TextView mDisMoney;
        @BindView(R.id.platform_name)
        TextView mPlatformName;
        /**
         * Card shown by this row, set in bindData and read by onClick. bindView calls bindData
         * right after constructing the holder, so a click sees the current card.
         */
        private MemberCardBean mMemberCard;

        public CouponHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mCouponName.setBackgroundResource(R.color.no_color);
            // The row and the use button share one listener; onClick tells them apart by view id.
            view.setOnClickListener(this);
            findViewById(R.id.use_btn).setOnClickListener(this);
        }

        @Override
        public void bindData(MemberCardBean memberCardBean) {
            mMemberCard = memberCardBean;
            // Image paths are relative and are appended to the base image URL. The logo goes to
            // the coupon image and icons to the round avatar.
            GlideUtils.loadRoundCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + memberCardBean.logo, mCouponImg);
            GlideUtils.loadRoundCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + memberCardBean.icons, mIvHead);
            mCouponName.setText(memberCardBean.name);
            mCouponUserName.setText(memberCardBean.nickName);
            // A periodValidity of 0 shows a fixed permanent-validity text. Any other value shows
            // the raw startTime and endTime joined by a hyphen.
            if (memberCardBean.periodValidity == 0) {
                mTvTerm.setText("有效期：永久有效");
            } else {
                mTvTerm.setText(memberCardBean.startTime + "-" + memberCardBean.endTime);
            }
            // Sources 1, 2 and 3 show a fixed platform label and any other source hides it.
            // Classification 1 below hides it again regardless of source.
            switch (memberCardBean.source) {
                case 1:
                    mPlatformName.setVisibility(View.VISIBLE);
                    mPlatformName.setText("淘宝");
                    break;
                case 2:
                    mPlatformName.setVisibility(View.VISIBLE);
                    mPlatformName.setText("京东");
                    break;
                case 3:
                    mPlatformName.setVisibility(View.VISIBLE);
                    mPlatformName.setText("拼多多");
                    break;
                default:
                    mPlatformName.setVisibility(View.GONE);
                    break;
            }
            // Classification 2 gets the cash-coupon look: amount shown, coupon image hidden, red
            // label, name and term, and the coupon background on the row. Every other
            // classification gets the default look, with the image shown and the background on the
            // message area instead.
            if (memberCardBean.classification == 2) {
                mDisMoney.setVisibility(View.VISIBLE);
                mCouponImg.setVisibility(View.GONE);
                mVidAclLabel.setFillColor(CouponAdapter.this.getContext().getResources().getColor(R.color.color_F73D3D));
                mItemCoupon.setBackgroundResource(R.drawable.coupon_bg);
                mMsgLayout.setBackgroundColor(CouponAdapter.this.getContext().getResources().getColor(R.color.no_color));
                mCouponName.setTextColor(CouponAdapter.this.getContext().getResources().getColor(R.color.color_F73D3D));
                mTvTerm.setTextColor(CouponAdapter.this.getContext().getResources().getColor(R.color.color_F73D3D));
            } else {
                mDisMoney.setVisibility(View.GONE);
                mCouponImg.setVisibility(View.VISIBLE);
                mVidAclLabel.setFillColor(CouponAdapter.this.getContext().getResources().getColor(R.color.text_color));
                mItemCoupon.setBackgroundResource(R.color.no_color);
                mMsgLayout.setBackgroundResource(R.drawable.coupon_msg_bg);
                mCouponName.setTextColor(CouponAdapter.this.getContext().getResources().getColor(R.color.common_dark));
                mTvTerm.setTextColor(CouponAdapter.this.getContext().getResources().getColor(R.color.text_color_hint));
            }
            // Runs after the styling above, so for classifications 0 and 1 its label colour
            // replaces the one just set. Classifications outside 0 to 2 keep the default colour
            // and the label's earlier text.
            switch (memberCardBean.classification) {
                case 0:
                    mVidAclLabel.setFillColor(CouponAdapter.this.getContext().getResources().getColor(R.color.color_597CFA));
                    mVidAclLabel.setText("免费拿");
                    break;
                case 1:
                    mVidAclLabel.setFillColor(CouponAdapter.this.getContext().getResources().getColor(R.color.common_theme_color));
                    mPlatformName.setVisibility(View.GONE);
                    mVidAclLabel.setText("积分券");
                    break;
                case 2:
                    // For couponAmount 20 the text is "￥20". The span over index 0 to 1 draws only
                    // the currency sign at half size.
                    SpannableString amount = new SpannableString("￥" + memberCardBean.couponAmount);
                    amount.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mDisMoney.setText(amount);
                    mVidAclLabel.setText("现金券");
                    break;
            }
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // use_btn starts using the coupon. Any other id, which here means the row itself,
            // opens the card details.
            switch (view.getId()) {
                case R.id.use_btn:
                    // Platform type 1 takes the online path: source 4 opens couponUrl in a web
                    // page with an empty title, and other sources load window info first. Any
                    // other platform type opens the QR screen with the member_coupon_num string.
                    if (mMemberCard.platformType == 1) {
                        if (mMemberCard.source == 4) {
                            AgentWebFragment.launch(getContext(), "", mMemberCard.couponUrl);
                        } else {
                            // Window info is requested with the card's channelCustomMenuId and
                            // cardVoucherId, with a fixed 1 between them. The returned goods bean
                            // is given goods type 3, the card and its platform type before the
                            // shop page opens with the bean's title.
                            mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class).getwindowinfo(mMemberCard.channelCustomMenuId, 1, mMemberCard.cardVoucherId), (MediaGoodsBean bean) -> {
                                bean.goodsType = 3;
                                bean.memberCard = mMemberCard;
                                bean.platformType = mMemberCard.platformType;
                                MediaShopFragment.launch(getContext(), bean.title, bean);
                                // When the card is marked isCopy, its card number is copied with a
                                // notice string chosen by platform type, after the shop page has
                                // been launched.
                                if (mMemberCard.isCopy)
                                    ViewUtils.copyContent(getContext(), mMemberCard.cardNumber, getContext().getString(mMemberCard.platformType == 1 ? R.string.on_line_card_number_copy : R.string.off_line_card_number_copy));
                            });
                        }
                    } else
                        CardVoucherQRFragment.launch(getContext(), mMemberCard, getContext().getString(R.string.member_coupon_num));
                    break;
                default:
                    // Row tap: fetches the card's details by id and opens the details screen with
                    // the response.
                    mFragment.sendRequest(RetrofitClient.get().getService(UserService.class).getCardDetails(mMemberCard.id), bean -> CardVoucherDetails.launch(getContext(), bean));
                    break;
            }
        }
    }
}
