/*
 * Shows channel media owners in search results, one item_media_owner row per ChannelMediaBean,
 * with avatar, cover, shortened name, media-type badge, praise count and shortened remark. A row
 * click reaches this adapter's onClick, which reads the position tag set on bind and passes it to
 * the item click listener. updataPraise patches praise data inside the list beans and then redraws
 * every row.
 */
package com.evrinix.ccser.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CircleImageView;

public class SearchChannelAdapter extends BaseRecyclerAdapter<ChannelMediaBean, SearchChannelAdapter.SearchChannelHolder> implements View.OnClickListener {


    public SearchChannelAdapter(Context context) {
        super(context);
    }

    @Override
    protected SearchChannelHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_media_owner, parent, false);
        // One listener instance serves every row, and rows are told apart only by their position
        // tag.
        view.setOnClickListener(this);
        return new SearchChannelHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(SearchChannelHolder holder, int position) {
        holder.bindData(getItem(position));
        // The tag is refreshed on each bind because recycled views change position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // mItemClickListener must be set before any row is clicked. The tag read here is the
        // Integer position stored on bind.
        mItemClickListener.onItemClick(SearchChannelAdapter.this, v, (int) v.getTag());
    }

    public class SearchChannelHolder extends BaseRecyclerHolder<ChannelMediaBean> {
        @BindView(R.id.head_layout)
        LinearLayout mHeadLayout;
        @BindView(R.id.user_heda)
        CircleImageView mUserHeda;
        @BindView(R.id.media_name)
        TextView mNickName;
        @BindView(R.id.media_cover)
        ImageView mMediaCover;
        @BindView(R.id.media_type)
        ImageView mMediaType;
        @BindView(R.id.tv_media_praise)
        TextView mTvMediaPraise;
        @BindView(R.id.media_remark)
        TextView mMediaRemark;
        private String mRemark;

        public SearchChannelHolder(View itemView) {
            super(itemView);
            // Fields must be bound before the first use below, and the header layout is then shown
            // for every holder.
            ButterKnife.bind(this, itemView);
            mHeadLayout.setVisibility(View.VISIBLE);

        }


        @Override
        public void bindData(ChannelMediaBean item) {
            // Image paths from the bean are appended to RetrofitClient.BASE_IMG_URL before
            // loading.
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + item.icons, mUserHeda);
            // When gifUrl is non-empty it is used as the cover, otherwise the still image is used.
            if (!TextUtils.isEmpty(item.gifUrl)) {
                GlideUtils.loadVideoImage(getContext(), RetrofitClient.BASE_IMG_URL + item.gifUrl, mMediaCover);
            } else {
                GlideUtils.loadVideoImage(getContext(), RetrofitClient.BASE_IMG_URL + item.image, mMediaCover);
            }
            String nickName = item.nickName;
            // Names longer than 8 characters keep their first 8 plus an ellipsis. For example, a
            // 10-character name shows 8 characters and …, while a name of exactly 8 shows whole.
            if (item.nickName.length() > 8) {
                nickName = item.nickName.substring(0, 8) + "…";
            }
            mNickName.setText(nickName);
            // Type 2 shows the music badge and type 4 the video badge. Any other type hides the
            // badge, so a recycled row cannot keep an old one.
            switch (item.type) {
                case 2:
                    mMediaType.setVisibility(View.VISIBLE);
                    mMediaType.setImageResource(R.drawable.icon_channel_music);
                    break;
                case 4:
                    mMediaType.setVisibility(View.VISIBLE);
                    mMediaType.setImageResource(R.drawable.icon_channel_video);
                    break;
                default:
                    mMediaType.setVisibility(View.GONE);
                    break;
            }
            // praiseCount is formatted by AppUtils.changeDouble before it is shown.
            mTvMediaPraise.setText((AppUtils.changeDouble(item.praiseCount)));
            // 如果字数超过N个字，减去n个字后用省略号代替
            if (item.remark.length() > 25) {
                // A 30-character remark becomes its first 25 characters plus …, while remarks of
                // 25 or fewer pass unchanged.
                mRemark = item.remark.substring(0, 25) + "…";
            } else {
                mRemark = item.remark;
            }
            mMediaRemark.setText(mRemark);
        }

        /**
         * This path is unused, because onBindBaseViewHolder binds through the single-argument
         * form.
         */
        @Override
        public void bindData(BaseFragment fragment, ChannelMediaBean item) {

        }
    }

    /**
     * Every bean is checked by its own id and, if it is a channel, by its mediaPreview id.
     * isChange true stores 2 in isNotPraise and false stores 1, the same mapping as
     * HealdSearchAdapter.updataPraise.
     */
    public void updataPraise(int id, int number, boolean isChange) {
        for (ChannelMediaBean mediaBean : getDataList()) {
            if (mediaBean.id == id) {
                mediaBean.praiseCount = number;
            }
            if (mediaBean.isChannel() && mediaBean.mediaPreview.id == id) {
                mediaBean.mediaPreview.praiseCount = number;
                mediaBean.mediaPreview.isNotPraise = isChange ? 2 : 1;
            }
        }
        // All rows are redrawn because matches are not tracked by position.
        notifyDataSetChanged();
    }
}
