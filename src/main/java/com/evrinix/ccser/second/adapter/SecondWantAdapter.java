/*
 * Shows ChannelMediaBean items as cards with a cover, an avatar, a shortened nickname and remark,
 * and a type badge. Each created card's root view gets this adapter as its click listener, and
 * each bind stores the adapter position in the view's tag. onClick reads that tag back and passes
 * it to the item-click listener.
 */
package com.evrinix.ccser.second.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.glide.strategy.DiskCacheStrategyEnum;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CircleImageView;

public class SecondWantAdapter extends BaseRecyclerAdapter<ChannelMediaBean, SecondWantAdapter.SecondWantHolder> implements View.OnClickListener {

    public SecondWantAdapter(Context context) {
        super(context);
    }

    @Override
    protected SecondWantAdapter.SecondWantHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_second_want, parent, false);
        // This is set once per created view, but the position is read from the tag at click time,
        // so a recycled view reports its current item.
        view.setOnClickListener(this);
        return new SecondWantAdapter.SecondWantHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(SecondWantAdapter.SecondWantHolder holder, int position) {
        holder.bindData(getItem(position));
        // This must run on every bind, because onClick casts this tag to int.
        holder.itemView.setTag(position);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(this, v, (int) v.getTag());
        }
    }

    public class SecondWantHolder extends BaseRecyclerHolder<ChannelMediaBean> {

        @BindView(R.id.media_cover)
        ImageView mMediaCover;
        @BindView(R.id.media_type)
        ImageView mMediaType;
        @BindView(R.id.media_remark)
        TextView mMediaRemark;
        @BindView(R.id.user_heda)
        CircleImageView mUserHeda;
        @BindView(R.id.media_name)
        TextView mNickName;

        private String mRemark;

        public SecondWantHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(ChannelMediaBean data) {
            // The avatar URL is the image base URL plus data.icons, with icon_tab4_head as the
            // placeholder.
            ImageLoader.get().loadImage(mUserHeda,
                    RetrofitClient.BASE_IMG_URL + data.icons,
                    ContextCompat.getDrawable(getContext(), R.drawable.icon_tab4_head),
                    DiskCacheStrategyEnum.AUTOMATIC);

            // gifUrl is preferred for the cover; when it is null or empty, the image path is used.
            if (!TextUtils.isEmpty(data.gifUrl)) {
                GlideUtils.loadVideoImage(getContext(), RetrofitClient.BASE_IMG_URL + data.gifUrl, mMediaCover);
            } else {
                GlideUtils.loadVideoImage(getContext(), RetrofitClient.BASE_IMG_URL + data.image, mMediaCover);
            }

            String name = data.nickName;
            // Names of 8 or more characters keep their first 7 plus an ellipsis: "abcdefghij"
            // becomes "abcdefg…", while a 7-character name shows whole.
            if (data.nickName.length() >= 8) {
                name = data.nickName.substring(0, 7) + "…";
            }
            mNickName.setText(name);
            // Type 4 shows the video badge, type 2 the music badge, and any other type hides it
            // with GONE. Setting visibility in every branch stops a recycled view from keeping an
            // earlier badge.
            switch (data.type) {
                case 4:
                    mMediaType.setVisibility(View.VISIBLE);
                    mMediaType.setImageResource(R.drawable.icon_channel_video);
                    break;
                case 2:
                    mMediaType.setVisibility(View.VISIBLE);
                    mMediaType.setImageResource(R.drawable.icon_channel_music);
                    break;
                default:
                    mMediaType.setVisibility(View.GONE);
                    break;
            }

            // Remarks over 25 characters keep their first 25 plus an ellipsis; a 25-character,
            // empty or null remark passes through unchanged.
            if (!TextUtils.isEmpty(data.remark) && data.remark.length() > 25) {
                mRemark = data.remark.substring(0, 25) + "…";
            } else {
                mRemark = data.remark;
            }
            mMediaRemark.setText(mRemark);
        }


        /**
         * This overload is empty, so rendering happens only through bindData(data).
         */
        @Override
        public void bindData(BaseFragment baseFragment, ChannelMediaBean data) {

        }
    }
}
