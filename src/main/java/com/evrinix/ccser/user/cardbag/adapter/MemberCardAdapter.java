/*
 * Lists member cards as plain rows: for each position it inflates a fresh row, binds a new
 * MemberCardHolder to it and fills the holder from the card at that position. The holder picks the
 * card background from the validity period, loads the logo and shows the name.
 */
package com.evrinix.ccser.user.cardbag.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.cardbag.bean.MemberCardBean;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.ptr.fragments.BaseListAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.views.CircleImageView;

public class MemberCardAdapter extends BaseListAdapter<MemberCardBean> {
    private LayoutInflater mInflater;

    public MemberCardAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates and binds a new row; the holder is kept
        // as the view's tag.
        View view = mInflater.inflate(R.layout.item_member, parent, false);
        MemberCardHolder memberCardHolder = new MemberCardHolder(view);
        MemberCardBean memberCardBean = getItem(position);
        memberCardHolder.bindData(memberCardBean);
        view.setTag(memberCardHolder);
        return view;
    }


    public class MemberCardHolder extends BaseListHolder<MemberCardBean> {

        @BindView(R.id.title_head)
        CircleImageView mTitleHead;
        @BindView(R.id.membercard_name)
        TextView mMembercardName;
        @BindView(R.id.membercard_type)
        TextView mMembercardType;
        @BindView(R.id.membercard_layout)
        RelativeLayout mMemberCardLayout;

        public MemberCardHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(MemberCardBean memberCardBean) {
            // Validity periods 0, 1 and 3 pick one of three backgrounds. Any other value, such as
            // 2, keeps whatever background the freshly inflated layout has.
            switch (memberCardBean.periodValidity) {
                case 0:
                    mMemberCardLayout.setBackgroundResource(R.drawable.member_card_1);
                    break;
                case 1:
                    mMemberCardLayout.setBackgroundResource(R.drawable.member_card_2);
                    break;
                case 3:
                    mMemberCardLayout.setBackgroundResource(R.drawable.member_card_3);
                    break;
            }
            // The logo path is relative and is appended to the base image URL before loading into
            // the round head image.
            ImageLoader.get().loadImage(mTitleHead, RetrofitClient.BASE_IMG_URL + memberCardBean.logo);
            mMembercardName.setText(memberCardBean.name);
        }
    }
}
