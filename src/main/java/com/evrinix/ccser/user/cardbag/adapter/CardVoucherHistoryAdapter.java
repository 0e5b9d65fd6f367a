/*
 * Builds rows for a list of past card vouchers, each shown in a greyed-out, disabled style.
 * getView inflates the item_coupon layout and wraps it in a CardVoucherHolder. The holder's
 * constructor binds the views through ButterKnife and applies the grey styling. getView then
 * stores the holder as the view's tag and fills it from the MemberCardBean at that position.
 * bindData maps the bean's numeric status, source and classification codes to texts and a label
 * colour. For one classification it also switches to a different card look that shows the amount.
 */
package com.evrinix.ccser.user.cardbag.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.cardbag.bean.MemberCardBean;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseListAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CornerLabelView;

public class CardVoucherHistoryAdapter extends BaseListAdapter<MemberCardBean> {

    private final LayoutInflater mInflater;

    public CardVoucherHistoryAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Every call inflates a new row and holder and does not consult convertView. Each row
        // therefore starts from the layout's own state before bindData changes it.
        View itemView = mInflater.inflate(R.layout.item_coupon, viewGroup, false);
        CardVoucherHolder holder = new CardVoucherHolder(itemView);
        // The holder is kept as the tag so the row view carries the holder bound to it.
        itemView.setTag(holder);
        holder.bindData(getItem(position));
        return itemView;
    }

    public class CardVoucherHolder extends BaseListHolder<MemberCardBean> {
        @BindView(R.id.coupon_name)
        TextView mCouponName;
        @BindView(R.id.coupon_img)
        QMUIRadiusImageView mCouponImg;
        @BindView(R.id.tv_term)
        TextView mTvTerm;
        @BindView(R.id.vid_acl_labelview)
        CornerLabelView mVidAclLabel;
        @BindView(R.id.item_coupon)
        LinearLayout mItemCoupon;
        @BindView(R.id.msg_layout)
        RelativeLayout mMsgLayout;
        @BindView(R.id.img_layout)
        RelativeLayout mImgLayout;
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.coupon_user_name)
        TextView mCouponUserName;
        @BindView(R.id.dis_money)
        TextView mDisMoney;
        @BindView(R.id.platform_name)
        TextView mPlatformName;
        @BindView(R.id.use_btn)
        QMUIRoundButton mUseBtn;

        /**
         * ButterKnife.bind must run before any field is touched, because the fields below stay
         * null until it assigns them. After that, every row gets the history styling:
         * hint-coloured texts, a disabled use button with a hint-coloured label and stroke, and
         * the history backgrounds.
         */
        public CardVoucherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvTerm.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
            mUseBtn.setEnabled(false);
            mUseBtn.setTextColor(getContext().getResources().getColor(R.color.text_color_hint));
            mUseBtn.setStrokeColors(ColorStateList.valueOf(getContext().getResources().getColor(R.color.text_color_hint)));
            mCouponName.setTextColor(getContext().getResources().getColor(R.color.text_color_hint));
            mDisMoney.setTextColor(getContext().getResources().getColor(R.color.text_color_hint));
            mImgLayout.setBackgroundResource(R.drawable.coupon_his_left_bg);
            mMsgLayout.setBackgroundResource(R.drawable.coupon_his_bg);
        }

        @Override
        public void bindData(MemberCardBean bean) {
            //logo 头像
            GlideUtils.loadRoundCircleImage(getContext(),RetrofitClient.BASE_IMG_URL + bean.logo, mCouponImg);
            //卡券名
            mCouponName.setText(bean.name);
            //icon 头像
            GlideUtils.loadRoundCircleImage(getContext(),RetrofitClient.BASE_IMG_URL + bean.icons, mIvHead);
            //昵称
            mCouponUserName.setText(bean.nickName);
            // Status codes 0, 1 and 2 select the expired, deleted and used texts. Any other value
            // leaves mTvTerm as the layout set it.
            switch (bean.status) {
                case 0:
                    mTvTerm.setText("卡券已过期");
                    break;
                case 1:
                    mTvTerm.setText("卡券已删除");
                    break;
                case 2:
                    mTvTerm.setText("卡券已使用");
                    break;
            }
            // Sources 1 to 3 each show a fixed platform name, and any other value hides the
            // platform name.
            switch (bean.source) {
                case 1:
                    mPlatformName.setText("淘宝");
                    break;
                case 2:
                    mPlatformName.setText("京东");
                    break;
                case 3:
                    mPlatformName.setText("拼多多");
                    break;
                default:
                    mPlatformName.setVisibility(View.GONE);
                    break;
            }
            // Classifications 0 and 1 only recolour and relabel the corner label; 1 also hides the
            // platform name whatever the source was. Classification 2 switches to the cash-voucher
            // look: a grey rounded card, a transparent message area, a visible amount and a hidden
            // coupon image. Other values leave the label as the layout defines it.
            switch (bean.classification) {
                case 0:
                    mVidAclLabel.setFillColor(getContext().getResources().getColor(R.color.color_597CFA));
                    mVidAclLabel.setText("免费拿");
                    break;
                case 1:
                    mVidAclLabel.setFillColor(getContext().getResources().getColor(R.color.common_theme_color));
                    mPlatformName.setVisibility(View.GONE);
                    mVidAclLabel.setText("积分券");
                    break;
                case 2:
                    mVidAclLabel.setFillColor(getContext().getResources().getColor(R.color.color_F73D3D));
                    mItemCoupon.setBackgroundResource(R.drawable.common_rounded_grey);
                    mMsgLayout.setBackgroundColor(getContext().getResources().getColor(R.color.no_color));
                    mDisMoney.setVisibility(View.VISIBLE);
                    mCouponImg.setVisibility(View.GONE);
                    // Example: a couponAmount of 20 gives "￥20". The span over index 0 to 1
                    // shrinks only the currency sign to half size and leaves the digits at full
                    // size.
                    SpannableString spannbleString = new SpannableString("￥"+bean.couponAmount);
                    RelativeSizeSpan absoluteSizeSpan = new RelativeSizeSpan(0.5f);//0.5f表示默认字体大小的一半
                    spannbleString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//一定不能忘了这一步
                    mDisMoney.setText(spannbleString);//金额
                    mVidAclLabel.setText("现金券");
                    break;

            }
        }
    }
}
