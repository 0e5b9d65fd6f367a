/*
 * List adapter for KnowBean rows. It creates a holder per row view, binds it at once and stores it
 * in the view's tag. updateSingleRow later reads that tag to rebind one on-screen row without
 * redrawing the whole list. Each row shows an avatar, a name, a reason line and a follow or
 * private-message button, chosen from mid, isAddressBook and mutual.
 */
package com.evrinix.ccser.second.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.second.bean.KnowBean;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.utils.BitmapUtil;
import com.evrinix.component.views.CircleImageView;

public class SecondKnowAdapter extends BaseGuardianAdapter<KnowBean> {


    @Override
    protected BaseListHolder<KnowBean> createHolder(View view, int position) {
        SecondKnowHolder holder = new SecondKnowHolder(view);
        holder.bindData(getItem(position));
        // updateSingleRow depends on this tag to find the holder of an on-screen row.
        view.setTag(holder);

        return holder;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_second_know;
    }

    public void updateSingleRow(ListView listView, int position, KnowBean item) {
        if (listView != null) {
            int start = listView.getFirstVisiblePosition();
            int last = listView.getChildCount();
            // Maps the adapter position to a child index. Example: first visible 10 with 6
            // children, so position 13 rebinds child 3, while positions 9 and 16 are off screen
            // and ignored.
            if (position >= start && position - start < last) {
                View view = listView.getChildAt(position - start);
                SecondKnowAdapter.SecondKnowHolder holder = (SecondKnowHolder) view.getTag();
                holder.bindData(item);
            }
        }
    }

    public class SecondKnowHolder extends BaseListHolder<KnowBean> {

        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.know_name)
        TextView mKnowName;
        @BindView(R.id.know_introduce)
        TextView mKnowIntroduce;
        @BindView(R.id.tv_btn)
        TextView mTvBtn;

        public SecondKnowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @Override
        public void bindData(KnowBean item) {
            // The URL is the base image prefix plus icons. A placeholder built from the nickname
            // is passed for the avatar.
            GlideUtils.loadHeadImage(getContext(), RetrofitClient.BASE_IMG_URL + item.icons, mIvHead, BitmapUtil.GetUserImageByNickName(getContext(), item.nickName));
            mKnowName.setText(item.nickName);
            //1相互粉丝 2我关注的 3关注我的 4陌生人
            if (item.mid == 10000) {//官方客服
                mKnowIntroduce.setText("官方账号");
            } else if (item.isAddressBook) {
                mKnowIntroduce.setText("通讯录好友");
            } else if (item.mutual == 1 || item.mutual == 3) {
                mKnowIntroduce.setText("该用户关注了你");
            } else {
                mKnowIntroduce.setText("你可能认识TA");
            }
            //1相互粉丝 2我关注的 3关注我的 4陌生人
            if (item.mutual == 1 || item.mutual == 2) {
                mTvBtn.setText("私信");
                mTvBtn.setSelected(false);
            } else {//关注
                mTvBtn.setText("关注");
                mTvBtn.setSelected(true);
            }
        }
    }
}
