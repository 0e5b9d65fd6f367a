/*
 * Binds warning cards in a list using the item_guardian layout. Each row gets a GuardianHolder
 * that finds its views once in the constructor. bindData then fills them from a WarningBean,
 * masking the name, blurring the photo and showing the bounty according to status, gender and
 * thanksGold. The isSearch flag decides which pair of time and address fields is read, so it must
 * be set before rows are bound.
 */
package com.evrinix.ccser.warning.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.utills.ThanksGold;
import com.evrinix.ccser.warning.bean.WarningBean;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

public class WarningAdapter extends BaseGuardianAdapter<WarningBean> {

    /**
     * Selects the snake_case lost_time/lost_address fields instead of lostTime/lostAddress. Rows
     * already bound keep their old text until they are bound again.
     */
    private boolean isSearch = false;

    public void setSearch(boolean search) {
        isSearch = search;
    }

    @Override
    protected BaseListHolder<WarningBean> createHolder(View view, int type) {
        return new GuardianHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_guardian;
    }

    /**
     * Holder for one card. Every branch in bindData sets both text and visibility, so a reused
     * holder shows no leftovers from its previous item.
     */
    public class GuardianHolder extends BaseListHolder<WarningBean> {

        private TextView mTvName;
        private TextView mTvAge;
        private TextView mTvBounty;
        private TextView mTvTime;
        private TextView mTvLossaddress;
        private TextView mTvTezheng;
        private ImageView mIvPhoto;
        private TextView mTvPhoto;

        public GuardianHolder(View view) {
            super(view);
            mIvPhoto = view.findViewById(R.id.iv_photo);
            mTvPhoto = view.findViewById(R.id.tv_photo);
            mTvName = view.findViewById(R.id.tv_name);
            mTvAge = view.findViewById(R.id.tv_age);
            mTvBounty = view.findViewById(R.id.tv_bounty);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvLossaddress = view.findViewById(R.id.tv_lossaddress);
            mTvTezheng = view.findViewById(R.id.tv_tezheng);
        }

        @Override
        public void bindData(WarningBean data) {
            // With an empty imgUrl the photo view is cleared and the overlay hidden.
            if (!TextUtils.isEmpty(data.imgUrl)) {
                // Status 4 blurs the photo and shows the tv_photo overlay. Any other status loads
                // the photo clear and hides the overlay.
                if(data.status == 4){
                    GlideUtils.loadBlurImage(getContext(), RetrofitClient.BASE_IMG_URL + data.imgUrl, mIvPhoto);
                    mTvPhoto.setVisibility(View.VISIBLE);
                } else {
                    GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + data.imgUrl, mIvPhoto);
                    mTvPhoto.setVisibility(View.GONE);
                }
            } else {
                mIvPhoto.setImageDrawable(null);
                mTvPhoto.setVisibility(View.GONE);
            }

            // Only status 2 shows the full name; status 4 and all others show the first character
            // plus "**". An empty name throws at substring.
            if (data.status == 2) {
                mTvName.setText(data.name);
            } else if (data.status == 4) {
                mTvName.setText(data.name.substring(0, 1) + "**");
            } else {
                mTvName.setText(data.name.substring(0, 1) + "**");
            }
            mTvAge.setText(data.age + "岁");
            // Gender 1 gets one icon; any other value, including 0, gets the other.
            if (data.gender == 1) {
                mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
            } else {
                mTvAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
            }
            // A thanksGold of 0 hides the bounty. Any other amount is turned into a string and
            // formatted by ThanksGold.Chu.
            if (data.thanksGold == 0) {
                mTvBounty.setVisibility(View.GONE);
            } else {
                mTvBounty.setVisibility(View.VISIBLE);
                mTvBounty.setText(ThanksGold.Chu(data.thanksGold + ""));
            }
            if (isSearch) {
                mTvTime.setText( FormatUtils.getDescriptionTimeFromDateString(data.lost_time));
                mTvLossaddress.setText(data.lost_address);
            } else {
                mTvTime.setText( FormatUtils.getDescriptionTimeFromDateString(data.lostTime));
                mTvLossaddress.setText(data.lostAddress);
            }
            mTvTezheng.setText(data.information);
        }
    }
}
