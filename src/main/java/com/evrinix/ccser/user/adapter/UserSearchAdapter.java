/*
 * Lists user search results in the same item_myfocus row layout used for shielding, each row with
 * a circular avatar, a nickname and a check icon that follows isCheck. The base adapter creates a
 * UserSearchHolder for each row view and binds it with that row's item.
 */
package com.evrinix.ccser.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

public class UserSearchAdapter extends BaseGuardianAdapter<SearchUserBean> {

    @Override
    protected BaseListHolder<SearchUserBean> createHolder(View itemView, int position) {
        return new UserSearchHolder(itemView);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_myfocus;
    }

    /**
     * Holds the avatar, nickname and check views, looked up once per row view.
     */
    private class UserSearchHolder extends BaseListHolder<SearchUserBean> {

        private ImageView mIvHead;
        private TextView mTvNick;
        private ImageView mCheckBox;

        public UserSearchHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvNick = itemView.findViewById(R.id.tv_nick);
            mCheckBox = itemView.findViewById(R.id.cb_select);
        }

        @Override
        public void bindData(SearchUserBean item) {
            // The avatar URL joins the shared image base URL and the item's icons path.
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + item.icons, mIvHead);
            mTvNick.setText(item.nickName);
            // Both branches set the drawable, so a recycled row never keeps the previous result's
            // check state.
            if (item.isCheck) {
                mCheckBox.setImageResource(R.drawable.icon_tousu_check);
            } else {
                mCheckBox.setImageResource(R.drawable.icon_tousu_uncheck);
            }

        }
    }

}
