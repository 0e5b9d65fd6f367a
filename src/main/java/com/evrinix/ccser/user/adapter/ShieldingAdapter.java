/*
 * Lists users as item_myfocus rows, each with a circular avatar, a nickname and a check icon drawn
 * from the bean's isCheck flag. The base adapter creates one ShieldingHolder per row view and
 * calls bindData with that row's bean.
 */
package com.evrinix.ccser.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

import java.util.List;

public class ShieldingAdapter extends BaseGuardianAdapter<FocusOrFansBean> {
    @Override
    protected BaseListHolder<FocusOrFansBean> createHolder(View itemView, int position) {
        return new ShieldingHolder(itemView);
    }

    @Override
    public List<FocusOrFansBean> getData() {
        // Returns whatever list the base adapter holds, unchanged.
        return super.getData();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_myfocus;
    }

    /**
     * Holds the avatar, nickname and check views found once when the row view is created.
     */
    private class ShieldingHolder extends BaseListHolder<FocusOrFansBean> {

        private final ImageView mIvHead;
        private final TextView mTvNick;
        private final ImageView mCheckBox;

        public ShieldingHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvNick = itemView.findViewById(R.id.tv_nick);
            mCheckBox = itemView.findViewById(R.id.cb_select);
        }

        @Override
        public void bindData(FocusOrFansBean bean) {
            // The avatar URL is the shared image base URL followed by the bean's icons path.
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.icons, mIvHead);
            mTvNick.setText(bean.nickName);
            // The icon is set in both branches on every bind, so a reused row always shows this
            // bean's check state.
            if (bean.isCheck) {
                mCheckBox.setImageResource(R.drawable.icon_tousu_check);
            } else {
                mCheckBox.setImageResource(R.drawable.icon_tousu_uncheck);
            }

        }
    }
}
