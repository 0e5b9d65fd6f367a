/*
 * Shows the accounts a user follows in sections, binding each row through a new FocusHolder
 * fetched with getChild. The first group's header offers "更多" only when FocusFragment.mCount is 1,
 * and tapping it opens AdviceFocusFragment with argument 1, where the fans list passes 2.
 * FocusFragment.mCount also feeds getCount.
 */
package com.evrinix.ccser.popularity.adapter;

import android.content.Context;
import android.view.View;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.popularity.AdviceFocusFragment;
import com.evrinix.ccser.popularity.FocusFragment;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

/**
 * 关注信息适配器
 */
public class FocusAdapter extends BasePopularityAdapter {
    private static final String TAG = "FocusAdapter";

    public FocusAdapter(PinnedHeaderExpandableListView mExpandableListView, Context context, BaseFragment fragment) {
        super(mExpandableListView, context, fragment);
    }

    @Override
    protected void bindView(View itemView, int groupPosition, int childPosition, boolean isLastChild) {
        FocusHolder focusHolder = new FocusHolder(getContext(), mFragment, itemView);
        // Uses getChild rather than indexing mDatas as the fans and advice adapters do.
        FocusOrFansBean childFocusInfoBean = (FocusOrFansBean) getChild(groupPosition, childPosition);
        focusHolder.bindData(childFocusInfoBean);
    }

    @Override
    protected void bindHeader(View itemView, int groupPosition) {
        super.bindHeader(itemView, groupPosition);
        // Only group 0 gets the header click; every other header has its listener cleared so a
        // rebound header cannot keep an earlier one.
        if (groupPosition == 0 && FocusFragment.mCount == 1) {
            tvMore.setText("更多");
            tvMore.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(this);
        } else {
            tvMore.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        AdviceFocusFragment.launch(getContext(), 1);
    }

    public class FocusHolder extends BasePopularityHolder {

        public FocusHolder(Context context, BaseFragment fragment, View view) {
            super(context, fragment, view);
        }

        @Override
        public void setBtnText(int type, boolean isRec) {
            // 1 已关注，2 互相关注
            switch (type) {
                case 1:
                    // A recommended row of type 1 shows the unselected "+ 关注" even though its type
                    // marks it followed; otherwise it shows the selected "已关注".
                    if (isRec) {
                        mTvGuanzhu.setText("+ 关注");
                        mTvGuanzhu.setSelected(false);
                    } else {
                        mTvGuanzhu.setText("已关注");
                        mTvGuanzhu.setSelected(true);
                    }
                    break;
                case 2:
                    mTvGuanzhu.setText("互相关注");
                    mTvGuanzhu.setSelected(true);
                    break;
            }
        }

    }

    @Override
    public int getCount() {
        return super.getChildrenCount(FocusFragment.mCount);
    }
}
