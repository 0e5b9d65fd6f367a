/*
 * Shows the channel section of search results as a horizontal strip of cards, with a header that
 * posts a SearchEvent carrying 2, the same number the factory uses for this section. Each bind
 * gives the strip a fresh adapter over the bean's channel list, and each card holder fills its
 * views from one ChannelMediaBean and keeps its position. Tapping a card takes one of two paths.
 * Channel items open MediaVideoFragment with a play list of every channel item in the adapter.
 * Other items fetch the media record by id, sending the last known province and city, and then
 * open the details page.
 */
package com.evrinix.ccser.search.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.SearchEvent;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.ccser.search.SearchFragment;
import com.evrinix.ccser.search.bean.SearchBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.videoplay.MediaPreviewDetailsFragment;
import com.evrinix.ccser.videoplay.MediaVideoFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.Jumper;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.utils.ScreenUtils;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonListItemView;

import java.util.ArrayList;
import java.util.List;

/**搜索    频道
 */
public class HealdChannelHolder extends HealdSearchHolder {
    private final CommonListItemView mItemHeader;
    private final RecyclerView mSearchChannelRecycler;

    public HealdChannelHolder(View itemView) {
        super(itemView);
        mItemHeader = itemView.findViewById(R.id.item_header);
        mSearchChannelRecycler = itemView.findViewById(R.id.search_media_Recycler);
        // Cards have a fixed width set when they are created, so the strip's size does not depend
        // on its contents.
        mSearchChannelRecycler.setHasFixedSize(true);
        mSearchChannelRecycler.setItemAnimator(new DefaultItemAnimator());
        mSearchChannelRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mItemHeader.setOnClickListener(v -> EventBus.getDefault().post(new SearchEvent(2)));
    }

    @Override
    public void bindData(BaseFragment fragment, SearchBean data) {
        ArrayList<ChannelMediaBean> mediaChannelList = data.mSearchBean.mediaChannelList;
        // A new adapter is built on every bind, so items from an earlier bind of a recycled holder
        // are dropped rather than merged.
        HealdChannelAdapter healdChannelAdapter = new HealdChannelAdapter(fragment, mediaChannelList);
        mSearchChannelRecycler.setAdapter(healdChannelAdapter);
    }

    public static class HealdChannelAdapter extends BaseRecyclerAdapter<ChannelMediaBean, HealdChannelAdapter.ChannelHolder> {

        public HealdChannelAdapter(BaseFragment fragment, List<ChannelMediaBean> data) {
            super(fragment, data);
        }

        @Override
        protected ChannelHolder onCreateBaseViewHolder(ViewGroup viewGroup, int i) {
            // Inflating against the parent without attaching it gives the card layout params,
            // which the next lines resize.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_media_search, viewGroup, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();

            // 每个条目宽度为屏幕宽度的三分之一加 50
            params.width = ScreenUtils.getScreenWidth(getContext()) / 3 + 50;
            // The new width only takes effect once the params are set back on the view; for
            // example, a 1080-pixel-wide screen gives 1080 / 3 + 50 = 410 pixels per card.
            view.setLayoutParams(params);
            return new ChannelHolder(view);
        }

        @Override
        protected void onBindBaseViewHolder(ChannelHolder holder, int i) {
            // The position is passed along so the holder can find its item again when it is
            // clicked.
            holder.bindData(getItem(i),i);
        }

        class ChannelHolder extends BaseRecyclerHolder<ChannelMediaBean> implements View.OnClickListener {
            private final CircleImageView mUserHeda;
            private final TextView mNickName;
            private final ImageView mMediaCover;
            private final ImageView mMediaType;
            private final TextView mTvMediaPraise;
            private final TextView mMediaRemark;
            /**
             * Remark text after truncation, kept between binds.
             */
            private String mRemark;
            /**
             * Adapter position from the last bind; onClick uses it to look the item up, so it must
             * be refreshed on every bind.
             */
            private int mPosi;
            /**
             * Filled from the last known location before a details request; both stay null when no
             * location has been recorded, and keep their earlier values otherwise.
             */
            public String mProvince = null;
            public String mCity = null;

            public ChannelHolder(View itemView) {
                super(itemView);
                mUserHeda = findViewById(R.id.user_heda);
                mNickName = findViewById(R.id.media_name);
                mMediaCover = findViewById(R.id.media_cover);
                mMediaType = findViewById(R.id.media_type);
                mTvMediaPraise = findViewById(R.id.tv_media_praise);
                mMediaRemark = findViewById(R.id.media_remark);
                itemView.setOnClickListener(this);
            }

            /**
             * Left empty because the adapter calls the overload that also takes the position.
             */
            @Override
            public void bindData(ChannelMediaBean data) {

            }

            @Override
            public void bindData(BaseFragment fragment, ChannelMediaBean data) {

            }

            public void bindData(ChannelMediaBean item,int position) {
                mPosi = position;
                // Image paths in the bean are relative and get the shared image base URL in front.
                GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + item.icons, mUserHeda);
                // The animated preview is preferred as the cover, and the still image is used when
                // gifUrl is null or empty.
                if (!TextUtils.isEmpty(item.gifUrl)) {
                    GlideUtils.loadVideoImage(getContext(), RetrofitClient.BASE_IMG_URL + item.gifUrl, mMediaCover);
                } else {
                    GlideUtils.loadVideoImage(getContext(), RetrofitClient.BASE_IMG_URL + item.image, mMediaCover);
                }
                String nickName = item.nickName;
                String name;
                // Names of 8 or more characters are cut to 7 plus an ellipsis, so a 10-character
                // name shows as its first 7 characters followed by "…".
                if (item.nickName.length() >= 8) {
                    name = item.nickName.substring(0, 7) + "…";
                } else {
                    name = nickName;
                }
                mNickName.setText(name);

                // Type 4 shows the video badge and type 2 the music badge; any other type hides
                // the badge, which also clears a badge left over from a recycled card.
                switch (item.type) {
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
                mTvMediaPraise.setText(AppUtils.changeDouble(item.praiseCount));

                // Remarks longer than 25 characters are cut to 25 plus an ellipsis, so a
                // 30-character remark shows 25 characters and "…"; null, empty or shorter remarks
                // are shown unchanged.
                if (!TextUtils.isEmpty(item.remark) && item.remark.length() > 25) {
                    mRemark = item.remark.substring(0, 25) + "…";
                } else {
                    mRemark = item.remark;
                }
                mMediaRemark.setText(mRemark);
            }

            @SingleClick
            @Override
            public void onClick(View v) {
                // The item is read through the stored position rather than captured at bind time.
                ChannelMediaBean channelMediaBean = HealdChannelAdapter.this.getItem(mPosi);

                ArrayList playList = new ArrayList<>();
                // If no channel item matches the tapped id, the raw adapter position is used as
                // the fallback.
                int playPosition = mPosi;
                // Only channel items go into the play list, so the player's index must count
                // channel items only. playPosition holds that filtered index. For example,
                // with adapter items [plain, chA, chB] and a tap on chB, playList is [chA, chB]
                // and playPosition becomes 1.
                if (channelMediaBean.isChannel()) {
                    for (int i = 0; i < HealdChannelAdapter.this.getDataList().size(); i++) {
                        if (HealdChannelAdapter.this.getDataList().get(i).isChannel()) {
                            playList.add(HealdChannelAdapter.this.getDataList().get(i).mediaPreview);
                            // Items are matched by id, so when several channel items share an id,
                            // the last one's index becomes the start position.
                            if (channelMediaBean.id == HealdChannelAdapter.this.getDataList().get(i).id) {
                                playPosition = playList.size() - 1;
                            }
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("extra.videourl", playList);
                    bundle.putInt("extra.position", playPosition);
                    // The current search text is read from SearchFragment's static field when the
                    // tap happens, not when the card was bound.
                    bundle.putString("extra.content", SearchFragment.mSearchText);
                    bundle.putBoolean("extra.isonly", false);
                    // The player is opened from the host fragment, with the whole channel list and
                    // the start index in the bundle.
                    Jumper.launch(HealdChannelAdapter.this.getFragment(), MediaVideoFragment.class, bundle);
                } else {
                    // Items that are not channels skip the player and go through a network lookup
                    // to the details page.
                    goMediaDetails(channelMediaBean.id);
                }
            }

            /**
             * 跳转到详情
             */
            private void goMediaDetails(int id) {
                // The progress indicator is shown before the location lookup and the request, and
                // it is dismissed in the success callback just before the details page opens.
                HealdChannelAdapter.this.getFragment().showWaitingProgress();
                GuardianLocation lastLocation = GuardianLocationProvider.getInstance().getLastLocation();
                if (lastLocation != null) {
                    mProvince = lastLocation.getProvince();
                    mCity = lastLocation.getCity();
                }
                // The request sends the id together with the province and city fields, which may
                // still be null; the returned bean's isHeat flag is passed on to the details page.
                HealdChannelAdapter.this.getFragment().sendRequest(RetrofitClient.get().getService(MediaService.class).getMediaById(id, mProvince, mCity), bean -> {
                    HealdChannelAdapter.this.getFragment().dismissProgress();
                    MediaPreviewDetailsFragment.launch(HealdChannelAdapter.this.getFragment().getContext(), bean, bean.isHeat, true);
                });
            }
        }
    }
}
