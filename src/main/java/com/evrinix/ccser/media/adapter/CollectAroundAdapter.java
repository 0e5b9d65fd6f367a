/*
 * Feeds a list of collected media items: getView inflates an item_collect_around row, wraps it in
 * a CollectHolder and binds the item at that position. The holder fills in the picture, the
 * content text and a line holding the nickname and time. Tapping the row opens that item's media
 * tab through MediaUtils, with the fragment given to the constructor as host.
 */
package com.evrinix.ccser.media.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.othershome.bean.AroundMediaBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseListAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

public class CollectAroundAdapter extends BaseListAdapter<AroundMediaBean> {

    private LayoutInflater mInflater;
    private BaseFragment   mFragment;

    /**
     * The fragment supplies both the inflater's context and the host that onClick navigates from.
     */
    public CollectAroundAdapter(BaseFragment fragment) {
        mInflater = LayoutInflater.from(fragment.getContext());
        mFragment = fragment;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row and a holder are made on each call, and the holder is kept as the view's tag.
        View view = mInflater.inflate(R.layout.item_collect_around, parent, false);
        CollectHolder holder = new CollectHolder(view);
        holder.bindData(getItem(position));
        view.setTag(holder);
        return view;
    }

    public class CollectHolder extends BaseListHolder<AroundMediaBean>
            implements View.OnClickListener {
        @BindView(R.id.iv_pic)
        ImageView mIvPic;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        private AroundMediaBean mMediaBean;

        public CollectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(AroundMediaBean data) {
            // The bean is kept so that onClick can read its wmid later. bindData must therefore
            // run before any click, and getView binds right after creating the holder.
            mMediaBean = data;
            // url is a path appended to RetrofitClient.BASE_IMG_URL.
            GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + data.url, mIvPic);

            mTvContent.setText(data.content);
            // Shows the nickname, two spaces, then the relative time that FormatUtils derives from
            // publishTime.
            mTvTime.setText(data.nickName + "  " + FormatUtils.getDescriptionTimeFromDateString(data.publishTime));
        }

        @Override
        public void onClick(View v) {
            MediaUtils.toMediaTab(getContext(), mFragment, mMediaBean.wmid, false, false);
        }
    }
}
