/*
 * Builds rows listing stores where a card voucher applies. Each row shows the store name and one
 * line holding the distance from the user followed by the address. Each holder reads the last
 * known location from GuardianLocationProvider once, in its constructor. bindData then measures
 * from that point to the store's coordinates.
 */
package com.evrinix.ccser.user.cardbag.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.cardbag.bean.CardVoucherStoreBean;
import com.evrinix.component.ptr.fragments.BaseListAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.utils.ViewUtils;

public class CardVoucherStoreAdapter extends BaseListAdapter<CardVoucherStoreBean> {

    private static final String TAG = "CardVoucherStoreAdapter";

    private LayoutInflater mInflater;

    public CardVoucherStoreAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A new row and holder are made on every call, so each holder takes the location that is
        // current at that moment.
        View itemView = mInflater.inflate(R.layout.item_cardvoucher_store, viewGroup, false);
        CardVoucherStoreHolder holder = new CardVoucherStoreHolder(itemView);
        holder.bindData(getItem(position));
        return itemView;
    }

    public class CardVoucherStoreHolder extends BaseListHolder<CardVoucherStoreBean> {

        @BindView(R.id.store_name)
        TextView mStoreName;
        @BindView(R.id.store_address)
        TextView mStoreAddress;

        /**
         * Per-row scratch values, overwritten on every bindData call.
         */
        private double mDis = 0;
        private GuardianLocation mLocation;
        private String mDistance;

        public CardVoucherStoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        }

        @Override
        public void bindData(CardVoucherStoreBean bean) {
            mStoreName.setText(bean.name);
            //起点坐标
            LatLng startLatlng = new LatLng(mLocation.getLat(), mLocation.getLon());
            //终点坐标
            LatLng endLatlng = new LatLng(bean.latitude, bean.longitude);
            mDis = DistanceUtil.getDistance(startLatlng, endLatlng);
            // Below 1000 m the distance is shown in metres, otherwise in kilometres, both to one
            // decimal place. For example, 850 gives "850.0m" and 2500 gives "2.5km".
            if (mDis / 1000 < 1) {
                mDistance = String.format("%.1f", mDis) + "m";
            } else {
                mDistance = String.format("%.1f", mDis / 1000) + "km";
            }
            mDistance += "丨" + bean.address;
            mStoreAddress.setText(mDistance);
            // The end index is one past the separator, so the range covers both the distance and
            // the separator. indexOf finds the first separator, which is always the one added
            // above, because the distance text contains none.
            ViewUtils.changeTextColor(mStoreAddress, mDistance, Color.BLACK, 0, mDistance.indexOf("丨") + 1);
        }
    }
}
