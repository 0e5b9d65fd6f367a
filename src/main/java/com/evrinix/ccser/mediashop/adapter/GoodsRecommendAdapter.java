/*
 * Shows IntegralGoodsBean items as recommendation cards in one of two modes, chosen by
 * mRecommendType: exchange goods priced in points, or coupon goods priced in yuan.
 * onCreateBaseViewHolder returns holders that wrap either the item layout or the shared header and
 * footer views. onBindBaseViewHolder maps each adapter position to a data index and stores that
 * index as the view tag. onClick reads the tag back to report clicks by data index.
 * setRecommendType must be called before binding, because bindData reads the mode every time.
 */
package com.evrinix.ccser.mediashop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.myview.usergrowth.bean.IntegralGoodsBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

public class GoodsRecommendAdapter extends BaseRecyclerAdapter<IntegralGoodsBean, GoodsRecommendAdapter.GoodsRecommendHolder> implements View.OnClickListener {

    /**
     * 0 selects the points-exchange card (isThing true). Any other value selects the coupon card.
     */
    private int mRecommendType;

    public GoodsRecommendAdapter(Context ctx) {
        super(ctx);
    }

    public void setRecommendType(int RecommendType) {
        this.mRecommendType = RecommendType;
    }

    @Override
    protected GoodsRecommendHolder onCreateBaseViewHolder(ViewGroup parent, final int showType) {
        View view = getInflater().inflate(R.layout.item_goods_recommend, parent, false);
        view.setOnClickListener(this);
        // Header and footer types get the shared VIEW_FOOTER or VIEW_HEADER views instead of a
        // fresh item, so no item fields are bound for them.
        if (showType == TYPE_FOOTER) {
            return new GoodsRecommendHolder(VIEW_FOOTER);
        } else if (showType == TYPE_HEADER) {
            return new GoodsRecommendHolder(VIEW_HEADER);
        } else {
            return new GoodsRecommendHolder(view);
        }
    }

    @Override
    protected void onBindBaseViewHolder(GoodsRecommendHolder holder, int position) {
        // Header and footer rows carry no data, so nothing is bound or tagged for them.
        if (!isHeaderView(position) && !isFooterView(position)) {
            if (haveHeaderView()) {
                // A header occupies adapter position 0, so data indices are shifted down by one.
                // For example, adapter position 3 binds item 2, and the tag stores 2.
                int w = position - 1;
                holder.bindData(getItem(position - 1));
                holder.itemView.setTag(w);
                return;
            }
            holder.bindData(getItem(position));
            holder.itemView.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the data index set in onBindBaseViewHolder, not the adapter position. The
        // cast unboxes the stored Integer.
        if (mItemClickListener != null)
            mItemClickListener.onItemClick(this, v, (int) v.getTag());
    }

    public class GoodsRecommendHolder extends BaseRecyclerHolder<IntegralGoodsBean> {

        @BindView(R.id.exchange_img)
        ImageView mExchangeImg;
        @BindView(R.id.exchange_num)
        TextView mExchangeNum;
        @BindView(R.id.googds_name)
        TextView mGoogdsName;
        @BindView(R.id.exchange_price)
        TextView mExchangePrice;
        @BindView(R.id.shop_price)
        TextView mShopPrice;
        @BindView(R.id.exchange_integral)
        TextView mExchangeIntegral;
        @BindView(R.id.coupon_layout)
        LinearLayout mCouponLayout;
        @BindView(R.id.coupon_integral)
        TextView mCouponIntegral;
        @BindView(R.id.coupon_price)
        TextView mCouponPrice;
        @BindView(R.id.price_layout)
        RelativeLayout mPriceLayout;

        /**
         * Header and footer views lack the item layout's ids, and a required binding would fail on
         * them. So only real item views are bound, and the holder fields stay null for the other
         * two.
         */
        public GoodsRecommendHolder(View itemView) {
            super(itemView);
            if (itemView != VIEW_HEADER && itemView != VIEW_FOOTER) {
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public void bindData(IntegralGoodsBean data) {
            // The mode is written back into the bean, so the same bean changes its isThing value
            // if it is bound under a different recommend type.
            data.isThing = mRecommendType == 0;
            if (data.isThing) {
                mPriceLayout.setVisibility(View.VISIBLE);
                mCouponLayout.setVisibility(View.GONE);
            } else {
                mPriceLayout.setVisibility(View.GONE);
                mCouponLayout.setVisibility(View.VISIBLE);
            }
            // The crossed-out shop price sits inside mPriceLayout, so it is set in both modes but
            // visible only for exchange goods.
            mShopPrice.setText(AppUtils.doubleTrans(data.price) + "元");
            mShopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The coupon price is the price minus the coupon: price 59.9 with couponAmount 10
            // gives 49.9 before formatting.
            mCouponIntegral.setText(AppUtils.doubleTrans(data.price - data.couponAmount) + "元");
            mCouponPrice.setText(AppUtils.doubleTrans(data.couponAmount) + "元优惠券");
            mGoogdsName.setText(data.isThing ? data.name : data.title);
            // Exchange goods use marqueeUrl prefixed with BASE_IMG_URL. Coupon goods use mainUrl
            // unchanged.
            GlideUtils.loadRoundCircleImage(getContext(), data.isThing ? RetrofitClient.BASE_IMG_URL + data.marqueeUrl : data.mainUrl, mExchangeImg);
            mExchangeNum.setText(data.isThing ? data.exchangeCount + "人已兑换" : data.volume + "人已领券");
            mExchangePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The struck-through reference price is originalPrice for exchange goods and price for
            // coupon goods.
            mExchangePrice.setText("￥" + AppUtils.doubleTrans(data.isThing ? data.originalPrice : data.price));
            // Exchange goods show their points cost. Coupon goods show discountPrice in yuan.
            mExchangeIntegral.setText(data.isThing ? data.exchangeIntegral + "积分" : AppUtils.doubleTrans(data.discountPrice) + "元");
        }

        /**
         * The fragment-aware overload is left empty. This adapter only calls bindData with the
         * data alone.
         */
        @Override
        public void bindData(BaseFragment fm, IntegralGoodsBean data) {
        }
    }
}
