/*
 * Shows media posts as ListView rows and handles the actions on each row. getView inflates a fresh
 * row on every call, fills a new MyMediaHolder through bindData(data, position), and stores the
 * holder as the row's tag. updateSingleRow later reads that tag to rebind one visible row in
 * place. Each holder keeps the bean and position it was last bound with. Its click handlers use
 * those two values to send requests through the owning BaseFragment, open screens, post EventBus
 * events, and set static fields on ShareDialog and MediaUtils.
 */
package com.evrinix.ccser.media.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.mediaevent.MediaPraiseEvent;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.MediaCommentFragment;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.MediaResBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.popumenu.LossMenuPopup;
import com.evrinix.ccser.popumenu.bean.LossMenuItem;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.photoselector.video.event.VideoEvent;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.ptr.fragments.BaseListAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.views.HaloButton;

import java.util.ArrayList;

public class MyMediaAdapter extends BaseListAdapter<MediaBean> {

    /**
     * The owning fragment supplies the context, runs network requests with sendRequest, shows
     * progress and the praise dialog, and is passed on to ShareDialog, VideoEvent and MediaUtils.
     */
    private final BaseFragment mFragment;
    private final LayoutInflater mInflater;

    /**
     * The inflater is taken from the fragment's context at construction, so the fragment must
     * already have a context when the adapter is created.
     */
    public MyMediaAdapter(BaseFragment fragment) {
        mInflater = LayoutInflater.from(fragment.getContext());
        mFragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call builds a new row with its own holder; setting
        // the holder as the tag is what lets updateSingleRow find it later.
        View itemView = mInflater.inflate(R.layout.item_my_media, parent,
                false);
        MyMediaHolder holder = new MyMediaHolder(itemView);
        holder.bindData(getItem(position), position);
        itemView.setTag(holder);
        return itemView;
    }

    /**
     * Holds one row's views and the bean shown in it. The holder itself is the click listener for
     * the avatar, the forward, comment and praise areas, the settings icon and the whole row.
     */
    public class MyMediaHolder extends BaseListHolder<MediaBean> implements View.OnClickListener {
        private final ImageView mIvSet;
        private final HaloButton mHaloHead;
        private final TextView mTvTime, mTvNike, mTvZhuan, mTvCount, mTvContent, mTvPing, mTvZan, mZhuanContent, mTvAudio;
        private final ImageView mIvHead, mAudioAnim, mIvAudio;
        private final LinearLayout mLayoutImg, mLayoutVideo, mLayoutAudio, mDetail;
        private final RelativeLayout mRlZhuan, mRlPing, mRlZan;
        private final RecyclerView mImgRecycler;
        private final SampleControlVideo mVideo;
        /**
         * Adapter position from the last bindData call. It is used to remove the row on delete and
         * is handed to the video player, ShareDialog, MediaCommentFragment and MediaUtils.
         */
        private int mPosi;
        /**
         * Resources shown in this row: the post's own list when forwardId is 0, otherwise the
         * forwarded post's list.
         */
        private ArrayList<MediaResBean> mResourcesList;
        private MediaBean mMediaBean;
        private ArrayList<LossMenuItem> mMoreItems;


        public MyMediaHolder(View itemView) {
            super(itemView);
            mHaloHead = itemView.findViewById(R.id.halo_head);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvNike = itemView.findViewById(R.id.tv_nick);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvCount = itemView.findViewById(R.id.tv_count);
            mZhuanContent = itemView.findViewById(R.id.tv_zhuan_content);
            mDetail = itemView.findViewById(R.id.ll_detail);
            mTvContent = itemView.findViewById(R.id.tv_content);

            mLayoutImg = itemView.findViewById(R.id.ll_1);
            mLayoutVideo = itemView.findViewById(R.id.ll_2);
            mLayoutAudio = itemView.findViewById(R.id.ll_3);
            mImgRecycler = itemView.findViewById(R.id.img_recycler);
            mVideo = itemView.findViewById(R.id.video);
            mAudioAnim = itemView.findViewById(R.id.iv_audio_anim);
            mTvAudio = itemView.findViewById(R.id.tv_audio);
            mIvAudio = itemView.findViewById(R.id.iv_audio);

            mRlZhuan = itemView.findViewById(R.id.rl_zhuan);
            mRlPing = itemView.findViewById(R.id.rl_ping);
            mRlZan = itemView.findViewById(R.id.rl_zan);
            mTvZhuan = itemView.findViewById(R.id.tv_zhuan);
            mTvPing = itemView.findViewById(R.id.tv_ping);
            mTvZan = itemView.findViewById(R.id.tv_zan);

            mIvSet = itemView.findViewById(R.id.iv_set);


            mHaloHead.setOnClickListener(this);
            mRlZhuan.setOnClickListener(this);
            mRlPing.setOnClickListener(this);
            mRlZan.setOnClickListener(this);
            mIvSet.setOnClickListener(this);

            itemView.setOnClickListener(this);

        }

        /**
         * Left empty on purpose; rows are bound through bindData(data, position) so that the
         * position is known.
         */
        @Override
        public void bindData(MediaBean data) {

        }

        /**
         * Fills every view from the bean, in this order: header, text for a plain post or a
         * forward, one media section picked from the resources, then the counters and the praise
         * icon. updateSingleRow calls this on a row that is already showing, so visibility is set
         * explicitly in each branch instead of relying on layout defaults.
         */
        public void bindData(MediaBean data, int position) {
            mMediaBean = data;
            mPosi = position;
            //头像
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + data.icons, mIvHead);
            mTvNike.setText(data.nickName);
            // Relative time built from publishTime, followed by two spaces and the phone model.
            mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(data.publishTime) + "  " + data.phoneModel);
            mTvCount.setText(AppUtils.changeDouble(data.readingCount));
            //转发
            if (data.forwardId == 0) {
                mZhuanContent.setVisibility(View.GONE);
                mResourcesList = data.mediaResources;
                if (TextUtils.isEmpty(data.content)) {
                    mTvContent.setVisibility(View.GONE);
                } else {
                    mTvContent.setVisibility(View.VISIBLE);
                }
                // For any status other than 2, all three media sections are hidden and the text
                // gets fixed colours. Status 2 gives the detail area a white background instead.
                if (data.status == 2) {
                    mDetail.setBackgroundColor(Color.WHITE);
                    mTvContent.setText(data.content);
                } else {
                    mLayoutImg.setVisibility(View.GONE);
                    mLayoutVideo.setVisibility(View.GONE);
                    mLayoutAudio.setVisibility(View.GONE);
                    mTvContent.setText(data.content);
                    mTvContent.setTextColor(Color.parseColor("#919191"));
                    mTvContent.setBackgroundColor(Color.parseColor("#F0F0F0"));
                }

            } else {
                mZhuanContent.setVisibility(View.VISIBLE);
                mTvContent.setVisibility(View.VISIBLE);
                mZhuanContent.setText(data.content);
                // data.forward is dereferenced here, so a non-zero forwardId requires a forward
                // object.
                mResourcesList = data.forward.mediaResources;
                if (TextUtils.isEmpty(data.forward.remark)) {
                    mTvContent.setVisibility(View.GONE);
                } else {
                    mTvContent.setVisibility(View.VISIBLE);
                }
                mTvContent.setText(data.forward.remark);
                if (data.status == 2) {
                    mDetail.setVisibility(View.VISIBLE);
                    mDetail.setBackgroundColor(Color.parseColor("#F4F4F9"));
                    mTvContent.setTextColor(Color.BLACK);
                    mZhuanContent.setTextColor(Color.BLACK);
                } else {
                    mDetail.setVisibility(View.GONE);
                    mTvContent.setTextColor(Color.parseColor("#919191"));
                    mZhuanContent.setTextColor(Color.parseColor("#919191"));
                }
            }


            // Media shows only when at least one resource exists and the row is a forward or has
            // status 2. For example, a non-forward post with status 1 and three images shows none
            // of them. The first resource's type picks the section.
            if (mResourcesList != null && mResourcesList.size() > 0 && (data.forwardId != 0 || data.status == 2)) {
                //图片
                if (mResourcesList.get(0).type == 1) {
                    // Every resource's url goes into the grid here, whatever the types of the
                    // later entries.
                    mLayoutImg.setVisibility(View.VISIBLE);
                    mLayoutVideo.setVisibility(View.GONE);
                    mLayoutAudio.setVisibility(View.GONE);
                    ArrayList<String> urls = new ArrayList<>();
                    for (MediaResBean bean : mResourcesList) {
                        urls.add(RetrofitClient.BASE_IMG_URL + bean.url);
                    }
                    addImg(urls);
                }
                //视频
                else if (mResourcesList.get(0).type == 2) {
                    mLayoutImg.setVisibility(View.GONE);
                    mLayoutVideo.setVisibility(View.VISIBLE);
                    mLayoutAudio.setVisibility(View.GONE);
                    // Tapping the thumbnail only posts a VideoEvent carrying the fragment and post
                    // id. The listener is replaced on each bind, so it always carries the current
                    // bean's id.
                    mVideo.getThumbLyout().setOnClickListener(v -> {
                        EventBus.getDefault().post(new VideoEvent(mFragment, mMediaBean.id, 2));
                    });
                    // The thumbnail and the video URL are both prefixed with BASE_IMG_URL, and the
                    // row position is passed to the player.
                    VideoUtils.playVideo(getContext(), mVideo,
                            RetrofitClient.BASE_IMG_URL + mResourcesList.get(0).videoImage,
                            RetrofitClient.BASE_IMG_URL + mResourcesList.get(0).url, mPosi, true);
                }
                //音频
                else if (mResourcesList.get(0).type == 3) {
                    mLayoutImg.setVisibility(View.GONE);
                    mLayoutVideo.setVisibility(View.GONE);
                    mLayoutAudio.setVisibility(View.VISIBLE);
                    // The duration label is the raw time string plus a double-quote mark; the same
                    // string is parsed as a long to choose the audio background.
                    mTvAudio.setText(mResourcesList.get(0).time + "\"");
                    AppUtils.setAudioBg(ParseUtil.parseLong(mResourcesList.get(0).time), mIvAudio);
                    mAudioAnim.setImageResource(R.drawable.anim_audio);
                }
            } else {
                mLayoutImg.setVisibility(View.GONE);
                mLayoutVideo.setVisibility(View.GONE);
                mLayoutAudio.setVisibility(View.GONE);

            }


            //转发
            mTvZhuan.setText(AppUtils.changeDouble(data.forwardCount));
            //评论
            mTvPing.setText(AppUtils.changeDouble(data.commentCount));
            //赞
            mTvZan.setText(AppUtils.changeDouble(data.praiseCount));
            if (data.isNotPraise()) {
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
            } else {
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
            }
        }

        //图片
        private void addImg(ArrayList<String> imgUrls) {
            ArrayList<Image> images = new ArrayList<>();
            for (String url : imgUrls) {
                Image image = new Image(url, 720, 960);
                images.add(image);
            }
            // An empty list leaves the recycler's layout manager and adapter as they were.
            if (images.size() > 0) {
                switch (images.size()) {
                    case 1:
                        mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
                        break;
                    case 4:
                    case 2:
                        mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        break;
                    default:
                        mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        break;

                }


                CommonImgAdapter adapter = new CommonImgAdapter(getContext(), R.layout.item_comimg, images, false, true);
                // Nested scrolling is disabled so the grid does not scroll on its own inside the
                // list row.
                mImgRecycler.setNestedScrollingEnabled(false);
                mImgRecycler.setAdapter(adapter);
                // The whole image list goes to PreviewActivity, along with the tapped index as the
                // starting page.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    PreviewActivity.openActivity(getContext(), images, position, false);
                });
            }

        }

        /**
         * Dispatches on the clicked view's id. The avatar button has no case of its own, so it
         * falls to default along with the row itself and opens the post.
         */
        @Override
        @SingleClick
        public void onClick(View v) {
            switch (v.getId()) {
                //删除
                case R.id.iv_set:
                    showMorePopu();
                    break;
                //转发
                case R.id.rl_zhuan:
                    // Forward, comment and praise each require a logged-in session; without one
                    // they open the login screen and stop.
                    if (!SessionHelper.isLoggedIn(outerAdapter().mFragment.getContext())) {
                        LoginFragment.launch(outerAdapter().mFragment.getActivity());
                        return;
                    }
                    if (mMediaBean.isDelete()) {
                        ActivityUIHelper.toast("该内容已删除不可转发", getContext());
                        return;
                    }
                    // The share dialog opens only when isNotForward() returns true; otherwise a
                    // no-permission toast is shown.
                    if (mMediaBean.isNotForward()) {
                        // mediaId is set to 2 on the shared bean itself. ShareDialog's static
                        // mPosi and isMyMedia are set before show(); being static, they stay set
                        // until the next write overwrites them.
                        mMediaBean.mediaId = 2;
                        ShareDialog dialog = new ShareDialog(getContext(), mFragment, 2, mMediaBean.isNotForward(), mMediaBean.isNotCollect());
                        dialog.setMediaBean(mMediaBean);
                        ShareDialog.mPosi = mPosi;
                        ShareDialog.isMyMedia = true;
                        dialog.show();
                    } else {
                        ActivityUIHelper.toast("您没有此条信息转发权限", getContext());

                    }
                    break;
                case R.id.rl_ping:

                    if (!SessionHelper.isLoggedIn(mFragment.getContext())) {
                        LoginFragment.launch(outerAdapter().mFragment.getActivity());
                        return;
                    }
                    // The comment screen opens only when isNotComment() returns true. It receives
                    // a MediaDetailsBean wrapping this bean, the value 0 and the row position.
                    if (mMediaBean.isNotComment()) {
                        //评论
                        MediaDetailsBean bean = new MediaDetailsBean();
                        bean.media = mMediaBean;
                        MediaCommentFragment.launch(getContext(), "发评论", bean, 0, mPosi);
                    } else {
                        ActivityUIHelper.toast("您没有此条信息评论权限", getContext());

                    }

                    break;
                //点赞
                case R.id.rl_zan:
                    if (!SessionHelper.isLoggedIn(getContext())) {
                        LoginFragment.launch(outerAdapter().mFragment.getActivity());
                        return;
                    }
                    // The praise request is sent and the animation starts at once. The counter and
                    // icon change only later, in onPraiseResult.
                    mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class).addMediaPraise(mMediaBean.id), this::onPraiseResult);
                    AnimatorUtil.viewNarrowAnimator(mTvZan);

                    break;

                default:
                    // The static MediaUtils flags are set to local refresh, this row's position
                    // and the my-media flag before toMediaTab opens the post, and they stay set
                    // afterwards.
                    MediaUtils.isLocalRefresh = true;
                    MediaUtils.posi = mPosi;
                    MediaUtils.isMyMedia = true;
                    MediaUtils.toMediaTab(getContext(), mFragment, mMediaBean.id, mMediaBean.isHeat, false);

            }
        }

        //点赞返回
        private void onPraiseResult(Integer praise) throws Exception {
            if (praise == 1) {
                mMediaBean.isNotPraise = 2;
                mMediaBean.praiseCount++;
                mFragment.showPraiseDialog(getContext());
            } else {
                mMediaBean.isNotPraise = 1;
                mMediaBean.praiseCount--;
            }
            mTvZan.setText(AppUtils.changeDouble(mMediaBean.praiseCount));
            if (mMediaBean.isNotPraise()) {
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
            } else {
                mTvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
            }
            MediaPraiseEvent mEvent = new MediaPraiseEvent(mMediaBean.id, mMediaBean.praiseCount,  praise == 1, 0);
            EventBus.getDefault().post(mEvent);
        }

        /**
         * The item list is rebuilt each time the popup opens and holds a single entry, at index 0.
         */
        private void showMorePopu() {
            mMoreItems = new ArrayList<>();
            mMoreItems.add(new LossMenuItem(0, "删除"));
            LossMenuPopup loadingPopup = new LossMenuPopup(getContext(), mMoreItems, 2);
            // On selection, the popup is dismissed, every item is unchecked and reset to white,
            // and the chosen item is checked. Index 0 starts the delete.
            loadingPopup.setOnMenuItemClickListener(position -> {
                        loadingPopup.dismiss();
                        for (LossMenuItem item : mMoreItems) {
                            item.setCheck(false);
                            item.setTextColor(Color.WHITE);
                            loadingPopup.refress();
                        }
                        mMoreItems.get(position).setCheck(true);
                        loadingPopup.refress();
                        if (position == 0) {
                            deleteMedia();
                        }

                    }
            ).showPopupWindow(mIvSet);
        }

        //删除动态
        private void deleteMedia() {
            // On a response, posts CommonEvent(5), hides the progress, shows a toast, removes the
            // item at mPosi and redraws the whole list. The removal uses the position captured at
            // bind time, so it depends on the data not having shifted since this row was bound.
            mFragment.showWaitingProgress();
            mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class).deleteMedia(mMediaBean.id), response -> {
                EventBus.getDefault().post(new CommonEvent(5));
                mFragment.dismissProgress();
                ActivityUIHelper.toast("删除成功", getContext());
                getData().remove(mPosi);
                MyMediaAdapter.this.notifyDataSetChanged();

            });
        }

        /**
         * Returns the enclosing adapter; this gives the same mFragment the holder can also reach
         * directly.
         */
        private MyMediaAdapter outerAdapter() {
            return MyMediaAdapter.this;
        }

    }

    /**
     * 更新某一条数据
     *
     * @param listView  ListView对象
     * @param position  需要更新的列的Position
     * @param mediaBean 新的数据
     */
    public void updateSingleRow(ListView listView, int position, MediaBean mediaBean) {
        // Turns the data position into a child index by subtracting the first visible position.
        // For example, position 12 with first visible 10 gives child 2, which is rebound only if
        // at least three children are present. Rows that are off screen are skipped, and the
        // adapter's data list itself is not changed here.
        if (listView != null) {
            int visablePosition = position - listView.getFirstVisiblePosition();
            int count = listView.getChildCount();
            if (visablePosition >= 0 && visablePosition < count) {
                View itemview = listView.getChildAt(visablePosition);
                MyMediaHolder holder = (MyMediaHolder) itemview.getTag();
                holder.bindData(mediaBean, position);
            }
        }
    }

}
