/*
 * Lists FAQ entries in item_faq rows, each showing a numbered title above its solution text. The
 * base adapter passes the row position to createHolder, and the holder keeps that position to
 * build the number.
 */
package com.evrinix.ccser.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.user.bean.GetFaqBean;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

public class GetFaqAdapter extends BaseGuardianAdapter<GetFaqBean> {

    @Override
    protected BaseListHolder<GetFaqBean> createHolder(View view, int position) {
        return new GetFaqHolder(view, position);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_faq;
    }

    /**
     * Holds the title and content views of one row, plus the position it was created with.
     */
    public class GetFaqHolder extends BaseListHolder<GetFaqBean> {
        private TextView mTvTitle;
        private TextView mTvConternt;
        private int itemPosition;

        public GetFaqHolder(View itemView, int position) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvConternt = itemView.findViewById(R.id.tv_content);
            // The position is stored once, at construction, and bindData numbers the row from it
            // rather than from the item.
            itemPosition = position;
        }


        @Override
        public void bindData(GetFaqBean item) {
            // Integer addition runs before string concatenation, so position 0 shows "1、" and
            // position 2 shows "3、", never "21、".
            mTvTitle.setText(itemPosition + 1 + "、" + item.title);
            mTvConternt.setText(item.solution);
        }
    }
}
