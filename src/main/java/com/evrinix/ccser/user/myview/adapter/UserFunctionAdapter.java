/*
 * Shows MyFunctionBean entries as icon-and-name tiles and reports taps through the item click
 * listener inherited from the base adapter. A single listener, the adapter itself, is attached to
 * every inflated item view. The bound position travels on the view's tag from bind to click.
 */
package com.evrinix.ccser.user.myview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.myview.bean.MyFunctionBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

/**
 * 我的界面属性adapter
 */

public class UserFunctionAdapter extends BaseRecyclerAdapter<MyFunctionBean, UserFunctionAdapter.FunctionHolder> implements View.OnClickListener {

    public UserFunctionAdapter(Context context) {
        super(context);
    }

    @Override
    protected FunctionHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_function, parent, false);
        FunctionHolder functionHolder = new FunctionHolder(inflate);
        // Attached once when the view is created rather than on each bind, so recycling a view
        // adds no extra listeners.
        inflate.setOnClickListener(this);
        return functionHolder;
    }

    @Override
    protected void onBindBaseViewHolder(FunctionHolder holder, int position) {
        holder.bindData(getItem(position));
        // Refreshed on every bind so a recycled view reports its current position, and onClick
        // casts this tag back to Integer.
        holder.itemView.setTag(position);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // With no listener registered, taps are dropped.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    public class FunctionHolder extends BaseRecyclerHolder<MyFunctionBean> {


        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.limit_extension)
        TextView mLimitExtension;

        public FunctionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindData(MyFunctionBean data) {

            // A null or empty logo loads nothing and leaves the icon as it was. The case-sensitive
            // "gif" suffix picks the animated loader: "x.gif" uses loadGifImage, while "x.GIF" or
            // "x.png" uses loadImage.
            if (!TextUtils.isEmpty(data.appLogo)) {
                if (data.appLogo.endsWith("gif")) {
                    ImageLoader.get().loadGifImage(mIvIcon, data.appLogo);
                } else {
                    ImageLoader.get().loadImage(mIvIcon, data.appLogo);
                }
            }

            mTvName.setText(data.name);
        }

        /**
         * Not used by this adapter, which binds through the one-argument bindData.
         */
        @Override
        public void bindData(BaseFragment pFragment, MyFunctionBean data) {
        }
    }
}
