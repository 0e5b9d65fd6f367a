/*
 * Shows the full detail page for one post held in a MediaBean. The page is a header view added
 * above the inherited comment ListView. launch packs the post, its recommendation list and three
 * flags into a Bundle. onViewCreated reads them back and calls loadViewForListView, which inflates
 * the header and ends by calling initData to fill it. Event subscriptions from onCreate update the
 * same mMediaBean and header widgets when follow, praise, share or common events arrive. Scrolling
 * compares the scroll distance with the measured header height to show or hide the comment bar.
 * onDestroy releases the map, the audio player and all videos.
 */
package com.evrinix.ccser.found;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.advert.AdvertUtils;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.mediaevent.MediaPraiseEvent;
import com.evrinix.ccser.event.mediaevent.MediaShareEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.adapter.RecommendAdapter;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.MediaResBean;
import com.evrinix.ccser.media.bean.RecommendBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.webkit.CommonWebView;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

import java.util.ArrayList;

/**
 * The fragment is its own click listener, list scroll listener and global layout listener, so all
 * header clicks go through onClick and all scroll updates go through onScroll.
 */
public class AroundDetailsFragment extends MediaDetailsFragment implements View.OnClickListener,
        AbsListView.OnScrollListener, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = AroundDetailsFragment.class.getSimpleName();
    /**
     * These Bundle keys are shared by launch and onViewCreated, so a key changed on one side only
     * leaves the matching value unread on the other.
     */
    private static final String MEDIABEAN = "MediaBean";
    private static final String RECOMMENDBEAN = "RecommendBean";
    private static final String ISHOT = "isHot";
    private static final String ISPUSH = "isPush";
    private static final String ISADDFOLLOW = "isAddFollow";
    private AppTitleBar mTitleBar;
    private View mHeadView;
    private LinearLayout mHeadLayout;
    /**
     * Holds the header's measured height divided by mDistance, in the same units as scrollY /
     * mDistance in onTitleBarColor. It stays 0 until the first layout pass, so until then any
     * scroll position shows the comment bar.
     */
    private float headLayoutHeight;
    private HaloButton mHaloHead;
    private ImageView mIvHead;
    private TextView mTvNick;
    private TextView mTvTime;
    private TextView mTvGuanZhu;
    private RelativeLayout mRlCount;
    private TextView mTvCount;
    private TextView mTvZhuanContent;
    private LinearLayout mLlDetail;
    private TextView mTvContent;
    private LinearLayout mLayoutImg;
    private LinearLayout mLayoutVideo;
    private LinearLayout mLayoutTopic;
    private LinearLayout mLayoutAudio;
    private LinearLayout mLayoutWeb;
    private RecyclerView mImgRecycler;
    private SampleControlVideo mVideo;
    private TextView mTvAudio;
    private RecyclerView mRvBiaoQian;
    private TextView mHeadTvComment;
    private RecyclerView mMediaRecycler;
    private TextView mTvComment;
    private MapView mGuardianMap;
    private BaiduMap mBaiduMap;
    private LinearLayout mAdLayout;
    private ImageView mIvAdImg;
    private CommonListItemView mAdItem;
    private MediaBean mMediaBean;
    private CommonWebView mAroundWeb;
    private ImageView mAudioAnim;
    /**
     * Flipped by the audio click in onClick and reset by the player's completion listener; it
     * picks whether the next click starts or stops playback.
     */
    private boolean isPlay = false;
    /**
     * Holds either the post's own resources or the forwarded post's resources, as chosen in
     * initData. The share click reads it again to decide whether forwarding is offered.
     */
    private ArrayList<MediaResBean> mResourcesList;
    private MediaPlayer mMediaPlayer;
    /**
     * Set only when the first resource has type 3. Otherwise it stays null, and the audio click
     * then throws inside its try block.
     */
    private String mAudioPath;
    private AnimationDrawable mAnimation;
    private ArrayList<RecommendBean> mRecommendList;
    private RecommendAdapter mRecommendAdapter;
    private String mWebUrl;
    private ImageView mIvAudio;//音频背景
    /**
     * Seeded from the bean in initData and flipped on each CommonEvent of type 25. The current
     * value is handed to ShareDialog when it opens.
     */
    private boolean isNotCollect;
    /**
     * Both this value and mMimeType are passed to loadDataWithBaseURL when forwarded HTML is shown
     * in mAroundWeb.
     */
    private final String mEncoding = "UTF-8";
    private final String mMimeType = "text/html";
    private final String mHead = "<head><style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head>";
    /**
     * Read from the arguments in onViewCreated. When true, onBackStack opens MainActivity instead
     * of only finishing.
     */
    private boolean isPush = false;
    /**
     * Read from the arguments. When true, initData tries to follow the author if the user is not
     * already following.
     */
    private boolean isAddFollow = false;

    /**
     * Delegates with isAddFollow set to false, so callers that don't pass the flag never trigger
     * an automatic follow.
     */
    public static void launch(Context context, MediaBean bean, ArrayList<RecommendBean> beans, boolean isHot, boolean isPush) {
        launch(context, bean, beans, isHot, isPush, false);
    }

    /**
     * The bean must be non-null, because onViewCreated reads mMediaBean.id straight from these
     * arguments. The fragment runs inside TitleBarFragmentActivity under the given title string.
     */
    public static void launch(Context context, MediaBean bean, ArrayList<RecommendBean> beans, boolean isHot, boolean isPush, boolean isAddFollow) {
        Bundle bundle = new Bundle();

        bundle.putParcelable(MEDIABEAN, bean);
        bundle.putParcelableArrayList(RECOMMENDBEAN, beans);
        bundle.putBoolean(ISHOT, isHot);
        bundle.putBoolean(ISPUSH, isPush);
        bundle.putBoolean(ISADDFOLLOW, isAddFollow);

        context.startActivity(TitleBarFragmentActivity.createIntent(context, "周边正文"
                , bundle, AroundDetailsFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the page opens, even though the page has a comment
        // input.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Matches on the author id mid. The event's isFollow is stored as 1 for true and 2 for
        // false, and the header then switches between the reading-count block and the follow
        // button the same way initData does.
        subscribeEvent(UserFollowEvent.class, followEvent -> {
            if (mMediaBean != null) {
                if (mMediaBean.mid == followEvent.mid) {
                    mMediaBean.isNotFollow = followEvent.isFollow ? 1 : 2;
                    if (mMediaBean.isNotFollow()) {
                        isFollow = true;
                        mRlCount.setVisibility(View.VISIBLE);
                        mTvGuanZhu.setVisibility(View.GONE);
                    } else {
                        isFollow = false;
                        mRlCount.setVisibility(View.GONE);
                        mTvGuanZhu.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        subscribeEvent(MediaPraiseEvent.class, praiseEvent -> {
            if (mMediaBean != null) {
                if (mMediaBean.id == praiseEvent.mediaId) {
                    mMediaBean.praiseCount = praiseEvent.praiseCount;
                    mMediaBean.isNotPraise = praiseEvent.isPraise ? 2 : 1;
                    // Only the praise count and icon are refreshed, so the rest of the header is
                    // left as it is.
                    mIvPraise.setText(AppUtils.changeDouble(mMediaBean.praiseCount));
                    if (mMediaBean.isNotPraise()) {
                        mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise_dis, 0, 0);
                    } else {
                        mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise, 0, 0);
                    }
                }
            }
        });

        // Updates forwardCount and then re-runs all of initData. That rebuilds the recommend
        // adapter, adds another marker when a latitude is set, repeats the ad request when its
        // conditions hold, and repeats the automatic follow when isAddFollow is set and isFollow
        // is false.
        subscribeEvent(MediaShareEvent.class, shareEvent -> {
            if (mMediaBean != null) {
                if (mMediaBean.id == shareEvent.mediaId) {
                    mMediaBean.forwardCount = shareEvent.shareCount;
                    initData(mMediaBean);
                }
            }
        });

        // Type 25 only flips the collect flag, so the next ShareDialog opens with the flipped
        // value. Type 27 closes the host activity. Other types are ignored.
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 25) {
                isNotCollect = !isNotCollect;
            } else if (event.mType == 27) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHideKeyboard(false);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // A scroll unit of 100 dp in pixels. For example, a density of 3.0 gives 300 px, and both
        // scroll distance and header height are divided by this value.
        mDistance = 100 * dm.density;

        // The arguments must hold a MediaBean, because mMediaBean.id is read without a null check
        // a few lines below.
        mMediaBean = getArguments().getParcelable(MEDIABEAN);
        mRecommendList = getArguments().getParcelableArrayList(RECOMMENDBEAN);
        isHot = getArguments().getBoolean(ISHOT);
        isPush = getArguments().getBoolean(ISPUSH);
        isAddFollow = getArguments().getBoolean(ISADDFOLLOW);
        // Math.random() is in [0, 1), so the value lands in [1, 11) and casts to 1 through 10.
        // initData allows the ad only for odd values, which is five of the ten.
        mRandom = (int) (Math.random() * 10 + 1);
        // mMediaId and MediaId are inherited fields, filled here from the bean before any header
        // or comment work uses them.
        mMediaId = mMediaBean.id;
        MediaId = mMediaBean.mediaId;

        mTitleBar = getTitleBar();
        // Puts the share icon on the right of the title bar, with this fragment as its click
        // listener.
        mTitleBar.setRightImageBar(R.drawable.icon_title_share, this);

        mTvComment = view.findViewById(R.id.tv_comment);

        ListView listView = getListView();
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Routes list scrolling to onScroll, which keeps the comment bar in step with the header.
        setOnScrollListener(this);
        // Must run after the arguments are read, because it ends by calling initData(mMediaBean).
        loadViewForListView(listView);

        //周边提醒提示
        int frequency = AppPreferences.getAroundFrequency(getContext());//设置的提醒频率
        // The stored setting picks which reminder view to show, for values 0 to 2. Any other value
        // shows none.
        switch (frequency) {
            case 0:
                showRemind(mZanRemind, 4, frequency, 2);
                break;
            case 1:
                showRemind(mPingRemind, 2, frequency, 2);
                break;
            case 2:
                showRemind(mZhuanRemind, 2, frequency, 2);
                break;
        }
    }

    /**
     * 初始化
     */
    private void loadViewForListView(ListView lv) {
        // Inflating with the list as parent but attachToRoot false gives the header ListView
        // layout params without attaching it. It is added later through addHeaderView.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_around_details_head, lv, false);

        mHeadLayout = mHeadView.findViewById(R.id.head_layout);
        mHaloHead = mHeadView.findViewById(R.id.halo_head);
        mIvHead = mHeadView.findViewById(R.id.iv_head);
        mTvNick = mHeadView.findViewById(R.id.tv_nick);
        mTvTime = mHeadView.findViewById(R.id.tv_time);
        mTvGuanZhu = mHeadView.findViewById(R.id.tv_guanzhu);
        mRlCount = mHeadView.findViewById(R.id.rl_count);
        mTvCount = mHeadView.findViewById(R.id.tv_count);
        mTvZhuanContent = mHeadView.findViewById(R.id.tv_zhuan_content);
        mLlDetail = mHeadView.findViewById(R.id.ll_detail);
        mTvContent = mHeadView.findViewById(R.id.tv_content);
        mLayoutImg = mHeadView.findViewById(R.id.ll_1);
        mLayoutVideo = mHeadView.findViewById(R.id.ll_2);
        mLayoutAudio = mHeadView.findViewById(R.id.ll_3);
        mLayoutTopic = mHeadView.findViewById(R.id.ll_4);
        mLayoutWeb = mHeadView.findViewById(R.id.ll_5);
        mIvAudio = mHeadView.findViewById(R.id.iv_audio);
        mImgRecycler = mHeadView.findViewById(R.id.img_recycler);
        mVideo = mHeadView.findViewById(R.id.video_item_player);
        mAudioAnim = mHeadView.findViewById(R.id.iv_audio_anim);
        mTvAudio = mHeadView.findViewById(R.id.tv_audio);
        mRvBiaoQian = mHeadView.findViewById(R.id.rv_biaoqian);
        mAroundWeb = mHeadView.findViewById(R.id.around_web);
        // Turning off the wide viewport and overview mode lays forwarded HTML out at the view's
        // own width.
        mAroundWeb.getSettings().setUseWideViewPort(false);
        mAroundWeb.getSettings().setLoadWithOverviewMode(false);
        // Tags are laid out five per row.
        mRvBiaoQian.setLayoutManager(new GridLayoutManager(getContext(), 5));

        mHeadTvComment = mHeadView.findViewById(R.id.head_tv_comment);
        mMediaRecycler = mHeadView.findViewById(R.id.media_recycler);
        mGuardianMap = mHeadView.findViewById(R.id.rl_bmapView);
        mAdLayout = mHeadView.findViewById(R.id.ad_layout);
        mIvAdImg = mHeadView.findViewById(R.id.iv_ad_img);
        mAdItem = mHeadView.findViewById(R.id.ad_item);
        mAdItem.setStyle(2);
        mAdItem.setBackgroundResource(R.color.common_bg);

        // Hides the map's child at index 1 only when it is an ImageView or ZoomControls. Any other
        // child type is left visible.
        View child = mGuardianMap.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏地图比例尺
        mGuardianMap.showScaleControl(false);
        //隐藏百度缩放按钮
        mGuardianMap.showZoomControls(false);
        mBaiduMap = mGuardianMap.getMap();

        // All gestures, overlooking, zoom and the compass are off, so the map cannot be panned or
        // zoomed and does not fight the list's scrolling.
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setAllGesturesEnabled(false); //禁止手势事件
        uiSettings.setOverlookingGesturesEnabled(false); //禁止俯视地图
        uiSettings.setZoomGesturesEnabled(false); //禁止手势缩放地图
        uiSettings.setCompassEnabled(false); //隐藏指南针
        // The map stays hidden until initData finds a non-zero latitude.
        mGuardianMap.setVisibility(View.GONE);

        // The listener is never removed, so the header height is measured again on every layout
        // pass, for example after images or web content change its size.
        mHeadLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);

        mHaloHead.setOnClickListener(this);
        mIvAudio.setOnClickListener(this);
        mTvGuanZhu.setOnClickListener(this);
        // mIvPraise, mIvShare and mSendBtn are inherited views. Wiring them here sends their
        // clicks to the same onClick switch.
        mIvPraise.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);

        // The header is attached before initData fills it, and the ListView shows it above the
        // comment rows.
        lv.addHeaderView(mHeadView);
        initData(mMediaBean);
    }

    private void initData(MediaBean mediaBean) {
        // A horizontal recommend strip is built on every call. A tap opens the post's media tab by
        // its id after clearing MediaUtils.isLocalRefresh.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mMediaRecycler.setLayoutManager(mLayoutManager);
        mRecommendAdapter = new RecommendAdapter(getContext(), mRecommendList);
        mMediaRecycler.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener((adapter, view, i) -> {
            MediaUtils.isLocalRefresh = false;
            RecommendBean recommendBean = mRecommendList.get(i);
            MediaUtils.toMediaTab(getContext(), this, recommendBean.id, false, false);
        });

        isNotCollect = mediaBean.isNotCollect();

        // The comment count is written to both the header and the comment bar. onSuccess later
        // overwrites both with the total from the comment response.
        mHeadTvComment.setText("评论 (" + AppUtils.changeDouble(mediaBean.commentCount) + ")");
        mTvComment.setText("评论 (" + AppUtils.changeDouble(mediaBean.commentCount) + ")");
        mIvPraise.setText(AppUtils.changeDouble(mediaBean.praiseCount));
        mIvShare.setText(AppUtils.changeDouble(mediaBean.forwardCount));

        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mediaBean.icons, mIvHead);
        // Names longer than 8 characters are cut to 8 plus an ellipsis, for example 10 characters
        // become 9. The bean itself is changed, but a later call leaves it as it is, because
        // cutting 9 characters again gives the same text.
        if (!TextUtils.isEmpty(mediaBean.nickName) && mediaBean.nickName.length() > 8) {
            mediaBean.nickName = mediaBean.nickName.substring(0, 8) + "…";
        }
        mTvNick.setText(mediaBean.nickName);
        mTvTime.setVisibility(View.VISIBLE);
        mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(mediaBean.publishTime));

        // On the user's own post the follow button is hidden and the reading count shown. isFollow
        // is left as it was in this branch.
        if (mediaBean.mid == SessionHelper.getLoginUserId()) {
            mTvGuanZhu.setVisibility(View.GONE);
            mRlCount.setVisibility(View.VISIBLE);
        } else {
            if (mediaBean.isNotFollow()) {
                isFollow = true;
                mRlCount.setVisibility(View.VISIBLE);
                mTvGuanZhu.setVisibility(View.GONE);
            } else {
                isFollow = false;
                mRlCount.setVisibility(View.GONE);
                mTvGuanZhu.setVisibility(View.VISIBLE);
            }
        }
        //判断是否进入详情页需要执行关注操作
        if (isAddFollow) {
            // The automatic follow only runs when not already following. Like the follow button,
            // it checks isNotFollowState first and otherwise shows the blocked toast.
            if (!isFollow) {
                if (mMediaBean.isNotFollowState()) {
                    MediaUtils.addMemberFollow(getContext(), this, mMediaBean.mid, mMediaBean.mediaId, mMediaBean.id);
                } else {
                    ActivityUIHelper.toast("对方已把你屏蔽", getContext());
                }
            }
        }

        mTvCount.setText(AppUtils.changeDouble(mediaBean.readingCount));

        // The post text is written here for both branches. The original-post branch then hides
        // this view, and the forward branch may rewrite it.
        mTvZhuanContent.setText(mediaBean.content);

        // A forwardId of 0 marks an original post: its text goes in mTvContent on white, and its
        // own resources are used. Otherwise the bean's own text goes in mTvZhuanContent on grey,
        // and the forwarded post's text and resources are shown, so forward must be non-null.
        if (mediaBean.forwardId == 0) {
            mTvZhuanContent.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mediaBean.content)) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
            }
            mLlDetail.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
            mTvContent.setText(mediaBean.content);
            mLayoutTopic.setVisibility(View.GONE);
            mResourcesList = mediaBean.mediaResources;
        } else {
            mLayoutTopic.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mediaBean.content)) {
                mTvZhuanContent.setVisibility(View.GONE);
            } else {
                mTvZhuanContent.setVisibility(View.VISIBLE);
                mTvZhuanContent.setText(mediaBean.content);
            }
            mLlDetail.setBackgroundColor(Color.rgb(0xf0, 0xf0, 0xf0));
            if (TextUtils.isEmpty(mediaBean.forward.content)) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
            }
            // A forwarded post with mediaId 1 and non-empty content is shown as HTML in the web
            // view in place of mTvContent.
            if (!TextUtils.isEmpty(mediaBean.forward.content) && mediaBean.forward.mediaId == 1) {
                mLayoutWeb.setVisibility(View.VISIBLE);
                mTvContent.setVisibility(View.GONE);
                mLayoutWeb.setBackgroundColor(Color.rgb(0xf0, 0xf0, 0xf0));
                // The content is wrapped in a full page whose CSS scales images to the view width.
                // It is loaded with a null base URL.
                mWebUrl = "<html><head><style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + mediaBean.forward.content + "</body></html>";
                mAroundWeb.loadDataWithBaseURL(null, mWebUrl, mMimeType, mEncoding, null);
            } else {
                mTvContent.setText(mediaBean.forward.content);
            }

            mResourcesList = mediaBean.forward.mediaResources;
        }

        if (mResourcesList != null && mResourcesList.size() > 0) {
            // The first resource's type picks the layout: 1 for images, 2 for video, 3 for audio.
            // Images are shown only for an original post or a forward with mediaId 2. Video and
            // audio are shown for either kind of post.
            if (mResourcesList.get(0).type == 1 && (mediaBean.forwardId == 0 || mediaBean.forward.mediaId == 2)) {
                mLayoutImg.setVisibility(View.VISIBLE);
                mLayoutVideo.setVisibility(View.GONE);
                mLayoutAudio.setVisibility(View.GONE);
                final ArrayList<Image> pictures = new ArrayList<>();

                for (MediaResBean res : mResourcesList) {
                    // Each image is given fixed 720 by 960 dimensions for the preview.
                    pictures.add(new Image(RetrofitClient.BASE_IMG_URL + res.url, 720, 960));
                }

                if (pictures.size() > 0) {
                    // One image gets one column, two or four get two columns, and three or five or
                    // more get three columns. For example, four images form a 2 by 2 grid, and
                    // five form two rows of three columns.
                    switch (pictures.size()) {
                        case 1:
                            mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
                            break;
                        case 2:
                        case 4:
                            mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            break;
                        default:
                            mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            break;
                    }
                    CommonImgAdapter adapter = new CommonImgAdapter(getContext(), R.layout.item_comimg, pictures, false, true);
                    // Nested scrolling is turned off so the image grid moves with the outer list.
                    mImgRecycler.setNestedScrollingEnabled(false);
                    mImgRecycler.setAdapter(adapter);
                    adapter.setOnItemClickListener((adapter1, view, position) -> PreviewActivity.openActivity(getContext(), pictures, position, false));
                }

            } else if (mResourcesList.get(0).type == 2) {
                mLayoutImg.setVisibility(View.GONE);
                mLayoutVideo.setVisibility(View.VISIBLE);
                mLayoutAudio.setVisibility(View.GONE);
                // The thumbnail layer is hidden and playback starts at once, using the first
                // resource's cover image and URL.
                mVideo.getThumbLyout().setVisibility(View.GONE);
                VideoUtils.playVideo(getContext(), mVideo, RetrofitClient.BASE_IMG_URL + mResourcesList.get(0).videoImage,
                        RetrofitClient.BASE_IMG_URL + mResourcesList.get(0).url, 0, false);
                mVideo.startPlayLogic();

            } else if (mResourcesList.get(0).type == 3) {
                mLayoutImg.setVisibility(View.GONE);
                mLayoutVideo.setVisibility(View.GONE);
                mLayoutAudio.setVisibility(View.VISIBLE);
                // The duration string is shown with a trailing double quote, and it is parsed as a
                // long to pick the audio background.
                mTvAudio.setText(mResourcesList.get(0).time + "\"");
                AppUtils.setAudioBg(ParseUtil.parseLong(mResourcesList.get(0).time), mIvAudio);
                mAudioPath = RetrofitClient.BASE_IMG_URL + mResourcesList.get(0).url;
                // This drawable is what onClick casts to AnimationDrawable, so it must stay an
                // animation list.
                mAudioAnim.setImageResource(R.drawable.anim_audio);
            }
        } else {
            mLayoutImg.setVisibility(View.GONE);
            mLayoutVideo.setVisibility(View.GONE);
            mLayoutAudio.setVisibility(View.GONE);
        }

        // A latitude of exactly 0 counts as having no location, and the map stays hidden.
        if (mediaBean.latitude != 0.0f) {
            mGuardianMap.setVisibility(View.VISIBLE);
            LatLng latLng = new LatLng(mediaBean.latitude, mediaBean.longitude);
            //地图状态
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centers the map on the post's position at zoom level 16.
            builder.target(latLng).zoom(16.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            // The marker icon is the info-window layout, with its button hidden and the place name
            // filled in, rendered to a bitmap. A zIndex of 999 draws it above lower overlays.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.map_infowindow, null);
            TextView tvAddress = inflate.findViewById(R.id.tv_address);
            View okButton = inflate.findViewById(R.id.halobtn_ok);
            okButton.setVisibility(View.GONE);
            tvAddress.setText(mediaBean.positionName);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(ViewUtils.getViewBitmap(inflate));
            OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap).zIndex(999);
            mBaiduMap.addOverlay(option);

        } else {
            mGuardianMap.setVisibility(View.GONE);
        }

        // The praise icon is chosen from the bean here and again in the praise event handler, so
        // both paths use the same mapping.
        if (mediaBean.isNotPraise()) {
            mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise_dis, 0, 0);
        } else {
            mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise, 0, 0);
        }

        // The ad needs three things: an advertising object, an odd mRandom and isHot. The
        // show-count request goes first, and the ad layout is revealed only in its success
        // callback. Tapping it opens ad details for mMediaBean.
        if (mediaBean.advertising != null && mRandom % 2 != 0 && isHot) {
            AdvertBean mAdBean = mediaBean.advertising;
            sendRequest(RetrofitClient.get().getService(CommonService.class).updateShowAmount(mAdBean.advertisingId),
                    response -> {
                        mAdLayout.setVisibility(View.VISIBLE);
                        mIvAdImg.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mAdBean.resourcesUrl, mIvAdImg);
                        mAdItem.setText(mAdBean.enterpriseName);
                        mAdItem.setDetailText(mAdBean.slogan);
                        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mAdBean.enterpriseLogo, mAdItem.getLeftImageView());
                        mAdLayout.setOnClickListener(v -> AdvertUtils.goAdDetails(getContext(), this, mMediaBean, true));
                    });
        }
    }

    @Override
    public void onSuccess(BaseListBean response) {
        // Lets the parent handle the comment list first, then replaces both comment counts with
        // the response total.
        super.onSuccess(response);
        mHeadTvComment.setText("评论 (" + AppUtils.changeDouble(response.total) + ")");
        mTvComment.setText("评论 (" + AppUtils.changeDouble(response.total) + ")");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_guanzhu:
                // The follow request is sent only when isNotFollowState() is true. Otherwise a
                // toast says the author has blocked the user.
                if (mMediaBean.isNotFollowState()) {
                    MediaUtils.addMemberFollow(getContext(), this, mMediaBean.mid, mMediaBean.mediaId, mMediaBean.id);
                } else {
                    ActivityUIHelper.toast("对方已把你屏蔽", getContext());
                }
                break;
            case R.id.iv_audio:
                try {
                    // A new MediaPlayer is created on each start and prepared asynchronously; it
                    // starts once the source is ready. When no audio resource was loaded, mAudioPath is null, and
                    // the resulting exception is caught below.
                    if (!isPlay) {
                        if (mMediaPlayer != null) {
                            // Releases any earlier player before creating a new one, so only one
                            // player is held at a time.
                            mMediaPlayer.release();
                        }
                        mMediaPlayer = new MediaPlayer();
                        mMediaPlayer.setDataSource(mAudioPath); //地址
                        mMediaPlayer.setOnPreparedListener(mp -> mp.start());
                        mMediaPlayer.prepareAsync();
                        // Playback starts in the prepared callback. The completion callback stops
                        // and resets the field player, stops the animation and clears isPlay, so
                        // the next click starts a fresh player.
                        mMediaPlayer.setOnCompletionListener(mp -> {
                            mMediaPlayer.stop();
                            mMediaPlayer.reset();
                            mAnimation = (AnimationDrawable) mAudioAnim.getDrawable();
                            mAnimation.stop();
                            isPlay = false;
                        });
                        mAnimation = (AnimationDrawable) mAudioAnim.getDrawable();
                        mAnimation.start();
                        isPlay = true;
                    } else {
                        // Stopping resets the player but keeps the instance. The next start still
                        // releases it and builds a new one.
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                        mAnimation = (AnimationDrawable) mAudioAnim.getDrawable();
                        mAnimation.stop();
                        isPlay = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.halo_head:
                // A mediaId of 2 opens the author's user center. Any other value opens the media
                // home page for the same mid.
                if (mMediaBean.mediaId == 2) {
                    MediaUtils.goUserCenter(this, getContext(), mMediaBean.mid, false);
                } else {
                    MediaUtils.goMediaHome(this,mMediaBean.mid,false);
                }
                break;
            case R.id.iv_praise:
                if (SessionHelper.isLoggedIn(getContext())) {
                    if (mMediaBean.isNotPraiseState()) {
                        // The button is disabled until the response arrives, which blocks repeated
                        // requests. A result of 1 means the post is now praised. For example, a
                        // count of 5 becomes 6 and isNotPraise becomes 2, and any other result
                        // lowers the count and sets 1.
                        mIvPraise.setEnabled(false);
                        sendRequest(RetrofitClient.get().getService(MediaService.class).addMediaPraise(mMediaBean.id),
                                praise -> {
                                    mIvPraise.setEnabled(true);
                                    if (praise == 1) {
                                        mMediaBean.praiseCount++;
                                        mMediaBean.isNotPraise = 2;
                                        mIvPraise.setText(AppUtils.changeDouble(mMediaBean.praiseCount));
                                        mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise, 0, 0);
                                    } else {
                                        mMediaBean.praiseCount--;
                                        mMediaBean.isNotPraise = 1;
                                        mIvPraise.setText(AppUtils.changeDouble(mMediaBean.praiseCount));
                                        mIvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise_dis, 0, 0);
                                    }
                                    // This fragment subscribes to MediaPraiseEvent too, so this
                                    // post also comes back here and refreshes the praise count
                                    // and icon.
                                    EventBus.getDefault().post(new MediaPraiseEvent(mMediaBean.id, mMediaBean.praiseCount, praise == 1, 0));
                                });
                        // The shrink animation plays at once, without waiting for the response.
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
                    boolean isFwd = false;
                    // Forwarding is offered only when there is a non-empty resource list, its first item is
                    // not a video, and isNotForward() is true.
                    if (mResourcesList == null || mResourcesList.isEmpty() || mResourcesList.get(0).type == 2 || !mMediaBean.isNotForward()) {
                        isFwd = false;
                    } else {
                        isFwd = true;
                    }
                    // Type 2, the forward choice and the current collect flag go to the dialog.
                    // The static ShareDialog.isMyMedia is copied from MediaUtils before showing
                    // it.
                    ShareDialog dialog = new ShareDialog(getContext(), this, 2, isFwd, isNotCollect);
                    ShareDialog.isMyMedia = MediaUtils.isMyMedia;
                    dialog.setMediaBean(mMediaBean);
                    dialog.show();
                } else {
                    LoginFragment.launch(getActivity());
                }
                break;
            case R.id.send_btn:
                // The comment text is trimmed before sending, and the current comment count goes
                // along with the post id.
                MediaUtils.addMediaComment(this, 0,
                        mMediaBean.id, mMediaBean.commentCount,
                        mCommentContent.getText().toString().trim(), false);
                break;
            case R.id.right_title_bar:
                if (SessionHelper.isLoggedIn(getContext())) {
                    // The shield settings open only for a logged-in user. Otherwise the login page
                    // opens.
                    MediaUtils.showShieldSet(this, mMediaBean);
                } else {
                    LoginFragment.launch(getActivity());
                }
                break;
        }
    }

    @Override

    public void onGlobalLayout() {

        // For example, a 900 px header with mDistance at 300 gives 3.0, which onTitleBarColor
        // compares against scrollY / mDistance.
        headLayoutHeight = (float) mHeadLayout.getMeasuredHeight() / mDistance;

    }

    // 滚动时调用

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Stores the height and top of the first visible row in the inherited recordSp, keyed by
        // its position, then asks getListViewScrollY for the total distance. Nothing is recorded
        // when the list has no children.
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

            int scrollY = getListViewScrollY();//滚动的距离

            onTitleBarColor(scrollY);

        }

    }

    private void onTitleBarColor(int scrollY) {
        // Both sides are divided by mDistance, so this is the same as comparing scrollY with the
        // header's pixel height. For example, 900 / 300 = 3.0 ≥ 3.0 shows the comment bar once the
        // header has scrolled past.
        float h = scrollY / mDistance;
        if (h >= headLayoutHeight) {
            mCommentLayout.setVisibility(View.VISIBLE);
        } else {
            mCommentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Required by AbsListView.OnScrollListener. All scroll handling happens in onScroll.
     */
    @Override

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses GSYVideoPlayer so the header video does not keep playing while the page is
        // hidden.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The map is destroyed before the field is cleared. The player is stopped only if
            // playing, then released. Any exception here is caught so that releasing the videos still
            // runs.
            mGuardianMap.onDestroy();
            mGuardianMap = null;
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void keyBoardShow(int softKeyboardHeight) {
        super.keyBoardShow(softKeyboardHeight);
        // Sets the bottom layout's bottom margin to the reported keyboard height so the input
        // stays above the keyboard.
        AppUtils.viewMargin(mBottomLayout, 0, 0, 0,softKeyboardHeight );
    }

    @Override
    public void keyBoardHide(int softKeyboardHeight) {
        super.keyBoardHide(softKeyboardHeight);
        // Hiding uses the same margin call with the height reported for the hide event.
        AppUtils.viewMargin(mBottomLayout, 0, 0, 0,softKeyboardHeight );
    }

    @Override
    public boolean onBackStack() {
        // A page opened with isPush returns to MainActivity before finishing. Otherwise a
        // fullscreen video first leaves fullscreen, and only a later back press finishes. True is
        // returned on every path.
        if (isPush) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            if (mVideo != null && mVideo.isIfCurrentIsFullscreen()) {
                mVideo.onBackFullscreen();
            } else {
                getActivity().finish();
            }
        }
        return true;
    }
}
