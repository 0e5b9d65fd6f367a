/*
 * Shows one channel media item as the header of the inherited list view, while the comment list
 * below it comes from the superclass's load callbacks. loadViewForListView inflates and binds the
 * header and then hands the MediaBean to initData, which fills in text, HTML content, counts, the
 * recommended row and an optional ad, and prepares a video player or a looping audio player for
 * the first media resource. EventBus subscriptions made in onCreate keep follow, praise, share and
 * collect state in step with other screens, and a ChannelDetailsEvent swaps in a new item by
 * rebuilding the header. Scrolling sets the title bar look and the lock mode of
 * MainFragment.mDrawerLayout, and audio state in mMusicState is toggled by playMusic from clicks,
 * seeks, lifecycle callbacks and the player's prepared state.
 */
package com.evrinix.ccser.found;

import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.NetworkUtils;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.advert.AdvertUtils;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.event.ChannelDetailsEvent;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.MediaVideoPlayEvent;
import com.evrinix.ccser.event.mediaevent.MediaPraiseEvent;
import com.evrinix.ccser.event.mediaevent.MediaShareEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.home.MainFragment;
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
import com.evrinix.ccser.webkit.CommonWebView;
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
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 媒体资讯详情
 */
public class ChannelDetailsFragment extends MediaDetailsFragment implements View.OnClickListener, AbsListView.OnScrollListener, ViewTreeObserver.OnGlobalLayoutListener, PlaybackInfoListener {
    private static final String TAG = "ChannelDetailsFragment";

    /**
     * Argument key for the Parcelable MediaBean read in onViewCreated; the bean is dereferenced
     * right after it is read, so any arguments passed in must carry it.
     */
    private static final String MEDIABEAN = "MediaBean";
    /**
     * Argument key for the flag that, together with the other conditions in initData, allows the
     * ad block to appear.
     */
    private static final String ISHOT = "isHot";
    private static final String POSITION = "position";
    /**
     * Recommended items shown in the horizontal recycler; taken from the MediaBean and patched in
     * place when a MediaPraiseEvent matches an item id.
     */
    private ArrayList<ChannelMediaBean> mRecommendList;
    private ImageView mIvHead;
    private TextView mTvNick;
    private TextView mTvTime;
    private TextView mTvGuanZhu;
    private CommonWebView mChannelWeb;
    private FrameLayout mLl2;
    private SampleControlVideo mVideo;
    private LinearLayout mLl3;
    private RelativeLayout mRecordLayout;
    private ImageView mIvRecordBg;
    private RecyclerView mChannelRecycler;
    private HealdChannelHolder.HealdChannelAdapter mRecommendAdapter;
    private CommonListItemView mAdItem;
    private LinearLayout mAdLayout;
    private ImageView mIvAdImg;
    /**
     * Item currently on screen; replaced whole by a ChannelDetailsEvent and mutated in place by
     * praise, share, follow and comment callbacks, so later initData calls show current counts.
     */
    private MediaBean mMediaBean;
    /**
     * First entry of mMediaBean.mediaResources, or null when that list is empty; its type picks
     * video handling (2) or audio handling (3).
     */
    private MediaResBean mMediaResBean;
    /**
     * Static, so shared by every instance of this fragment; in this document it is only ever set
     * to true, by the ChannelDetailsEvent handler, and while true initData prepares media without
     * starting video or audio.
     */
    public static boolean isFound;
    private String mWebUrl;
    private HaloButton mHaloHead;
    private RelativeLayout mHeadLayout;
    /**
     * Height of the head layout divided by mDistance, so it is on the same scale as headY in
     * onTitleBarColor.
     */
    private float headLayoutHeight;
    private TextView mContentTitle;
    private TextView mFocusRemind;
    private TextView mReadingCount;
    private View mHeadView;
    private RelativeLayout mRlCount;
    private TextView mHeadTvComment;
    /**
     * Collect flag handed to ShareDialog; seeded from the bean in initData and flipped on each
     * CommonEvent of type 25.
     */
    private boolean isNotCollect;
    /**
     * Follow button placed in the title bar; null until the bar first turns opaque for an author
     * who is not followed.
     */
    private View mRightViewBar;
    private TextView mLeftBarText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Mirrors a follow change made elsewhere: isNotFollow is stored as 1 or 2 from
        // event.isFollow, then isNotFollow() decides whether the follow button or the
        // reading-count row is shown, and isFollow records the same choice for the title bar.
        subscribeEvent(UserFollowEvent.class, (event) -> {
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

        // A praise change for this item rebinds the header through initData, but only while the
        // end drawer of MainFragment is closed; the recommended list is patched separately so
        // matching cards show the new count.
        subscribeEvent(MediaPraiseEvent.class, (event) -> {
            if (mMediaBean != null && mMediaBean.id == event.mediaId) {
                if (!MainFragment.mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                    mMediaBean.praiseCount = event.praiseCount;
                    mMediaBean.isNotPraise = event.isPraise ? 2 : 1;
                    initData(mMediaBean);
                }
            }

            if (mRecommendList != null) {
                for (ChannelMediaBean bean : mRecommendList) {
                    // Each matching card triggers a full adapter refresh; with no match the
                    // adapter is left alone.
                    if (bean.id == event.mediaId) {
                        bean.praiseCount = event.praiseCount;
                        mRecommendAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // A share count change for this item is copied onto the bean and redrawn through initData.
        subscribeEvent(MediaShareEvent.class, (event) -> {
            if (mMediaBean != null && mMediaBean.id == event.mediaId) {
                mMediaBean.forwardCount = event.shareCount;
                initData(mMediaBean);
            }
        });

        subscribeEvent(CommonEvent.class, (event) -> {
            if (event.mType == 25) {
                isNotCollect = !isNotCollect;
            }
        });

        // Loads a different item into this same fragment: events marked isOwner are ignored,
        // otherwise bean, recommendations, heat flag and both ids are replaced, the old header is
        // removed and a new one built, and the list jumps to the top.
        subscribeEvent(ChannelDetailsEvent.class, (event) -> {
            if (event.isOwner) {
                return;
            }
            mMediaBean = event.mediaBean;
            mRecommendList = mMediaBean.recommendList;
            isHot = mMediaBean.isHeat;
            // Setting isFound keeps the rebuilt header from starting playback by itself;
            // onMediaPlay starts the players.
            isFound = true;
            mMediaId = mMediaBean.id;
            MediaId = mMediaBean.mediaId;
            // Same first-resource rule as initData, applied here so mMediaResBean matches the new
            // item before the header is rebuilt.
            if (mMediaBean.mediaResources != null && mMediaBean.mediaResources.size() > 0) {
                mMediaResBean = mMediaBean.mediaResources.get(0);
            } else {
                mMediaResBean = null;
            }
            ((ListView) getListView()).removeHeaderView(mHeadView);

            // The previous header has just been removed, so this adds the only header and rebinds
            // every header field to the new views.
            loadViewForListView(getListView());
            setSelection(0);
        });

        // Video play events start or stop both the video and the audio player; see onMediaPlay.
        subscribeEvent(MediaVideoPlayEvent.class, this::onMediaPlay);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        // mDistance is 100 dp in pixels and is the unit for title bar and comment bar changes; a
        // density of 3.0 gives 300 px.
        mDistance = getResources().getDisplayMetrics().density * 100;
        // Without arguments mMediaBean stays null until a ChannelDetailsEvent arrives, and
        // loadViewForListView then skips initData.
        if (getArguments() != null) {
            mMediaBean = getArguments().getParcelable(MEDIABEAN);
            mRecommendList = mMediaBean.recommendList;
            isHot = getArguments().getBoolean(ISHOT);
            mMediaId = mMediaBean.id;
            MediaId = mMediaBean.mediaId;
        }
        mBgImg.setVisibility(View.VISIBLE);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setLeftImageBar(R.drawable.icon_details_back, this);
        // The share icon is added only for a logged-in user; login state is read once here.
        if (SessionHelper.isLoggedIn(getContext())) {
            mTitleBar.setRightImageBar(R.drawable.icon_title_share, this);
        }
        setOnScrollListener(this);
        loadViewForListView(getListView());
    }

    @Override
    public void onSuccess(BaseListBean data) {
        super.onSuccess(data);
        // The total from the comment page goes to both the header label and the bottom label, and
        // is cached on the bean because the send button passes commentCount to
        // MediaUtils.addMediaComment.
        mHeadTvComment.setText("评论 (" + AppUtils.changeDouble(data.total) + ")");
        mTvComment.setText("评论 (" + AppUtils.changeDouble(data.total) + ")");
        mMediaBean.commentCount = data.total;
    }


    @Override
    public void onFailed(Throwable ex) {
        // A TaskException whose desc is the server's empty-result text is shown as zero comments;
        // every failure, matching or not, still goes to onLoadFailed.
        if (ex instanceof TaskException) {
            TaskException taskException = (TaskException) ex;
            if ("暂无数据".equals(taskException.desc)) {
                mHeadTvComment.setText("评论 (" + AppUtils.changeDouble(0) + ")");
                mTvComment.setText("评论 (" + AppUtils.changeDouble(0) + ")");
                mMediaBean.commentCount = 0;
            }
        }
        onLoadFailed(ex);
    }

    private void loadViewForListView(ListView view) {
        // Random value from 1 to 10; initData shows the ad only when it is odd, which holds for 5
        // of the 10 values.
        mRandom = (int) (Math.random() * 10 + 1);
        // Inflated with the list as parent for layout params but not attached; addHeaderView
        // attaches it further down.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_media_details_head, view, false);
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
        // mSbProgress, mMusicTime and mMusicPlayTime are rebound to this header's views on each
        // call.
        mSbProgress = mHeadView.findViewById(R.id.sb_progress);
        mMusicTime = mHeadView.findViewById(R.id.tv_music_time);
        mMusicPlayTime = mHeadView.findViewById(R.id.music_play_time);
        // Dragging goes through the playMusic toggle: onStartTrackingTouch flips the state, so a
        // playing track pauses, and onStopTrackingTouch seeks to the chosen position and flips it
        // back. Progress uses the same unit as the duration set in onDurationChanged.
        mSbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                mMusicPlayTime.setVisibility(View.VISIBLE);
                // Fires for user drags and for setProgress from onPositionChanged, so the label
                // shows the current position as mm:ss in both cases.
                mMusicPlayTime.setText(DateTimeUtils.formatMMss(progress));
            }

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
        // The praise, share and send views sit outside the header but route to this fragment's
        // onClick like the header views.
        mIvPraise.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
        // Each layout pass of the header recomputes headLayoutHeight, which decides when the
        // bottom comment bar appears.
        mHeadLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        view.addHeaderView(mHeadView);
        // initData needs every header view bound above, so it runs only after all findViewById
        // calls.
        if (mMediaBean != null) {
            initData(mMediaBean);
        }

        // Touching the horizontal recommendations locks the end drawer open; returning false
        // leaves the touch to the recycler. A touch on the rest of the header unlocks it again.
        mChannelRecycler.setOnTouchListener((v, event) -> {
            MainFragment.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
            return false;
        });
        mHeadView.setOnTouchListener((v, event) -> {
            MainFragment.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            return false;
        });
    }

    /**
     * Binds one MediaBean to the header and bottom bar. The parameter shadows the field, which is
     * why the ad click handler names this.mMediaBean explicitly. Only the first media resource is
     * used, and resource types other than 2 and 3 leave both media areas unchanged.
     */
    private void initData(MediaBean mMediaBean) {
        if (mMediaBean.mediaResources != null && mMediaBean.mediaResources.size() > 0) {
            mMediaResBean = mMediaBean.mediaResources.get(0);
            switch (mMediaResBean.type) {
                case 2:
                    mLl2.setVisibility(View.VISIBLE);
                    mLl3.setVisibility(View.GONE);
                    mVideo.getThumbLyout().setVisibility(View.GONE);
                    // With a videoId the play URL takes two requests: a profile lookup returns a
                    // value whose text before the first "video" becomes the base of a new
                    // RetrofitClient, which then fetches play info; a value "a/b/video/c" yields
                    // base "a/b/". Without a videoId the stored url is played from BASE_IMG_URL.
                    if (mMediaResBean.videoId != null) {
                        // 获取视频播放地址
                        sendRequest(RetrofitClient.get().getService(CommonService.class).getProfile(AppConstants.EXTRA_ALIYUN_VIDEO_URL)
                                .flatMap(profileBeanHttpResponse -> new RetrofitClient(((ProfileBean) profileBeanHttpResponse.mData).value
                                        .substring(0, ((ProfileBean) profileBeanHttpResponse.mData).value.indexOf("video")))
                                        .getService(CommonService.class).getPlayInfo(mMediaResBean.videoId)
                                ), (httpResponse) -> {
                                    AliVideoInfo aliVideoInfo = (AliVideoInfo) httpResponse;
                                    VideoUtils.playVideo(getContext(), mVideo,
                                            RetrofitClient.BASE_IMG_URL + mMediaResBean.videoImage,
                                            aliVideoInfo.playURL,
                                            0, false);
                                });
                    } else {
                        VideoUtils.playVideo(getContext(), mVideo,
                                RetrofitClient.BASE_IMG_URL + mMediaResBean.videoImage,
                                RetrofitClient.BASE_IMG_URL + mMediaResBean.url,
                                0, false);
                    }

                    // When isFound is set the player is only configured here; onMediaPlay calls
                    // startPlayLogic later.
                    if (!isFound) {
                        mVideo.startPlayLogic();
                    }

                    break;
                case 3:
                    mLl2.setVisibility(View.GONE);
                    mLl3.setVisibility(View.VISIBLE);
                    // mFilePath is kept so onMediaPlay can load the same track again after the
                    // player was released.
                    mFilePath = RetrofitClient.BASE_IMG_URL + mMediaResBean.url;
                    AnimatorUtil.initAnimator(mRecordLayout);
                    GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mMediaResBean.videoImage, mIvRecordBg);
                    // Without isFound the audio is loaded now; playback itself begins when the
                    // player reports PLAYSTATUS_PREPARED.
                    if (!isFound) {
                        onPlayMusic(mFilePath);
                    }
                    break;
            }
        }

        // The author icon is used as the background image when the item has none.
        if (TextUtils.isEmpty(mMediaBean.background)) {
            GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mMediaBean.icons, mBgImg);
        } else {
            GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mMediaBean.background, mBgImg);
        }

        // A new layout manager and adapter are made on every call, so each praise or share redraw
        // rebinds the recommended row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChannelRecycler.setLayoutManager(linearLayoutManager);
        mRecommendAdapter = new HealdChannelHolder.HealdChannelAdapter(this, mRecommendList);
        mChannelRecycler.setAdapter(mRecommendAdapter);

        // Re-reading from the bean overwrites any CommonEvent flips of isNotCollect made since the
        // last bind.
        isNotCollect = mMediaBean.isNotCollect();
        if (!TextUtils.isEmpty(mMediaBean.title)) {
            mContentTitle.setVisibility(View.VISIBLE);
            mContentTitle.setText(mMediaBean.title);
        }

        mIvPraise.setText(AppUtils.changeDouble(mMediaBean.praiseCount));
        mIvShare.setText(AppUtils.changeDouble(mMediaBean.forwardCount));
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mMediaBean.icons, mIvHead);
        // Names longer than 8 characters are cut on the bean itself to 8 plus an ellipsis, so the
        // title bar later shows the short form; a 10-character name becomes its first 8 characters
        // and "…", and a repeat call yields the same text.
        if (!TextUtils.isEmpty(mMediaBean.nickName) && mMediaBean.nickName.length() > 8) {
            mMediaBean.nickName = mMediaBean.nickName.substring(0, 8) + "…";
        }
        mTvNick.setText(mMediaBean.nickName);
        mTvTime.setVisibility(View.VISIBLE);
        mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(mMediaBean.publishTime));
        if (mMediaBean.isNotFollow()) {
            isFollow = true;
            mTvGuanZhu.setVisibility(View.GONE);
            mRlCount.setVisibility(View.VISIBLE);
        } else {
            isFollow = false;
            mRlCount.setVisibility(View.GONE);
            mTvGuanZhu.setVisibility(View.VISIBLE);
        }
        mReadingCount.setText(AppUtils.changeDouble(mMediaBean.readingCount));
        // A forwarded item (forwardId not 0) shows the forwarded content instead of its own; both
        // are wrapped in a page whose style removes margins and caps images at the view width.
        if (mMediaBean.forwardId != 0)
            mWebUrl = "<html><head><style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + mMediaBean.forward.content + "</body></html>";
        else
            mWebUrl = "<html><head><style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + mMediaBean.content + "</body></html>";
        mChannelWeb.getSettings().setUseWideViewPort(false);
        mChannelWeb.getSettings().setLoadWithOverviewMode(false);
        // Loaded with a null base URL, using mMimeType and mEncoding as text/html in UTF-8.
        mChannelWeb.loadDataWithBaseURL(null, mWebUrl, mMimeType, mEncoding, null);

        // isNotPraise() true picks the disabled icon; a successful praise click sets isNotPraise
        // to 2 and shows ic_praise directly.
        if (mMediaBean.isNotPraise()) {
            mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise_dis, 0, 0);
        } else {
            mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise, 0, 0);
        }

        // The ad needs all four conditions: an advertising entry, an odd mRandom, isHot and a
        // logged-in user. It is drawn inside the success callback of updateShowAmount.
        if (mMediaBean.advertising != null && mRandom % 2 != 0 && isHot && SessionHelper.isLoggedIn(getActivity())) {
            AdvertBean advertising = mMediaBean.advertising;
            sendRequest(RetrofitClient.get().getService(CommonService.class).updateShowAmount(advertising.advertisingId), (r) -> {
                mAdLayout.setVisibility(View.VISIBLE);
                mIvAdImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + advertising.resourcesUrl, mIvAdImg);
                mAdItem.setText(advertising.enterpriseName);
                mAdItem.setDetailText(advertising.slogan);
                GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + advertising.enterpriseLogo, mAdItem.getLeftImageView());
                mAdLayout.setOnClickListener((view) -> AdvertUtils.goAdDetails(getContext(), this, this.mMediaBean, true));
            });
        }
    }

    @Override
    public void onGlobalLayout() {
        // Scaled by mDistance for comparison with headY; a 450 px head layout over a 300 px
        // mDistance gives 1.5, so the comment bar shows once the list has scrolled 450 px.
        headLayoutHeight = mHeadLayout.getMeasuredHeight() / mDistance;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.halo_head:
                // The avatar opens a user center when mediaId is 2 and a media home page for any
                // other value.
                if (mMediaBean.mediaId == 2) {
                    MediaUtils.goUserCenter(this, getContext(), mMediaBean.mid, false);
                } else {
                    MediaUtils.goMediaHome(this, mMediaBean.mid, false);
                }
                break;
            // The follow button that onTitleBarColor adds to the title bar shares this branch with
            // the header follow button.
            case R.id.title_bar_tv:
            case R.id.tv_guanzhu:
                // 加关注
                if (SessionHelper.isLoggedIn(getContext())) {
                    // isLocalRefresh and mediaBean are static on MediaUtils and are set just
                    // before addMemberFollow; when isNotFollowState() is false the user is told
                    // they are blocked instead.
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
            case R.id.iv_praise:
                if (SessionHelper.isLoggedIn(getContext())) {
                    if (mMediaBean != null && mMediaBean.isNotPraiseState()) {
                        // The shrink animation below runs at once, before the server answers. A
                        // result of 1 counts as praised; any other result is treated as an
                        // unpraise and takes one off the count.
                        sendRequest(RetrofitClient.get().getService(MediaService.class).addMediaPraise(mMediaBean.id), (result) -> {
                            if (result == 1) {
                                mMediaBean.praiseCount++;
                                mMediaBean.isNotPraise = 2;
                                mIvPraise.setText(AppUtils.changeDouble(mMediaBean.praiseCount));
                                mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise, 0, 0);
                                // 赞次数
                                if (AppPreferences.contains(getContext(), "channelPraise")) {
                                    // Promotion counting runs only once channelPraise is stored.
                                    // The sign task fires when channelPraise is 1 or
                                    // implementCount equals it; otherwise implementCount grows by
                                    // one. With channelPraise 3 and implementCount 1, two praises
                                    // raise it to 2 and then 3, and the third fires the task.
                                    int channelPraise = (Integer) AppPreferences.get(getContext(), "channelPraise", 0);
                                    int implementCount = (Integer) AppPreferences.get(getContext(), "implementCount", 0);
                                    if (channelPraise == 1 || channelPraise == implementCount) {
                                        PromotionUtils.addSignTask(getContext(), this, "channelPraise");
                                    } else {
                                        int i = implementCount + 1;
                                        AppPreferences.put(getContext(), "implementCount", i);
                                    }
                                }

                            } else {
                                mMediaBean.praiseCount--;
                                mMediaBean.isNotPraise = 1;
                                mIvPraise.setText(AppUtils.changeDouble(mMediaBean.praiseCount));
                                mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise_dis, 0, 0);
                            }
                            // This event also reaches the fragment's own MediaPraiseEvent handler,
                            // which rebinds the header when the end drawer is closed.
                            EventBus.getDefault().post(new MediaPraiseEvent(mMediaBean.id, mMediaBean.praiseCount, result == 1, 0));
                        });
                        AnimatorUtil.viewNarrowAnimator(mIvPraise);
                    } else {
                        ActivityUIHelper.toast("您没有此条信息点赞权限", getContext());
                    }
                } else {
                    LoginFragment.launch(getActivity());
                }
                break;
            case R.id.iv_share:
                if (SessionHelper.isLoggedIn(getContext())) {
                    // The dialog receives the current collect flag, which CommonEvent type 25
                    // keeps flipping.
                    ShareDialog shareDialog = new ShareDialog(getContext(), this, 2, false, isNotCollect);
                    shareDialog.setMediaBean(mMediaBean);
                    shareDialog.show();
                } else {
                    LoginFragment.launch(getActivity());
                }
                break;
            case R.id.send_btn:
                // The comment text is trimmed, and the bean's cached commentCount is passed along
                // with it.
                MediaUtils.addMediaComment(this, 0, mMediaBean.id, mMediaBean.commentCount,
                        mCommentContent.getText().toString().trim(), true);
                break;
            case R.id.record_layout:
                playMusic(mMusicState);
                break;
            case R.id.left_title_bar:
                // Host classes are compared by simple name; inside MainActivity the back arrow
                // closes the end drawer of MainFragment, in any other host it finishes the
                // activity.
                if (getActivity().getClass().getSimpleName().equals(MainActivity.class.getSimpleName())) {
                    MainFragment.mDrawerLayout.closeDrawer(GravityCompat.END, true);
                } else {
                    getActivity().finish();
                }
                break;
            // The right title bar opens shield settings for the item, or the login screen for
            // guests.
            case R.id.right_title_bar:
                if (SessionHelper.isLoggedIn(getContext())) {
                    MediaUtils.showShieldSet(this, mMediaBean);
                } else {
                    LoginFragment.launch(getActivity());
                }
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // While the list flings or is dragged the end drawer is locked open, so list scrolling
        // cannot close it; it unlocks when scrolling goes idle.
        switch (scrollState) {
            case SCROLL_STATE_FLING:
            case SCROLL_STATE_TOUCH_SCROLL:
                MainFragment.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);

                break;
            case SCROLL_STATE_IDLE:
                MainFragment.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The first visible child's height and top are stored per position in recordSp, reusing an
        // existing record, before getListViewScrollY is asked for the scroll offset.
        mCurrentFirstVisibleItem = firstVisibleItem;
        View firstView = view.getChildAt(0);
        if (null != firstView) {
            ItemRecord itemRecord = (ItemRecord) recordSp.get(firstVisibleItem);
            if (null == itemRecord) {
                itemRecord = new ItemRecord();
            }
            itemRecord.height = firstView.getHeight();
            itemRecord.top = firstView.getTop();
            recordSp.append(firstVisibleItem, itemRecord);
            int scrolledY = getListViewScrollY();
            onTitleBarColor(scrolledY);
        }
    }

    /**
     * headY is the scroll in units of mDistance. From 0 to 2 the bar is transparent with no title;
     * from 2.7 up it shows the background, nickname and avatar; between 2 and 2.7 it keeps its
     * last look. With mDistance 300, 600 px is still transparent and 810 px turns opaque.
     */
    private void onTitleBarColor(int scrollY) {
        float headY = scrollY / mDistance;
        if (headY <= 2 && headY >= 0) {
            mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
            if (mRightViewBar != null) {
                mRightViewBar.setVisibility(View.GONE);
            }
            mTitleBar.setTitle("");
            mTitleBar.setTitleHead("");
        } else if (headY >= 2.7) {
            mTitleBar.setBackgroundResource(R.drawable.app_titlebar_bg);
            mTitleBar.setTitle(mMediaBean.nickName);
            mTitleBar.setTitleHead(RetrofitClient.BASE_IMG_URL + mMediaBean.icons);
            // The follow button is added only while isFollow is false; its title_bar_tv id sends
            // clicks to the same follow branch as tv_guanzhu.
            if (isFollow == false) {
                mRightViewBar = View.inflate(getActivity(), R.layout.title_bar_btn_right_tip, null);
                mLeftBarText = mRightViewBar.findViewById(R.id.title_bar_tv);
                mLeftBarText.setText("+ 关注");
                mLeftBarText.setOnClickListener(this);
                mTitleBar.setRightViewBar(mRightViewBar, null);
            }
        }

        // The bottom comment bar shows once headY reaches headLayoutHeight, that is, once the
        // scroll has passed the head layout's height.
        if (headY >= headLayoutHeight) {
            mCommentLayout.setVisibility(View.VISIBLE);
        } else {
            mCommentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Encoding and MIME type passed to loadDataWithBaseURL in initData.
     */
    private final String mEncoding = "UTF-8";
    private final String mMimeType = "text/html";
    private final String mHead = "<head><style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head>";

    /**
     * Last state set by playMusic, starting at STATE_STOP so the first prepared callback begins
     * playback. playMusic(mMusicState) acts as a toggle: PLAYING pauses and stores PAUSE, while
     * PAUSE or STOP plays and stores PLAYING.
     */
    private int mMusicState = 3;

    /**
     * 播放中
     */
    private final int STATE_PLAYING = 1;
    /**
     * 暂停中
     */
    private final int STATE_PAUSE = 2;

    /**
     * 停止中
     */
    private final int STATE_STOP = 3;

    /**
     * Null until audio is loaded; the stop branch of onMediaPlay releases and nulls it, so the
     * next play event loads the track again.
     */
    private MediaPlayerHolder mPlayerHolder;
    private String mFilePath;

    /**
     * An event of type 2 with isPlay true shows the next usage hint, starts the video, starts or
     * resumes audio for audio items and calls triggerRefresh(false). Every other event resets the
     * video and releases the audio player.
     */
    private void onMediaPlay(MediaVideoPlayEvent event) {
        if (event.type == 2 && event.isPlay == true) {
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

    private void onPlayMusic(String data) {
        // Without a network nothing is loaded and mPlayerHolder keeps its previous value.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            return;
        }
        // Releasing the old player sets mMusicState to STOP, so the prepared callback of the new
        // player starts playback rather than pausing.
        if (mPlayerHolder != null) {
            mMusicState = STATE_STOP;
            mPlayerHolder.release();
        }
        mPlayerHolder = new MediaPlayerHolder();
        mPlayerHolder.setPlaybackInfoListener(this);
        mPlayerHolder.loadMedia(data);
        mPlayerHolder.setLooping(true);
    }

    /**
     * Returns early without a player; otherwise passes the incoming state to the record animation
     * and then flips between play and pause.
     */
    private void playMusic(int state) {
        if (mPlayerHolder == null) {
            return;

        }
        AnimatorUtil.playMusic(state);
        if (state == STATE_PLAYING) {
            mMusicState = STATE_PAUSE;
            mPlayerHolder.pause();

        } else if (state == STATE_PAUSE) {
            mMusicState = STATE_PLAYING;
            mPlayerHolder.play();

        } else if (state == STATE_STOP) {
            mMusicState = STATE_PLAYING;
            mPlayerHolder.play();
        }
    }


    /**
     * 显示
     */
    private void showRemind() {
        // Hints follow the stored channel frequency: 0 shows mZanRemind, 1 hides it and shows
        // mPingRemind, 2 hides that and shows mZhuanRemind, and any other value hides the last one
        // and may show the follow hint.
        int remind = AppPreferences.getChannelFrequency(getContext());
        switch (remind) {
            case 0:
                showRemind(mZanRemind, 4, remind, 1);
                break;
            case 1:
                mZanRemind.clearAnimation();
                mZanRemind.setVisibility(View.INVISIBLE);
                showRemind(mPingRemind, 2, remind, 1);
                break;
            case 2:
                mPingRemind.clearAnimation();
                mPingRemind.setVisibility(View.INVISIBLE);
                showRemind(mZhuanRemind, 2, remind, 1);
                break;
            default:
                mZhuanRemind.clearAnimation();
                mZhuanRemind.setVisibility(View.INVISIBLE);
                // The follow hint is shown at most three times in all, counted in preferences, and
                // never for a null bean or when isNotFollow() is true.
                int focusRemindSum = AppPreferences.getFocusRemindSum(getContext());
                if (mMediaBean == null || mMediaBean.isNotFollow() || focusRemindSum >= 3) {
                    return;
                }
                AppPreferences.setFocusRemindSum(getContext(), ++focusRemindSum);
                AnimatorUtil.showViewAnimation(mFocusRemind, 0, 1.05f, 3, true);
                // Six ticks one second apart, numbered 0 to 5, run on a new thread and are
                // observed on the main thread; tick 5, about five seconds after the first, plays
                // the hide animation.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(observable -> observable.subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread()))
                        .take(6)
                        .subscribe(tick -> {
                            if (tick == 5) {
                                AnimatorUtil.showViewAnimation(mFocusRemind, 1.05f, 0, 3, false);
                            }
                        });
                break;
        }

    }

    @Override
    public void onDurationChanged(int duration) {
        // The duration becomes the seek bar maximum, so positions from onPositionChanged map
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
        // On PLAYSTATUS_PREPARED the audio toggles from mMusicState. Starting from STATE_STOP, this starts
        // playback.
        if (state == MediaPlayerHolder.PLAYSTATUS_PREPARED) {
            playMusic(mMusicState);
        }
    }

    @Override
    public void onPlaybackCompleted() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes audio through the toggle; the video restarts only when the end drawer is open.
        if (mPlayerHolder != null) {
            playMusic(mMusicState);
        }
        if (mVideo != null) {
            if (MainFragment.mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                mVideo.startPlayLogic();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideo != null) {
            mVideo.onVideoPause();
        }
        // Forcing mMusicState to PLAYING makes playMusic pause whatever the state was and store
        // PAUSE, so the toggle in onResume plays again.
        if (mPlayerHolder != null) {
            mMusicState = STATE_PLAYING;
            playMusic(mMusicState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mMusicState is reset to STOP before the player is released, and every GSY video player
        // is released as well.
        mMusicState = STATE_STOP;
        if (mPlayerHolder != null) {
            mPlayerHolder.release();
        }
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * A back press first leaves full-screen video and otherwise finishes the host activity;
     * returning true marks it handled in both cases.
     */
    @Override
    public boolean onBackStack() {
        //先返回正常状态
        if (mVideo != null && mVideo.isIfCurrentIsFullscreen()) {
            mVideo.onBackFullscreen();
        } else {
            getActivity().finish();
        }
        return true;
    }

}
