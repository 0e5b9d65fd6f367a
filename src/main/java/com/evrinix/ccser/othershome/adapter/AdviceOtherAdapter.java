/*
 * Shows recommended authors and tags in a pinned-header expandable list by extending
 * BasePopularityAdapter. Each header has its more link hidden. Each child row gets a new
 * AdviceOtherHolder, which first fills the inherited popularity row and then rewrites the count
 * line and the follow button by the item's type. The reported count is the base class's child
 * count for group 1, so it covers only that group.
 */
package com.evrinix.ccser.othershome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.popularity.adapter.BasePopularityAdapter;
import com.evrinix.ccser.popularity.adapter.BasePopularityHolder;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

/**
 * @description: 推荐 TA 关注作者 TA 关注标签
 **/
public class AdviceOtherAdapter extends BasePopularityAdapter {


    public AdviceOtherAdapter(PinnedHeaderExpandableListView ptrExpandableListView, Context context, BaseFragment baseFragment) {
        super(ptrExpandableListView, context, baseFragment);
    }

    /**
     * Runs the base header binding first, then looks up tv_more and hides it for every group,
     * whatever the base binding set.
     */
    @Override
    protected void bindHeader(View view, int groupPosition) {
        super.bindHeader(view, groupPosition);
        tvMore = view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.GONE);
    }

    @Override
    protected void bindView(View view, int groupPosition, int childPosition, boolean isLastChild) {
        // Reads the child straight from mDatas by group and child index; a new holder wraps the
        // recycled view on every bind.
        new AdviceOtherHolder(getContext(),mFragment, view).bindData(mDatas.get(groupPosition).getItems().get(childPosition));
    }

    @Override
    public int getCount() {
        // Passes 1 as the group position, so the count is the number of children in group 1, not a
        // sum over groups.
        return super.getChildrenCount(1);
    }

    public class AdviceOtherHolder extends BasePopularityHolder {

        public AdviceOtherHolder(Context context,BaseFragment fragment, View view) {
            super(context,fragment, view);
        }

        @Override
        public void bindData(FocusOrFansBean t) {
            super.bindData(t);
            // Type 1 shows the tag when isRec is true, otherwise who follows; for example
            // attentionHimName "X" and attentionHimCount 3 give "X等3人关注了". A null or empty
            // labelName prints 暂无. Types other than 1 and 2 keep the text from the base binding.
            switch (t.type) {
                case 1://作者
                    if (t.isRec) {
                        mTvCount.setText("标签:" + (TextUtils.isEmpty(t.labelName) ? "暂无" : t.labelName));
                    } else {
                        mTvCount.setText(t.attentionHimName + "等" + t.attentionHimCount + "人关注了");
                    }
                    break;
                case 2://标签
                    mTvCount.setText("标签:" + (TextUtils.isEmpty(t.labelName) ? "暂无" : t.labelName));
                    break;
            }
        }

        @Override
        public void setBtnText(int pos, boolean isFollow) {
            // The selected 已关注 state appears only when isFollow is false and the row is not a tag
            // (type 2). Every other case shows + 关注 and routes clicks to this holder.
            if (!isFollow && mFocusBean.type != 2) {
                mTvGuanzhu.setText("已关注");
                mTvGuanzhu.setSelected(true);
            } else {
                mTvGuanzhu.setText("+ 关注");
                mTvGuanzhu.setSelected(false);
                mTvGuanzhu.setOnClickListener(this);
            }
        }

    }
}
