/*
 * A row holder for child archive records: the constructor looks up the avatar, name and badge
 * views once, bindData fills them from a ChildrenArchivesBean, and the overload that takes a
 * fragment does nothing.
 */
package com.evrinix.ccser.user.archives.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.archives.bean.ChildrenArchivesBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

public class ChildrenArchivesHolder extends BaseRecyclerHolder<ChildrenArchivesBean> {

    private ImageView mIvHead;
    private TextView mTvName;
    private ImageView mIvWan;

    public ChildrenArchivesHolder(View itemView) {
        super(itemView);
        mIvHead = itemView.findViewById(R.id.iv_head);
        mTvName = itemView.findViewById(R.id.tv_name);
        mIvWan = itemView.findViewById(R.id.iv_wan);
    }

    @Override
    public void bindData(ChildrenArchivesBean data) {
        // The avatar URL is BASE_IMG_URL with imgUrl appended, loaded as a circular image.
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + data.imgUrl, mIvHead);
        mTvName.setText(data.name);
        // A gender of 1 picks icon_tab4_sex_2, and any other value picks icon_tab4_sex_1, placed
        // to the right of the name.
        if (data.gender == 1) {
            mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_2, 0);
        } else {
            mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_1, 0);
        }

        // Statuses 3, 4 and 5 get their own badges; 0, 1, 2, 6 and any other value get
        // icon_jiandang_4, and only that branch sets the badge visible.
        switch (data.status) {
            case 3://临期
                mIvWan.setImageResource(R.drawable.icon_jiandang_2);
                break;
            case 4://逾期
                mIvWan.setImageResource(R.drawable.icon_jiandang_1);
                break;
            case 5:
                mIvWan.setImageResource(R.drawable.icon_jiandang_3);
                break;
            case 0:
            case 1:
            case 2:
            case 6:
            default:
                mIvWan.setImageResource(R.drawable.icon_jiandang_4);
                mIvWan.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void bindData(BaseFragment fragment, ChildrenArchivesBean data) {
    }
}
