/*
 * Shows one media post as the header of the inherited comment list: author row, title, HTML body
 * in a web view, a video or looping audio player, recommended items and an optional ad. The post
 * comes either from the launch arguments or from a ChannelDetailsEvent. loadViewForListView
 * inflates the header and hands the bean to initData, which fills every header view and runs again
 * on praise, share and comment events. Scrolling drives the title bar look and the bottom comment
 * bar through onScroll and onTitleBarColor, and locks or unlocks the drawer of MediaVideoFragment.
 * Playback follows VideoPlayEvent and the lifecycle calls; audio goes through a MediaPlayerHolder
 * whose PREPARED callback starts it, and the mMusicState toggle must stay in step with that
 * player.
 */
package com.evrinix.ccser.videoplay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.TResponse;
import com.evrinix.baselib.utils.NetworkUtils;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.AdvertUtils;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.event.ChannelDetailsEvent;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.mediaevent.MediaDiscussEvent;
import com.evrinix.ccser.event.mediaevent.MediaPraiseEvent;
import com.evrinix.ccser.event.mediaevent.MediaShareEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.found.MediaDetailsFragment;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.extension.PromotionUtils;
import com.evrinix.ccser.media.bean.AliVideoInfo;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.MediaResBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.search.holder.HealdChannelHolder;
import com.evrinix.ccser.user.bean.ProfileBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.videoplay.event.CloseDetailsEvent;
import com.evrinix.ccser.videoplay.event.VideoPlayEvent;
import com.evrinix.ccser.webkit.CommonWebView;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.mediaplayer.MediaPlayerHolder;
import com.evrinix.component.mediaplayer.PlaybackInfoListener;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Handles its own clicks, list scrolling, header layout passes and audio playback callbacks.
 * Fields such as mDistance, mTitleBar, mCommentContent, recordSp, isHot and isFollow are not
 * declared here and come from the superclass chain.
 */
public class MediaPreviewDetailsFragment extends MediaDetailsFragment implements View.OnClickListener,
        AbsListView.OnScrollListener, ViewTreeObserver.OnGlobalLayoutListener, PlaybackInfoListener {

    private final static String TAG = "MediaPreviewDetailsFragment";
    private static final String MEDIABEAN = "MediaBean";
    private static final String ISHOT = "isHot";
    private static final String ISJUMPER = "isJumper";
    /**
     * Follow button that onTitleBarColor inflates into the title bar; it is null until then.
     */
    private View mRightViewBar;
    private View mHeadView;
    private HaloButton mHaloHead;
    private ImageView mIvHead;
    private TextView mTvNick;
    private TextView mTvTime;
    private TextView mTvGuanZhu;
    private TextView mFocusRemind;
    private RelativeLayout mRlCount;
    private TextView mReadingCount;
    private TextView mHeadTvComment;
    private RecyclerView mChannelRecycler;
    private TextView mContentTitle;
    /**
     * Static, so it holds the player of the most recently inflated header, whichever instance
     * inflated it; each loadViewForListView call replaces it.
     */
    public static SampleControlVideo mVideo;
    private FrameLayout mLl2;
    private LinearLayout mLl3;
    private CommonWebView mChannelWeb;
    private boolean isNotCollect;
    /**
     * Holds the full HTML page that initData builds, not an address.
     */
    private String mWebUrl;
    private final String mEncoding = "UTF-8";
    private final String mMimeType = "text/html";
    private final String mHead = "<head><style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head>";
    private ArrayList<ChannelMediaBean> mRecommendList;
    private HealdChannelHolder.HealdChannelAdapter mRecommendAdapter;
    private RelativeLayout mRecordLayout;
    private ImageView mIvRecordBg;
    /**
     * Height of the header's head_layout in units of mDistance, so it can be compared directly
     * with the scroll ratio in onTitleBarColor.
     */
    private float headLayoutHeight;
    private MediaBean mMediaBean;
    private boolean isJumper;
    /**
     * Audio player; null until onPlayMusic runs with a network, and null again after onMediaPlay
     * releases it.
     */
    private MediaPlayerHolder mPlayerHolder;
    /**
     * Toggle states fed to playMusic; mMusicState starts at STATE_STOP, so the first PREPARED
     * callback switches it to playing.
     */
    private final int STATE_PLAYING = 1;
    private final int STATE_PAUSE = 2;
    private final int STATE_STOP = 3;
    private int mMusicState = STATE_STOP;
    private String mFilePath;
    private MediaResBean mMediaResBean;
    private RelativeLayout mHeadLayout;
    private LinearLayout mAdLayout;
    private ImageView mIvAdImg;
    private TextView mLeftBarText;
    private CommonListItemView mAdItem;

    /**
     * Packs the post and the two flags into the arguments that onViewCreated reads back, then
     * starts the generic fragment host activity with this class and TAG. isJumper later decides
     * whether tapping the author opens their home page and whether the back arrow always finishes.
     */
    public static void launch(Context context, MediaBean mediaBean, boolean isHot, boolean isJumper) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MEDIABEAN, mediaBean);
        bundle.putBoolean(ISHOT, isHot);
        bundle.putBoolean(ISJUMPER, isJumper);
        context.startActivity(CommonFragmentActivity
                .createIntent(context, MediaPreviewDetailsFragment.TAG, bundle,
                        MediaPreviewDetailsFragment.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the follow controls in step with follows made elsewhere, matching on the author id
        // mid. The event's isFollow becomes 1 or 2 in isNotFollow, and isNotFollow() then chooses
        // between the follow button and the reading-count row, the same split initData uses.
        subscribeEvent(UserFollowEvent.class, event -> {
            if (mMediaBean != null && mMediaBean.mid == event.mid) {
                mMediaBean.isNotFollow = event.isFollow ? 1 : 2;
                if (mMediaBean.isNotFollow()) {
                    isFollow = true;
                    mTvGuanZhu.setVisibility(View.GONE);
                    mRlCount.setVisibility(View.VISIBLE);
                } else {
                    isFollow = false;
                    mRlCount.setVisibility(View.GONE);
                    mTvGuanZhu.setVisibility(View.VISIBLE);
                }
            }
        });
        subscribeEvent(MediaPraiseEvent.class, event -> {
            if (mMediaBean != null && mMediaBean.id == event.mediaId) {
                // Counts are applied only while the MediaVideoFragment drawer is missing or not
                // open at END. This fragment's own praise click also posts this event, and
                // initData then rebuilds the header from the updated bean.
                if (MediaVideoFragment.mDrawerLayout == null || !MediaVideoFragment.mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mMediaBean.praiseCount = event.praiseCount;
                    mMediaBean.isNotPraise = event.isPraise ? 2 : 1;
                    initData(mMediaBean);
                }
            }
            // Recommended items are matched by their own id, so praising a post shown in the
            // horizontal list updates its count too; the adapter is refreshed once for each match.
            if (mRecommendList != null) {
                for (ChannelMediaBean channelMediaBean : mRecommendList) {
                    if (channelMediaBean.id == event.mediaId) {
                        channelMediaBean.praiseCount = event.praiseCount;
                        mRecommendAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Only the forward count changes, but initData redraws the whole header, including the
        // share count text.
        subscribeEvent(MediaShareEvent.class, event -> {
            if (mMediaBean != null && mMediaBean.id == event.mediaId) {
                mMediaBean.forwardCount = event.shareCount;
                initData(mMediaBean);
            }
        });
        subscribeEvent(MediaDiscussEvent.class, event -> {
            if (mMediaBean != null && mMediaBean.id == event.mediaId) {
                mMediaBean.commentCount = event.discussCount;
                initData(mMediaBean);
                // After a comment on this post, the input hint is reset and the comment list
                // reloads through triggerRefresh(false).
                mCommentContent.setHint("说点什么吧~");
                triggerRefresh(false);
            }
        });
        // Event type 25 flips the collect flag, which the share dialog receives as its last
        // argument in onClick.
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 25) {
                isNotCollect = !isNotCollect;
            }
        });
        // Replaces the shown post in place, and only for events marked isOwner. All per-post state
        // is reset from the new bean, the old header is removed, a fresh one is inflated and the
        // list jumps to its first row. mMediaResBean falls back to null when the new post has no
        // resources, so the audio check in onMediaPlay skips it.
        subscribeEvent(ChannelDetailsEvent.class, event -> {
            if (!event.isOwner)
                return;
            mMediaBean = event.mediaBean;
            mRecommendList = mMediaBean.recommendList;
            isHot = mMediaBean.isHeat;
            mMediaId = mMediaBean.id;
            MediaId = mMediaBean.mediaId;
            if (mMediaBean.mediaResources != null && mMediaBean.mediaResources.size() > 0) {
                mMediaResBean = mMediaBean.mediaResources.get(0);
            } else {
                mMediaResBean = null;
            }
            ((ListView) getListView()).removeHeaderView(mHeadView);
            loadViewForListView((ListView) getListView());
            setSelection(0);
        });
        subscribeEvent(VideoPlayEvent.class, event -> onMediaPlay(event));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // mDistance is 100 dp in pixels and is the unit for every scroll ratio; on a density-3
        // screen it is 300, so a scroll of 600 px gives a ratio of 2.0.
        mDistance = getResources().getDisplayMetrics().density * 100;
        // Without arguments mMediaBean stays null, and loadViewForListView then skips initData.
        if (getArguments() != null) {
            mMediaBean = getArguments().getParcelable(MEDIABEAN);
            mRecommendList = mMediaBean.recommendList;
            isHot = getArguments().getBoolean(ISHOT);
            isJumper = getArguments().getBoolean(ISJUMPER);
            mMediaId = mMediaBean.id;
            MediaId = mMediaBean.mediaId;
        }
        mBgImg.setVisibility(View.VISIBLE);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setLeftImageBar(R.drawable.icon_details_back, this);
        // The share icon on the right of the title bar is added only for signed-in users.
        if (SessionHelper.isLoggedIn(getContext())) {
            mTitleBar.setRightImageBar(R.drawable.icon_title_share, this);
        }
        setOnScrollListener(this);
        loadViewForListView(getListView());
    }

    @Override
    public void onSuccess(BaseListBean baseInfo) {
        super.onSuccess(baseInfo);
        // The total from the comment page goes to both counters, the header one and the bottom bar
        // one. It is also stored on the bean, so the count that onClick passes to addMediaComment
        // matches.
        mHeadTvComment.setText("评论 (" + AppUtils.changeDouble(baseInfo.total) + ")");
        mTvComment.setText("评论 (" + AppUtils.changeDouble(baseInfo.total) + ")");
        mMediaBean.commentCount = baseInfo.total;
    }

    @Override
    public void onFailed(Throwable e) {
        if (e instanceof TaskException) {
            // An empty comment list arrives as a TaskException whose desc is the no-data message.
            // That case sets both counters and the bean to zero, while every failure still goes on
            // to onLoadFailed.
            if ("暂无数据".equals(((TaskException) e).desc)) {
                mHeadTvComment.setText("评论 (" + AppUtils.changeDouble(0) + ")");
                mTvComment.setText("评论 (" + AppUtils.changeDouble(0) + ")");
                mMediaBean.commentCount = 0;
            }
        }
        onLoadFailed(e);
    }

    private void loadViewForListView(ListView lv) {
        // mRandom is a whole number from 1 to 10, because Math.random() lies in [0,1), times 10
        // plus 1, truncated. It is picked again for each header, and initData shows the ad only
        // when it is odd: 1, 3, 5, 7 or 9.
        mRandom = (int) (Math.random() * 10 + 1);
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_media_details_head, lv, false);
        mHeadLayout = mHeadView.findViewById(R.id.head_layout);
        mHaloHead = mHeadView.findViewById(R.id.halo_head);
        mIvHead = mHeadView.findViewById(R.id.iv_head);
        mTvNick = mHeadView.findViewById(R.id.tv_nick);
        mTvTime = mHeadView.findViewById(R.id.tv_time);
        mTvGuanZhu = mHeadView.findViewById(R.id.tv_guanzhu);
        mFocusRemind = mHeadView.findViewById(R.id.focus_remind);
        mRlCount = mHeadView.findViewById(R.id.rl_count);
        mReadingCount = mHeadView.findViewById(R.id.tv_count);
        mHeadTvComment = mHeadView.findViewById(R.id.head_tv_comment);
        mChannelWeb = mHeadView.findViewById(R.id.channel_web);
        mChannelRecycler = mHeadView.findViewById(R.id.channel_recycler);
        mContentTitle = mHeadView.findViewById(R.id.content_title);
        mLl2 = mHeadView.findViewById(R.id.ll_2);
        mVideo = mHeadView.findViewById(R.id.video_item_player);
        mLl3 = mHeadView.findViewById(R.id.ll_3);
        mRecordLayout = mHeadView.findViewById(R.id.record_layout);
        mIvRecordBg = mHeadView.findViewById(R.id.iv_record_bg);
        mSbProgress = mHeadView.findViewById(R.id.sb_progress);
        mMusicTime = mHeadView.findViewById(R.id.tv_music_time);
        mMusicPlayTime = mHeadView.findViewById(R.id.music_play_time);
        // The seek bar's maximum is the audio duration set in onDurationChanged, so its progress
        // is a playback position. onProgressChanged fires for user drags and for updates from
        // onPositionChanged alike, and shows the time through formatMMss.
        mSbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mMusicPlayTime.setVisibility(View.VISIBLE);
                mMusicPlayTime.setText(DateTimeUtils.formatMMss(progress));
            }

            // Touching the thumb toggles playback through playMusic, so a playing track pauses.
            // Releasing it seeks and toggles again, so that track resumes from the new spot. Both
            // do nothing until a player exists.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mPlayerHolder != null) {
                    playMusic(mMusicState);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayerHolder != null) {
                    mPlayerHolder.seekTo(seekBar.getProgress());
                    playMusic(mMusicState);
                }
            }
        });
        mAdLayout = mHeadView.findViewById(R.id.ad_layout);
        mIvAdImg = mHeadView.findViewById(R.id.iv_ad_img);
        mAdItem = mHeadView.findViewById(R.id.ad_item);
        mAdItem.setStyle(2);
        mAdItem.setBackgroundResource(R.color.common_bg);
        mHaloHead.setOnClickListener(this);
        mTvGuanZhu.setOnClickListener(this);
        mRecordLayout.setOnClickListener(this);
        mIvPraise.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
        // onGlobalLayout recomputes headLayoutHeight after each layout pass, since the head
        // layout's height is known only once it has been measured.
        mHeadLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        lv.addHeaderView(mHeadView);
        // initData runs only when a bean was supplied; otherwise the header stays unfilled.
        if (mMediaBean != null) {
            initData(mMediaBean);
        }
        // Touching the horizontal recommendation list locks the MediaVideoFragment drawer open, so
        // horizontal swipes there cannot close it. Touching anywhere else on the header unlocks
        // it. Both listeners return false, so the views still handle the touch.
        mChannelRecycler.setOnTouchListener((view, motionEvent) -> {
            if (MediaVideoFragment.mDrawerLayout != null) {
                MediaVideoFragment.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
            }
            return false;
        });
        mHeadView.setOnTouchListener((view, motionEvent) -> {
            if (MediaVideoFragment.mDrawerLayout != null) {
                MediaVideoFragment.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
            return false;
        });
    }

    private void initData(MediaBean mediaBean) {
        // Only the first media resource is used, and its type chooses the block: 2 shows the video
        // block, 3 shows the audio record block, and any other value leaves both as they are.
        if (mediaBean.mediaResources != null && mediaBean.mediaResources.size() > 0) {
            mMediaResBean = mediaBean.mediaResources.get(0);
            int type = mMediaResBean.type;
            switch (type) {
                case 2:
                    mLl2.setVisibility(View.VISIBLE);
                    mLl3.setVisibility(View.GONE);
                    mVideo.getThumbLyout().setVisibility(View.GONE);
                    // With a videoId the play URL is looked up in two steps: a profile value gives
                    // the base for the play-info service, and that service returns the playable
                    // URL. Without one, the resource url is played directly under BASE_IMG_URL.
                    if (mMediaResBean.videoId != null) {
                        sendRequest(RetrofitClient.get().getService(CommonService.class)
                                .getProfile(AppConstants.EXTRA_ALIYUN_VIDEO_URL)
                                .flatMap((Function<TResponse<ProfileBean>, Observable<TResponse<AliVideoInfo>>>) result -> {
                                    // The service base is the profile value cut just before its
                                    // first occurrence of "video".
                                    String url = result.mData.value.substring(0, result.mData.value.indexOf("video"));
                                    return new RetrofitClient(url).getService(CommonService.class).getPlayInfo(mMediaResBean.videoId);
                                }), result -> {
                            AliVideoInfo videoInfo = result;
                            VideoUtils.playVideo(getContext(), mVideo, RetrofitClient.BASE_IMG_URL + mMediaResBean.videoImage, videoInfo.playURL, 0, false);
                        });
                    } else {
                        VideoUtils.playVideo(getContext(), mVideo, RetrofitClient.BASE_IMG_URL + mMediaResBean.videoImage,
                                RetrofitClient.BASE_IMG_URL + mMediaResBean.url, 0, false);
                    }
                    break;
                case 3:
                    mLl2.setVisibility(View.GONE);
                    mLl3.setVisibility(View.VISIBLE);
                    // Audio does not start here. mFilePath is kept for onPlayMusic, which
                    // onMediaPlay calls when playback is requested.
                    mFilePath = RetrofitClient.BASE_IMG_URL + mMediaResBean.url;
                    AnimatorUtil.initAnimator(mRecordLayout);
                    GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mMediaResBean.videoImage, mIvRecordBg);
                    break;
                default:
                    break;
            }
        }
        // The background image falls back to the author's icon when no background is set.
        if (TextUtils.isEmpty(mediaBean.background)) {
            GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mediaBean.icons, mBgImg);
        } else {
            GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mediaBean.background, mBgImg);
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChannelRecycler.setLayoutManager(mLinearLayoutManager);
        // A new horizontal adapter is made on each call over mRecommendList, the same list the
        // praise handler updates in place.
        mRecommendAdapter = new HealdChannelHolder.HealdChannelAdapter(this, mRecommendList);
        mChannelRecycler.setAdapter(mRecommendAdapter);
        // isNotCollect is read again from the bean on each call, replacing any flips made by
        // type-25 CommonEvents so far.
        isNotCollect = mediaBean.isNotCollect();
        if (!TextUtils.isEmpty(mediaBean.title)) {
            mContentTitle.setVisibility(View.VISIBLE);
            mContentTitle.setText(mediaBean.title);
        }
        mIvPraise.setText(AppUtils.changeDouble(mediaBean.praiseCount));
        mIvShare.setText(AppUtils.changeDouble(mediaBean.forwardCount));
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mediaBean.icons, mIvHead);
        if (!TextUtils.isEmpty(mediaBean.nickName)) {
            // Nicknames longer than 8 characters are cut to 8 plus an ellipsis, and the bean is
            // changed in place, so the title bar shows the short form too. A 12-character name
            // becomes 9 characters, and a later call cuts it to the same 9 again.
            if (mediaBean.nickName.length() > 8) {
                mediaBean.nickName = (mediaBean.nickName.substring(0, 8)) + "\u2026";
            }
        }
        mTvNick.setText(mediaBean.nickName);
        mTvTime.setVisibility(View.VISIBLE);
        mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(mediaBean.publishTime));
        if (mediaBean.isNotFollow()) {
            isFollow = true;
            mTvGuanZhu.setVisibility(View.GONE);
            mRlCount.setVisibility(View.VISIBLE);
        } else {
            isFollow = false;
            mRlCount.setVisibility(View.GONE);
            mTvGuanZhu.setVisibility(View.VISIBLE);
        }
        mReadingCount.setText(AppUtils.changeDouble(mediaBean.readingCount));
        // A forwarded post, one with a non-zero forwardId, shows the forwarded content instead of
        // its own. Either is wrapped in an HTML page whose style clears margins and keeps images
        // within the view width.
        if (mediaBean.forwardId != 0) {
            mWebUrl = "<html><head><style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
                    + mediaBean.forward.content +
                    "</body></html>";
        } else {
            mWebUrl = "<html><head><style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
                    + mediaBean.content +
                    "</body></html>";
        }
        // Wide viewport and overview mode are off, so the page is laid out at the web view's own
        // width. A null base URL renders the string as text/html in UTF-8.
        mChannelWeb.getSettings().setUseWideViewPort(false);
        mChannelWeb.getSettings().setLoadWithOverviewMode(false);
        mChannelWeb.loadDataWithBaseURL(null, mWebUrl, mMimeType, mEncoding, null);
        // isNotPraise() true shows ic_praise_dis and false shows ic_praise. The click handler
        // pairs isNotPraise 2 with ic_praise and isNotPraise 1 with ic_praise_dis.
        if (mediaBean.isNotPraise()) {
            mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise_dis, 0, 0);
        } else {
            mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise, 0, 0);
        }
        // The ad is considered only when the post carries one, mRandom is odd, the post is marked
        // hot and the user is signed in. The ad block becomes visible only after updateShowAmount
        // succeeds, and tapping it opens the ad details.
        if (mediaBean.advertising != null && mRandom % 2 != 0 && isHot && SessionHelper.isLoggedIn(getActivity())) {
            AdvertBean advertBean = mediaBean.advertising;
            sendRequest(RetrofitClient.get().getService(CommonService.class).updateShowAmount(advertBean.advertisingId), result -> {
                mAdLayout.setVisibility(View.VISIBLE);
                mIvAdImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + advertBean.resourcesUrl, mIvAdImg);
                mAdItem.setText(advertBean.enterpriseName);
                mAdItem.setDetailText(advertBean.slogan);
                GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + advertBean.enterpriseLogo, mAdItem.getLeftImageView());
                mAdLayout.setOnClickListener(view ->
                        AdvertUtils.goAdDetails(getContext(), this, advertBean, true));
            });
        }
    }

    @Override
    public void onGlobalLayout() {
        // Both operands are in pixels, so the result is in mDistance units. A 900 px head layout
        // with mDistance 300 gives 3.0, and the comment bar appears once the scroll ratio reaches
        // that value.
        headLayoutHeight = mHeadLayout.getMeasuredHeight() / mDistance;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.halo_head:
                // When the screen was reached by jumping, the avatar opens the author's home;
                // otherwise it just closes the screen.
                if (isJumper) {
                    MediaUtils.goMediaHome(this, mMediaBean.mid, false);
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.record_layout:
                playMusic(mMusicState);
                break;
            case R.id.tv_guanzhu:
            // Two buttons share the follow path: the header button and the title-bar button
            // inflated by onTitleBarColor. A follow goes through MediaUtils only when
            // isNotFollowState() allows it; otherwise a toast says the author has blocked you.
            // Signed-out users are sent to login.
            case R.id.title_bar_tv:
                if (SessionHelper.isLoggedIn(getContext())) {
                    if (mMediaBean.isNotFollowState()) {
                        MediaUtils.isLocalRefresh = true;
                        MediaUtils.mediaBean = mMediaBean;
                        MediaUtils.addMemberFollow(getContext(), this, mMediaBean.mid, mMediaBean.mediaId, mMediaBean.id);
                    } else {
                        ActivityUIHelper.toast("对方已把你屏蔽", getContext());
                    }
                } else {
                    LoginFragment.launch(getActivity());
                }

                break;
            case R.id.left_title_bar:
                // When a MediaVideoFragment drawer is open at END and the screen was not reached
                // by jumping, the back arrow posts CloseDetailsEvent instead of finishing. In
                // every other case it finishes the activity.
                if (MediaVideoFragment.mDrawerLayout != null) {
                    if (!isJumper) {
                        if (MediaVideoFragment.mDrawerLayout.isDrawerOpen(Gravity.END)) {
                            EventBus.getDefault().post(new CloseDetailsEvent());
                        } else {
                            getActivity().finish();
                        }
                    } else {
                        getActivity().finish();
                    }
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.right_title_bar:
                if (SessionHelper.isLoggedIn(getContext())) {
                    MediaUtils.showShieldSet(this, mMediaBean);
                } else {
                    LoginFragment.launch(getActivity());
                }
                break;
            case R.id.iv_share:
                if (SessionHelper.isLoggedIn(getContext())) {
                    // The share dialog gets the current collect flag and the bean; the 2 and false
                    // arguments are passed as they stand.
                    ShareDialog shareDialog = new ShareDialog(getContext(), this, 2, false, isNotCollect);
                    shareDialog.setMediaBean(mMediaBean);
                    shareDialog.show();
                } else {
                    LoginFragment.launch(getActivity());
                }
                break;
            case R.id.send_btn:
                // Sends the trimmed input along with the bean's current commentCount, which
                // onSuccess and the discuss event keep up to date.
                MediaUtils.addMediaComment(this, 0, mMediaBean.id, mMediaBean.commentCount, mCommentContent.getText().toString().trim(), true);
                break;
            case R.id.iv_praise:
                if (SessionHelper.isLoggedIn(getContext())) {
                    // Praise is a toggle that the server answers. The shrink animation starts at
                    // once, without waiting for the reply. When isNotPraiseState() is false, a
                    // toast says praising this item is not allowed.
                    if (mMediaBean.isNotPraiseState()) {
                        sendRequest(RetrofitClient.get().getService(MediaService.class).
                                addMediaPraise(mMediaBean.id), praiseResult -> {
                            // A result of 1 means praised, so the count goes up by one and
                            // isNotPraise becomes 2. Any other result undoes it: the count goes
                            // down by one and isNotPraise becomes 1.
                            if (praiseResult == 1) {
                                mMediaBean.praiseCount += 1;
                                mMediaBean.isNotPraise = 2;
                                mIvPraise.setText(AppUtils.changeDouble(mMediaBean.praiseCount));
                                mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise, 0, 0);
                                // Sign-task counting runs only when a channelPraise target is
                                // stored. A target of 1, or a stored implementCount equal to the
                                // target, triggers addSignTask; otherwise implementCount goes up
                                // by one. With target 3 and implementCount 1, two praises store 2
                                // and then 3, and the third triggers the task.
                                if (AppPreferences.contains(getContext(), "channelPraise")) {
                                    int channelPraise = (int) AppPreferences.get(getContext(), "channelPraise", 0);
                                    int implementCount = (int) AppPreferences.get(getContext(), "implementCount", 0);
                                    if (channelPraise == 1 || channelPraise == implementCount) {
                                        PromotionUtils.addSignTask(getContext(), this, "channelPraise");
                                    } else {
                                        AppPreferences.put(getContext(), "implementCount", implementCount + 1);
                                    }
                                }
                            } else {
                                mMediaBean.praiseCount -= 1;
                                mMediaBean.isNotPraise = 1;
                                mIvPraise.setText(AppUtils.changeDouble(mMediaBean.praiseCount));
                                mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise_dis, 0, 0);
                            }
                            // The event is posted after every reply, so other subscribers and this
                            // fragment's own praise handler apply the new count.
                            EventBus.getDefault().post(new MediaPraiseEvent(mMediaBean.id, mMediaBean.praiseCount, praiseResult == 1, 0));
                        });
                        AnimatorUtil.viewNarrowAnimator(mIvPraise);
                    } else {
                        ActivityUIHelper.toast("您没有此条信息点赞权限", getContext());
                    }
                } else {
                    LoginFragment.launch(getActivity());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // While the list is dragged or flung, the shared drawer is locked open so the gesture
        // cannot close it; when scrolling stops, it is unlocked again.
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
            case SCROLL_STATE_FLING:
                if (MediaVideoFragment.mDrawerLayout != null) {
                    MediaVideoFragment.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
                }
                break;
            case SCROLL_STATE_IDLE:
                if (MediaVideoFragment.mDrawerLayout != null) {
                    MediaVideoFragment.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // The height and top of the first visible child are stored in recordSp under its position,
        // reusing any existing record. These are updated before getListViewScrollY is called for
        // the offset that drives onTitleBarColor.
        mCurrentFirstVisibleItem = firstVisibleItem;
        View firstView = view.getChildAt(0);
        // Nothing is recorded while the list has no child views.
        if (null != firstView) {
            ItemRecord itemRecord = (ItemRecord) recordSp.get(firstVisibleItem);
            if (null == itemRecord) {
                itemRecord = new ItemRecord();
            }
            itemRecord.height = firstView.getHeight();
            itemRecord.top = firstView.getTop();
            recordSp.append(firstVisibleItem, itemRecord);
            int scrollY = getListViewScrollY();
            onTitleBarColor(scrollY);
        }
    }

    private void onTitleBarColor(int scrollY) {
        // The ratio is the scroll in units of 100 dp. From 0 to 2.0 the bar is transparent with no
        // title. At 2.7 or more it gets its background and the author's name and avatar. Between
        // 2.0 and 2.7 neither branch runs, so the bar keeps its last look. With mDistance 300, 600
        // px is 2.0 and 810 px is 2.7.
        float ratio = (float) scrollY / mDistance;
        if (ratio <= 2.0 && ratio >= 0) {
            mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
            if (mRightViewBar != null) {
                mRightViewBar.setVisibility(View.GONE);
            }
            mTitleBar.setTitle("");
            mTitleBar.setTitleHead("");
        } else if (ratio >= 2.7) {
            mTitleBar.setBackgroundResource(R.drawable.app_titlebar_bg);
            mTitleBar.setTitle(mMediaBean.nickName);
            mTitleBar.setTitleHead(RetrofitClient.BASE_IMG_URL + mMediaBean.icons);
            // While the user is not following, each call in this range inflates a new follow
            // button onto the title bar, wired to the follow path in onClick; the transparent
            // branch hides it again.
            if (!isFollow) {
                mRightViewBar = View.inflate(getActivity(), R.layout.title_bar_btn_right_tip, null);
                mLeftBarText = mRightViewBar.findViewById(R.id.title_bar_tv);
                mLeftBarText.setText("+ 关注");
                mLeftBarText.setOnClickListener(this);
                mTitleBar.setRightViewBar(mRightViewBar, null);
            }
        }
        // The bottom comment bar shows once the scroll passes the head layout's height; both
        // values are in mDistance units.
        if (ratio >= headLayoutHeight) {
            mCommentLayout.setVisibility(View.VISIBLE);
        } else {
            mCommentLayout.setVisibility(View.GONE);
        }
    }

    private void onMediaPlay(VideoPlayEvent event) {
        // An event of any type other than 2 stops both players and drops the audio player, so the
        // next play request builds a new one.
        if (event.type != 2) {
            if (mVideo != null) {
                mVideo.onVideoReset();
            }
            if (mPlayerHolder != null) {
                mMusicState = STATE_STOP;
                mPlayerHolder.release();
                mPlayerHolder = null;
            }
            return;
        }
        // A play request shows the next reminder and starts the video if a header exists. For an
        // audio resource (type 3) it either toggles the existing player or creates one from
        // mFilePath. The comment list is then refreshed.
        if (event.isPlay) {
            showRemind();
            if (mVideo != null) {
                mVideo.startPlayLogic();
            }
            if (mMediaResBean != null && mMediaResBean.type == 3) {
                if (mPlayerHolder != null) {
                    playMusic(mMusicState);
                } else {
                    onPlayMusic(mFilePath);
                }
            }
            triggerRefresh(false);
        } else {
            if (mVideo != null) {
                mVideo.onVideoReset();
            }
            if (mPlayerHolder != null) {
                mMusicState = STATE_STOP;
                mPlayerHolder.release();
                mPlayerHolder = null;
            }
        }
    }


    private void onPlayMusic(String filePath) {

        // Without a network no player is made and mPlayerHolder stays null, so playMusic calls do
        // nothing until a later request.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            return;
        }
        mPlayerHolder = new MediaPlayerHolder();
        mPlayerHolder.setPlaybackInfoListener(this);
        mPlayerHolder.loadMedia(filePath);
        // Playback does not start here. It starts when onStateChanged reports PLAYSTATUS_PREPARED
        // and calls playMusic with the current state.
        mPlayerHolder.setLooping(true);
    }

    /**
     * Toggles on the state it is given: STATE_PLAYING pauses and moves to STATE_PAUSE, while
     * STATE_PAUSE and STATE_STOP both play and move to STATE_PLAYING. Callers pass mMusicState, so
     * each call flips playback. The animation receives the old state before the switch.
     */
    private void playMusic(int msg) {
        if (mPlayerHolder == null)
            return;
        //播放动画开关
        AnimatorUtil.playMusic(msg);
        switch (msg) {
            case STATE_PLAYING: // 点击停止
                mMusicState = STATE_PAUSE;
                mPlayerHolder.pause();
                break;
            case STATE_PAUSE: //按钮为暂停,点击为播放
                mMusicState = STATE_PLAYING;
                mPlayerHolder.play();
                break;
            case STATE_STOP: //按钮为暂停,点击为播放
                mMusicState = STATE_PLAYING;
                mPlayerHolder.play();
                break;
        }
    }


    private void showRemind() {
        // The stored channel frequency picks the reminder. 0 shows mZanRemind; 1 hides mZanRemind
        // and shows mPingRemind; 2 hides mPingRemind and shows mZhuanRemind. Any other value hides
        // mZhuanRemind and may show the follow reminder.
        int channelFrequency = AppPreferences.getChannelFrequency(getContext());
        switch (channelFrequency) {
            case 0:
                showRemind(mZanRemind, 4, channelFrequency, 1);
                break;
            case 1:
                mZanRemind.clearAnimation();
                mZanRemind.setVisibility(View.INVISIBLE);
                showRemind(mPingRemind, 2, channelFrequency, 1);
                break;
            case 2:
                mPingRemind.clearAnimation();
                mPingRemind.setVisibility(View.INVISIBLE);
                showRemind(mZhuanRemind, 2, channelFrequency, 1);
                break;
            default:
                mZhuanRemind.clearAnimation();
                mZhuanRemind.setVisibility(View.INVISIBLE);
                int focusRemindSum = AppPreferences.getFocusRemindSum(getContext());
                // The follow reminder shows only when isNotFollow() is false, the same case in
                // which initData shows the follow button. It shows at most three times in all,
                // counted in preferences.
                if (!mMediaBean.isNotFollow()) {
                    if (focusRemindSum < 3) {
                        focusRemindSum++;
                        AppPreferences.setFocusRemindSum(getContext(), focusRemindSum);
                        AnimatorUtil.showViewAnimation(mFocusRemind, 0, 1.05f, 3, true);
                        // interval emits 0, 1, 2 and so on once a second, and take(6) stops after
                        // 5. At value 5, about five seconds in, the reminder animates away. Values
                        // are observed on the main thread because they touch views.
                        Observable.interval(0, 1, TimeUnit.SECONDS)
                                .compose(observable -> observable.subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())).take(6).subscribe(aLong -> {
                            if (aLong == 5) {
                                AnimatorUtil.showViewAnimation(mFocusRemind, 1.05f, 0, 3, false);
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onDurationChanged(int duration) {
        // The duration becomes the seek bar maximum, so later positions from onPositionChanged map
        // straight onto the bar.
        mMusicTime.setText(DateTimeUtils.formatMMss(duration));
        mSbProgress.setMax(duration);
    }

    @Override
    public void onPositionChanged(int position) {
        mSbProgress.setProgress(position);
    }

    @Override
    public void onStateChanged(int state) {
        // Only PREPARED is acted on: it starts playback by toggling from the current state, which
        // moves STATE_STOP to STATE_PLAYING.
        switch (state) {
            case MediaPlayerHolder.PLAYSTATUS_PREPARED:
                playMusic(mMusicState);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlaybackCompleted() {

    }

    @Override
    public void keyBoardShow(int keyHeight) {
        super.keyBoardShow(keyHeight);
        // The bottom layout's bottom margin is set to the keyboard height so it sits above the
        // keyboard; on hide, the height given by the caller is applied the same way.
        AppUtils.viewMargin(mBottomLayout, 0, 0, 0, keyHeight);
    }

    @Override
    public void keyBoardHide(int keyHeight) {
        super.keyBoardHide(keyHeight);
        AppUtils.viewMargin(mBottomLayout, 0, 0, 0, keyHeight);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An existing audio player is toggled, so audio left paused by onPause plays again.
        if (mPlayerHolder != null) {
            playMusic(mMusicState);
        }
        // Video resumes on return when the screen was reached by jumping, or when the
        // MediaVideoFragment drawer is open at END.
        if (isJumper) {
            if (mVideo != null) {
                mVideo.startPlayLogic();
            }
        } else {
            if (mVideo != null) {
                if (MediaVideoFragment.mDrawerLayout != null && MediaVideoFragment.mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mVideo.startPlayLogic();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideo != null) {
            mVideo.onVideoPause();
        }
        if (mPlayerHolder != null) {
            // The state is forced to STATE_PLAYING first, so playMusic always takes its pause
            // branch. This leaves STATE_PAUSE for onResume to toggle back to playing, whatever the
            // user had chosen.
            mMusicState = STATE_PLAYING;
            playMusic(mMusicState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMusicState = STATE_STOP;
        if (mPlayerHolder != null) {
            // The audio player is released and the state reset; GSYVideoManager.releaseAllVideos
            // releases the video players managed by that library.
            mPlayerHolder.release();
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onBackStack() {
        // Back first leaves full-screen video, and only when not in full screen does it finish the
        // activity; both paths return true.
        if (mVideo != null && mVideo.isIfCurrentIsFullscreen()) {
            mVideo.onBackFullscreen();
        } else {
            getActivity().finish();
        }
        return true;
    }
}
