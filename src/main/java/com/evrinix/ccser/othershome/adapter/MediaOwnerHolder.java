/*
 * Fills one media row from a ChannelMediaBean. It loads a cover, shows an audio or video badge,
 * formats the praise count with AppUtils.changeDouble and shortens the remark. ButterKnife binds
 * the four views in the constructor, so bindData must run only after construction. The overload
 * that takes a fragment does nothing.
 */
package com.evrinix.ccser.othershome.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.RoundImageView;

public class MediaOwnerHolder extends BaseRecyclerHolder<ChannelMediaBean> {

    @BindView(R.id.media_cover)
    RoundImageView mMediaCover;
    @BindView(R.id.media_type)
    ImageView mMediaType;
    @BindView(R.id.tv_media_praise)
    TextView mTvMediaPraise;
    @BindView(R.id.media_remark)
    TextView mMediaRemark;
    /**
     * Holds the remark text last shown; it is rewritten on every bind.
     */
    private String mRemark;

    public MediaOwnerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(ChannelMediaBean bean) {
        // Corner radius and shape are set again on every bind, so each reuse of the row starts
        // from the same styling.
        mMediaCover.setBorderRadius(5);
        mMediaCover.setType(1, 3, 5);
        // A non-empty gifUrl takes priority over image. Either path is appended to
        // RetrofitClient.BASE_IMG_URL, so the bean holds a relative path.
        if (!TextUtils.isEmpty(bean.gifUrl)) {
            GlideUtils.loadVideoImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.gifUrl, mMediaCover);
        } else {
            GlideUtils.loadVideoImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.image, mMediaCover);
        }
        //2音频，4视频
        switch (bean.type) {
            case 2:
                mMediaType.setVisibility(View.VISIBLE);
                mMediaType.setImageResource(R.drawable.icon_channel_music);
                break;
            case 4:
                mMediaType.setVisibility(View.VISIBLE);
                mMediaType.setImageResource(R.drawable.icon_channel_video);
                break;
            // Every other type hides the badge, which also clears a badge left from an earlier
            // bind of a recycled view.
            default:
                mMediaType.setVisibility(View.GONE);
                break;
        }
        mTvMediaPraise.setText(AppUtils.changeDouble(bean.praiseCount));

        // A remark longer than 25 characters is cut to its first 25 plus an ellipsis, so a
        // 30-character remark shows 26 characters. A remark of exactly 25 characters is shown
        // whole.
        if (bean.remark.length() > 25) {
            mRemark = bean.remark.substring(0, 25) + "…";
        } else {
            mRemark = bean.remark;
        }
        mMediaRemark.setText(mRemark);
    }

    @Override
    public void bindData(BaseFragment fragment, ChannelMediaBean item) {

    }
}
