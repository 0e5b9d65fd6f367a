/*
 * Shows one family-space photo or video post in full and lets the user like, share, comment by
 * text or by a held-down voice recording, and delete or edit the post. onViewCreated reads the
 * post from the fragment arguments, binds the views, then calls initAudio and initData; initData
 * fills in the dates, media, location and counts, and stores the post id, position, comment layout
 * and this fragment in AffectionUtils static fields before the comments are rendered. Clicks pass
 * through onClick into the SingleClickAspect around advice, which reaches onClickAroundBody
 * through OnClickAroundClosure. Text or voice mode is kept in AffectionUtils.mType, where 1 is
 * text and 2 is voice. Changes are posted as PhotoChangeEvent, and the fragment also subscribes to
 * that event type to reset its comment bar.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.baselib.utils.timeutil.DateUtil;
import com.evrinix.ccser.GuardianApplication;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.ccser.affection.bean.FamilyResourcesBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.event.PhotoChangeEvent;
import com.evrinix.ccser.home.HomePageFragment;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.commonlistener.SoftKeyBoardListener;
import com.evrinix.component.dialog.ActionSheet;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.utils.AudioRecoderUtils;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.AudioView;
import com.evrinix.component.views.CommonButton;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AffectionDetailsFragment extends BaseFragment implements View.OnClickListener, SoftKeyBoardListener.OnSoftKeyBoardChangeListener, View.OnTouchListener, TextWatcher {
    /**
     * Log tag, used by the recorder error callback.
     */
    private static final String TAG = "AffectionDetailsFragmen";
    private static final String ISSEARCH = "isSearch";
    /**
     * Argument key for the post; it happens to hold the same text as TAG.
     */
    private static final String AFFECTIONPHOTOBEAN = "AffectionDetailsFragmen";
    private static final String BABYBIRTHDAY = "babyBirthday";
    private static final String POSITION = "position";
    private static final String ALLOW = "allow";
    ScrollView mPhototScroll;
    /**
     * 正在录音的布局
     */
    RelativeLayout mBottomAudioLayout;
    /**
     * 底部键盘编缉布局
     */
    LinearLayout mBottomEditLayout;
    /**
     * 录音和文字切换按钮
     */
    ImageButton mIbAudio;
    /**
     * 录音按钮
     */
    ImageButton mIbLuyin;
    /**
     * 评论内容
     */
    EmojiconEditText mCommentContent;
    /**
     * The post being shown. onActivityResult replaces it after an edit, and its isNotPraise and
     * babyBirthday fields are changed in place by the like and share handlers.
     */
    private AffectionPhotoBean mPhotoBean;
    private AppTitleBar mTitleBar;
    /**
     * 家庭资源图片
     */
    private LinearLayout mImgLayout;
    /**
     * 位置信息
     */
    private TextView mTvLocation;
    /**
     * 点赞名单
     */
    private LinearLayout mPraiseLayout;
    /**
     * 点赞名字
     */
    private TextView mPraiseName;
    /**
     * 点赞人数
     */
    private TextView mPraiseNum;
    /**
     * 浏览人数
     */
    private TextView mTvRecordCount;
    /**
     * 评论布局
     */
    private LinearLayout mCommentLayout;
    /**
     * 评论提示
     */
    private TextView mTvCommentRemind;
    /**
     * 分享提示
     */
    private TextView mTvShareRemind;
    /**
     * 底部布局
     */
    private LinearLayout mLayoutBottom;
    /**
     * 点赞按钮
     */
    private ImageView mIvPraise;
    /**
     * 分享按钮
     */
    private ImageView mIvShare;
    /**
     * 发送评论
     */
    private CommonButton mSendBtn;
    /**
     * 播放左右语音动画 图标
     */
    private AudioView mIvLuyinLeft, mIvLuyinRight;
    /**
     * Position of the post in the calling list, read with getInt. It is 0 when the launch overload
     * used puts no position. It goes into every PhotoChangeEvent so the list can update that row.
     */
    private int mPosi;
    /**
     * 日期
     */
    private TextView mTvDateDay;
    /**
     * 星期
     */
    private TextView mTvDateWeek;
    /**
     * 年月
     */
    private TextView mTvDateMonth;
    /**
     * 视频播放的控件
     */
    private SampleControlVideo mVideoPlayer;
    private ActionSheet mActionSheet;
    /**
     * 是否是从列表中来
     */
    public static boolean isList = false;
    /**
     * 相册中的日期
     */
    private String mDateYear, mDateWeek, mDateMonth, mDateDay;
    /**
     * 宝宝生日
     */
    private String mBabyBirthday;
    protected LayoutInflater mInflater;
    /**
     * 宝宝生日
     */
    private TextView mTvBabyBirthday;
    private TextView mTvContent;
    /**
     * Capture time in milliseconds. takingPicturesTime is in seconds and is multiplied by 1000L so
     * the product is computed as a long; for example 1,000 seconds becomes 1,000,000 ms.
     */
    private long mDate;
    /**
     * Formatted capture date, used as the "now" end when the baby's age is computed.
     */
    private String mNowDate = null;
    /**
     * 录音
     */
    private String mAudioUrl;
    private AudioRecoderUtils audioUtils;
    /**
     * Shared recorder singleton. It is configured in initAudio and stopped on touch release, on
     * resume and on stop.
     */
    final RecordManager recordManager = RecordManager.getInstance();
    /**
     *  是否出现搜索界面
     */
    private boolean isSearch = false;
    /**
     * Holds the reminder timers from showRemind. onDestroy clears them so they stop touching this
     * fragment's views.
     */
    private final CompositeDisposable mRemindDisposables = new CompositeDisposable();

    public AffectionDetailsFragment() {
    }

    /**
     * Opens the details screen without a list position, so mPosi reads as 0 and isList is left
     * unchanged.
     */
    public static void launch(@NonNull Context ctx, @NonNull AffectionPhotoBean bean, String birthday) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(AFFECTIONPHOTOBEAN, bean);
        bundle.putString(BABYBIRTHDAY, birthday);
        ctx.startActivity(CommonFragmentActivity.createIntent(ctx, bundle, AffectionDetailsFragment.class));
    }

    /**
     * Opens the details screen from a list. It passes the row position and sets isList so that
     * edits are broadcast back to the list.
     */
    public static void launch(@NonNull Context ctx, @NonNull AffectionPhotoBean bean, String birthday, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(AFFECTIONPHOTOBEAN, bean);
        bundle.putString(BABYBIRTHDAY, birthday);
        bundle.putInt(POSITION, position);
        isList = true;
        ctx.startActivity(CommonFragmentActivity.createIntent(ctx, bundle, AffectionDetailsFragment.class));
    }

    /**
     * Opens the details screen from search, passing the permission level and the search flag. No
     * birthday is passed, so onViewCreated falls back to the current date.
     */
    public static void launch(@NonNull Context ctx, @NonNull AffectionPhotoBean bean, int allow, boolean isSearch) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(AFFECTIONPHOTOBEAN, bean);
        bundle.putInt(ALLOW, allow);
        bundle.putBoolean(ISSEARCH, isSearch);
        ctx.startActivity(CommonFragmentActivity.createIntent(ctx, bundle, AffectionDetailsFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_affection_details;
    }

    /**
     * Every PhotoChangeEvent runs onSuccess, which resets the comment bar. This fragment itself
     * posts that event type after a like, an edit and a delete.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(PhotoChangeEvent.class, event -> onSuccess());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHideKeyboard(false);
        // getArguments is used without a null check; every launch overload supplies a bundle.
        mPhotoBean = getArguments().getParcelable(AFFECTIONPHOTOBEAN);
        mPosi = getArguments().getInt(POSITION);
        mBabyBirthday = getArguments().getString(BABYBIRTHDAY);
        // With no birthday (as in the search launch), the current date is used, so the age label
        // is computed from today.
        if (TextUtils.isEmpty(mBabyBirthday)) {
            mBabyBirthday = DateTimeUtils.formatDate(System.currentTimeMillis());
        }
        isSearch = getArguments().getBoolean(ISSEARCH);
        mInflater = LayoutInflater.from(getContext());

        mTitleBar = view.findViewById(R.id.titlebar);
        mTitleBar.setTitle("详情");
        mTitleBar.setLeftImageBar(R.drawable.title_bar_back, this);
        mPhototScroll = findViewById(R.id.photot_scroll);
        mTvDateDay = findViewById(R.id.date_day);
        mTvDateWeek = findViewById(R.id.date_week);
        mTvDateMonth = findViewById(R.id.date_month);
        mTvBabyBirthday = findViewById(R.id.tv_baby_birthday);
        mTvContent = findViewById(R.id.tv_content);
        mImgLayout = findViewById(R.id.img_layout);
        mTvLocation = findViewById(R.id.tv_location);
        mPraiseLayout = findViewById(R.id.praise_layout);
        mPraiseName = findViewById(R.id.praise_name);
        mPraiseNum = findViewById(R.id.praise_num);
        mTvRecordCount = findViewById(R.id.tv_record_count);
        mCommentLayout = findViewById(R.id.comment_layout);
        mTvCommentRemind = findViewById(R.id.tv_comment_remind);
        mTvShareRemind = findViewById(R.id.tv_share_remind);
        mLayoutBottom = findViewById(R.id.layout_bottom);
        mBottomEditLayout = findViewById(R.id.bottom_edit);
        mCommentContent = findViewById(R.id.comment_content);
        mSendBtn = findViewById(R.id.send_btn);
        mIvPraise = findViewById(R.id.iv_praise);
        mIvShare = findViewById(R.id.iv_share);
        mIbAudio = findViewById(R.id.ib_audio);
        mBottomAudioLayout = findViewById(R.id.bottom_audio);
        mIbLuyin = findViewById(R.id.ib_luyin);
        mIvLuyinLeft = findViewById(R.id.iv_luyin_left);
        mIvLuyinRight = findViewById(R.id.iv_luyin_right);
        // Registers the keyboard callbacks keyBoardShow and keyBoardHide, which swap the bottom
        // bar between the like/share icons and the send button.
        SoftKeyBoardListener.setListener(getActivity(), this);
        mSendBtn.setOnClickListener(this);
        // Send starts disabled; afterTextChanged enables it once the trimmed text is non-empty.
        mSendBtn.setEnabled(false);
        mCommentContent.addTextChangedListener(this);
        mIvShare.setOnClickListener(this);
        mIbAudio.setOnClickListener(this);
        // A touch listener is used instead of a click listener so that pressing starts recording
        // and releasing stops it.
        mIbLuyin.setOnTouchListener(this);
        // Hands the comment layout, post id, position and post to AffectionUtils for comment
        // handling.
        new AffectionUtils(getContext(), mCommentLayout,
                LayoutInflater.from(getContext()), new EmojiconEditText(getContext()), mPhotoBean.id, mPosi, mPhotoBean);
        // initAudio runs before initData, so the recorder and its listeners are ready before any
        // content is shown.
        initAudio();
        initData();
    }

    /**
     * Sets up the recorder singleton to write MP3, sends its FFT data to both wave views, and
     * registers a status listener that turns a finished recording into a voice comment.
     */
    private void initAudio() {
        audioUtils = new AudioRecoderUtils();
        recordManager.init(GuardianApplication.getInstance(), LibConfigs.isDebugLog());
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        audioUtils.initRecordEvent(recordManager);
        recordManager.setRecordFftDataListener(data -> {
            mIvLuyinLeft.setWaveData(data);
            mIvLuyinRight.setWaveData(data);
        });
        /**
         * 语音聊天录音返回的地址
         */
        AudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            /**
             * 录音中...
             *
             * @param db     当前声音分贝
             * @param time   录音时长
             */
            public void onUpdate(double db, long time) {
            }

            /**
             * 录音结束
             * @param filePath 保存路径
             * @param time     录音时长
             */
            public void onStop(String filePath, long time) {
                // Recordings with a time under 1000 get a "too short" toast and are not sent.
                if (time < 1000) {
                    ActivityUIHelper.toast("录音时间太短", getContext());
                    return;
                }
                mAudioUrl = filePath;
                if (TextUtils.isEmpty(mAudioUrl)) {
                    return;
                }
                // Sends the recording as a voice comment on the current post, together with its
                // duration.
                AffectionUtils.setAudioComment(mAudioUrl, time);
            }

            @Override
            public void onStopAuto() {
                ActivityUIHelper.toast("已达最长录音时长", getContext());
                mIvLuyinLeft.setVisibility(View.GONE);
                mIvLuyinRight.setVisibility(View.GONE);
                recordManager.stop();
                mIbLuyin.setImageResource(R.drawable.icon_fabu_audio_lu1);
            }

            /**
             * 出现错误
             * @param error
             */
            @Override
            public void onError(String error) {
                LogHelper.e(TAG, "onError: ->" + error);
            }
        });
    }

    /**
     * Builds the whole content area from mPhotoBean. onActivityResult calls it again after an
     * edit, after first emptying mImgLayout and mCommentLayout, because this method only appends
     * views.
     */
    private void initData() {
        boolean isRemind = AppPreferences.isCommentRemind(getContext()); // 宝贝评论提醒
        boolean isShare = AppPreferences.isPhotoShare(getContext()); // 分享字样
        // The comment reminder wins. The share reminder appears only when the comment reminder
        // does not, for example when isRemind is true but one comment already exists and isShare
        // is true.
        if (isRemind && mPhotoBean.commentsList.size() == 0) {  // 如果未评论，显示提醒语
            showRemind(mTvCommentRemind, true, 2);
        } else if (isShare) {
            showRemind(mTvShareRemind, false, 4);
        }
        // From search, the family branch and permission come from the post and the arguments.
        // Otherwise they come from HomePageFragment.mBabyBean, which must already be set. The
        // right title-bar icon, which opens the delete/edit sheet, is added only outside search.
        if (isSearch) {
            AffectionUtils.mFamilyBranchId = mPhotoBean.childrenFamilyBranchId;
            AffectionUtils.mAllow = getArguments().getInt(ALLOW);
        } else {
            AffectionUtils.mFamilyBranchId = HomePageFragment.mBabyBean.familyBranchId;
            AffectionUtils.mAllow = HomePageFragment.mBabyBean.allow;
            if (AffectionUtils.mAllow > 1 || mPhotoBean.isNotMeReleasePeople()) {
                mTitleBar.setRightImageBar(R.drawable.icon_title_share, this);
            }
        }
        mDate = mPhotoBean.takingPicturesTime * 1000L;
        mDateYear = DateTimeUtils.formatYMD(mDate);  //年月日
        mDateWeek = DateTimeUtils.formatWeek(mDate);  //星期
        // The slicing expects formatYMD to return a year-month-day string: the first seven
        // characters give the year and month, and the last two give the day.
        mDateMonth = mDateYear.substring(0, 7);
        mDateDay = mDateYear.substring(mDateYear.length() - 2);
        mTvDateDay.setText(mDateDay);
        mTvDateWeek.setText(mDateWeek);
        mTvDateMonth.setText(mDateMonth);
        mNowDate = DateTimeUtils.formatDate(mDate);
        if (TextUtils.isEmpty(mNowDate)) {
            mNowDate = DateTimeUtils.formatDate(System.currentTimeMillis());
        }
        // The age is measured from the birthday to the capture date, not to today.
        mTvBabyBirthday.setText("宝宝" + DateUtil.getBabyAge(mBabyBirthday, mNowDate));
        mTvContent.setText(mPhotoBean.content);
        // A type 2 post is a video. Only the first resource is used, and it starts playing at once
        // with its server thumbnail.
        if (mPhotoBean.type == 2) { //视频类型
            FamilyResourcesBean resourcesList = mPhotoBean.resourcesList.get(0);
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            View itemLayout = mInflater.inflate(R.layout.item_affection_details, linearLayout, false);
            itemLayout.findViewById(R.id.iv_photo).setVisibility(View.GONE);
            itemLayout.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);
            mVideoPlayer = itemLayout.findViewById(R.id.video);
            mVideoPlayer.getThumbLyout().setVisibility(View.GONE);
            VideoUtils.playVideo(getContext(), mVideoPlayer, RetrofitClient.BASE_IMG_URL + resourcesList.videoImgUrl,
                    RetrofitClient.BASE_IMG_URL + resourcesList.url, 0, false);
            mVideoPlayer.startPlayLogic();  //自动开始播放
            mImgLayout.addView(itemLayout);
        } else {
            // Each image resource gets its own view. Clicking an image opens the preview at that
            // image's index, so the user can swipe through all images of the post.
            for (int i = 0; i < mPhotoBean.resourcesList.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                View itemLayout = mInflater.inflate(R.layout.item_affection_details, linearLayout, false);
                final ImageView imageView = itemLayout.findViewById(R.id.iv_photo);
                imageView.setVisibility(View.VISIBLE);
                itemLayout.findViewById(R.id.rl_video).setVisibility(View.GONE);
                GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + mPhotoBean.resourcesList.get(i).url, imageView);
                /**
                 * 点击查看大图
                 */
                final int position = i;
                imageView.setOnClickListener(v -> {
                    ArrayList<Image> list = new ArrayList<>();
                    ArrayList<String> strings = new ArrayList<>();
                    for (FamilyResourcesBean familyResourcesBean : mPhotoBean.resourcesList) {
                        list.add(new Image(RetrofitClient.BASE_IMG_URL + familyResourcesBean.url));
                        strings.add(RetrofitClient.BASE_IMG_URL + familyResourcesBean.url);
                    }
                    PreviewActivity.openActivity(getContext(), list, position, false);
                });
                mImgLayout.addView(itemLayout);
            }
        }
        if (!TextUtils.isEmpty(mPhotoBean.address)) {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(mPhotoBean.address);
        }
        // The praise row reads as the named people "and N in total liked it", and is shown only
        // when the count is above zero.
        if (mPhotoBean.praiseCount > 0) {
            mPraiseLayout.setVisibility(View.VISIBLE);
            mPraiseName.setText(mPhotoBean.namedPraise);
            mPraiseNum.setText("等" + mPhotoBean.praiseCount + "人点赞");
        }
        if (mPhotoBean.recordCount > 0) {
            mTvRecordCount.setVisibility(View.VISIBLE);
            mTvRecordCount.setText(mPhotoBean.recordCount + "人来过");
        }
        // These static fields must be set before getPhotoDetaillComment so that the comments
        // render into this screen's layout and later comment calls target this post.
        AffectionUtils.mRequestF = this;
        AffectionUtils.mFamilyPhotoId = mPhotoBean.id;
        AffectionUtils.mPosi = mPosi;
        AffectionUtils.mDetailCommentLayout = mCommentLayout;
        AffectionUtils.getPhotoDetaillComment(mPhotoBean.commentsList);
        // isNotPraise set to true means the post is already liked: the like handler sets it after
        // a successful request. In that case the filled icon is shown and no click listener is
        // attached.
        if (mPhotoBean.isNotPraise) {
            mIvPraise.setImageResource(R.drawable.ic_praise);
        } else {
            mIvPraise.setOnClickListener(this);
            mIvPraise.setImageResource(R.drawable.ic_praise_dis);
        }
    }

    /**
     * Animates the reminder in and starts a one-second interval that is limited to 8 ticks,
     * numbered 0 to 7. On tick 7, about seven seconds later, it turns the matching preference off
     * so the reminder is not shown again, then animates the view out. The hour value is passed to
     * the animator unchanged.
     */
    private void showRemind(View tvCommentRemind, boolean isComment, int hour) {
        AnimatorUtil.showViewAnimation(tvCommentRemind, 0, 1.05f, hour, true);
        mRemindDisposables.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(upstream -> upstream.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()))
                .take(8)
                .subscribe(aLong -> {
                    if (aLong == 7) {
                        if (isComment) {
                            AppPreferences.setCommentRemind(getContext(), false);
                        } else {
                            AppPreferences.setPhotoShare(getContext(), false);
                        }
                        AnimatorUtil.showViewAnimation(tvCommentRemind, 1.05f, 0, hour, false);
                    }
                }));
    }

    /**
     * Static description of the onClick execution, built once in the static initializer and reused
     * for every click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initOnClickJoinPoint();
    }

    private static void initOnClickJoinPoint() {
        Factory factory = new Factory("AffectionDetailsFragment.java", AffectionDetailsFragment.class);
        onClickJoinPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.evrinix.ccser.affection.AffectionDetailsFragment",
                                "android.view.View", "view", "", "void"), 455);
    }

    /**
     * Builds a join point for this click and passes it to the SingleClickAspect around advice. The
     * real handling happens in onClickAroundBody, reached through OnClickAroundClosure.run. Any
     * throwable is rethrown as it is.
     */
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objects = {this, view, joinPoint};
            aspectOf.aroundJoinPoint(new OnClickAroundClosure(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A static method, so it reaches the fragment's fields through the fragment parameter. Each
     * case handles one view id.
     */
    static final void onClickAroundBody(final AffectionDetailsFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.left_title_bar:   // 返回
                fragment.getActivity().finish();
                break;
            case R.id.ib_audio:
                // Toggling between text and voice mode needs both record-audio and storage
                // permission; the mode changes only when all of them are granted.
                XXPermissions.with(fragment.getActivity())
                        .permission(Permission.RECORD_AUDIO)
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Stops any playing video before the mode switch.
                                GSYVideoManager.releaseAllVideos();
                                if (all) {
                                    if (AffectionUtils.mType == 1) {
                                        AffectionUtils.mType = 2;
                                        fragment.mBottomEditLayout.setVisibility(View.GONE);
                                        fragment.mBottomAudioLayout.setVisibility(View.VISIBLE);
                                        IMEUtils.hideSoftInput(fragment.getActivity());
                                        fragment.mIbAudio.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.letter_text));
                                        fragment.mPhototScroll.post(() -> fragment.mPhototScroll.fullScroll(ScrollView.FOCUS_DOWN));
                                    } else {
                                        AffectionUtils.mType = 1;
                                        fragment.mBottomEditLayout.setVisibility(View.VISIBLE);
                                        fragment.mBottomAudioLayout.setVisibility(View.GONE);
                                        IMEUtils.showSoftInput(fragment.getActivity());
                                        fragment.mCommentContent.requestFocus();
                                        fragment.mIbAudio.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.letter_audio));
                                    }
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // A permanent denial leads to a dialog that opens the app's
                                // permission settings. A plain denial only shows a toast.
                                if (never) {   // 不再提醒
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    CommonDialog dialog = new CommonDialog(fragment.getContext());
                                    dialog.setTitle(R.string.alert);
                                    dialog.setMessage("请前往设置获取录音权限录音");
                                    dialog.setOkBtn(R.string.my_setting, v -> XXPermissions.startPermissionActivity(fragment.getContext(), permissions));
                                    dialog.setCancelBtn(R.string.cancel, v -> dialog.dismiss());
                                    dialog.show();
                                } else {
                                    ActivityUIHelper.toast("获取权限失败", fragment.getContext());
                                }
                            }
                        });
                break;
            case R.id.send_btn: // 发送
                StatsReportHelper.reportCountEvent(fragment.getContext(), "Click_Affection", "亲情空间评论");
                // The untrimmed text is sent. The button is enabled only when the trimmed text is
                // non-empty.
                AffectionUtils.setPhotoComment(fragment.mCommentContent.getText().toString());
                break;
            case R.id.iv_share: // 分享
                // Copies the birthday into the post so the share dialog can show the baby's age.
                fragment.mPhotoBean.babyBirthday = fragment.mBabyBirthday;
                ShareDialog shareDialog = new ShareDialog(fragment.getContext(), fragment, fragment.mPhotoBean.id, 0);
                shareDialog.setPhotoBean(fragment.mPhotoBean);
                shareDialog.show();
                break;
            case R.id.iv_praise:    // 点赞
                StatsReportHelper.reportCountEvent(fragment.getContext(), "Click_Affection", "亲情空间点赞");
                // A result of 1 means the like succeeded: the icon is disabled and filled, the
                // post is marked as liked, and the change is broadcast. The shrink animation runs
                // right away, whatever the response.
                fragment.sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                        .addFamilyPhotoPraise(fragment.mPhotoBean.id, AffectionUtils.mFamilyBranchId), result -> {
                    if (result == 1) {
                        fragment.mIvPraise.setEnabled(false);
                        fragment.mPhotoBean.isNotPraise = true;
                        fragment.showPraiseDialog(fragment.getContext());
                        fragment.mIvPraise.setImageResource(R.drawable.ic_praise);
                        EventBus.getDefault().post(new PhotoChangeEvent(fragment.mPosi, fragment.mPhotoBean));
                    }
                });
                AnimatorUtil.viewNarrowAnimator(fragment.mIvPraise);
                break;
            // The right title-bar icon opens a sheet that offers both delete and edit.
            case R.id.right_title_bar:  // 删除
                fragment.showDelDialog(fragment.mPhotoBean.id);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Enables send only when the trimmed comment text is non-empty, so whitespace-only input
     * cannot be sent.
     */
    @Override
    public void afterTextChanged(Editable s) {
        mSendBtn.setEnabled(!TextUtils.isEmpty(getCommentContent()));
    }

    public String getCommentContent() {
        return mCommentContent.getText().toString().trim();
    }

    /**
     * Press: stops any playing voice comment and pauses the video, then starts recording. Release:
     * stops the recorder, and the result arrives in the onStop callback from initAudio. The method
     * returns true so the release event is delivered here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (AudioRecoderUtils.mMediaPlayer != null) {
                    AudioRecoderUtils.mMediaPlayer.stop();
                }
                if (mVideoPlayer != null) {
                    mVideoPlayer.onVideoPause();
                }
                AudioRecoderUtils.playing = false;
                mIvLuyinLeft.setVisibility(View.VISIBLE);
                mIvLuyinRight.setVisibility(View.VISIBLE);
                audioUtils.recordStart(recordManager);
                mIbLuyin.setImageResource(R.drawable.icon_fabu_audio_lu2);
                break;
            case MotionEvent.ACTION_UP:
                mIvLuyinLeft.setVisibility(View.GONE);
                mIvLuyinRight.setVisibility(View.GONE);
                recordManager.stop();
                mIbLuyin.setImageResource(R.drawable.icon_fabu_audio_lu1);
                break;
        }
        return true;
    }

    @Override
    public void keyBoardShow(int height) {
        mIvPraise.setVisibility(View.GONE);
        mIvShare.setVisibility(View.GONE);
        mSendBtn.setVisibility(View.VISIBLE);
        mPhototScroll.post(() -> mPhototScroll.fullScroll(ScrollView.FOCUS_DOWN));
        AppUtils.viewMargin(mLayoutBottom, 0, 0, 0, height);
    }

    @Override
    public void keyBoardHide(int height) {
        // While a reply is in progress, the reply hint set elsewhere is kept.
        if (!AffectionUtils.isReply) {
            mCommentContent.setHint("给宝贝留句关爱的话吧...");
        }
        mSendBtn.setVisibility(View.GONE);
        mIvPraise.setVisibility(View.VISIBLE);
        mIvShare.setVisibility(View.VISIBLE);
        AppUtils.viewMargin(mLayoutBottom, 0, 0, 0, height);
    }

    /**
     * Returns the comment bar to text mode with empty input. It clears the reply flag and shows
     * like and share again.
     */
    private void onSuccess() {
        AffectionUtils.isReply = false;
        AffectionUtils.mType = 1;
        mCommentContent.getText().clear();
        mCommentContent.setHint("给宝贝留句关爱的话吧...");
        IMEUtils.hideSoftInput(mCommentContent);
        mIvPraise.setVisibility(View.VISIBLE);
        mIvShare.setVisibility(View.VISIBLE);
        mBottomEditLayout.setVisibility(View.VISIBLE);
        mBottomAudioLayout.setVisibility(View.GONE);
        mSendBtn.setVisibility(View.GONE);
        mIbAudio.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.letter_audio));
    }

    /**
     * @param photoId 删除或者编辑图片
     */
    private void showDelDialog(final int photoId) {
        List<String> stringList = new ArrayList<>();
        stringList.add("删除");
        stringList.add("编辑");
        mActionSheet = new ActionSheet(
                getActivity(),
                "您是否要进行以下操作",
                stringList, (dialogInterface, which) -> {
            switch (which) {
                case 0:// 删除事件
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setNoTitleBar();
                    // When others follow this post, the warning names them.
                    if (!TextUtils.isEmpty(mPhotoBean.focusPeople)) {
                        dialog.setMessage("本条记录已被" + mPhotoBean.focusPeople + "等共同关注，操作删除后，您的家庭成员将不再看到本条记录，有点可惜哦！");
                    } else {
                        dialog.setMessage("操作删除后，您的家庭成员将不再看到本条记录，有点可惜哦！");
                    }
                    dialog.setCancelBtn(R.string.cancel, view -> dialog.dismiss());
                    dialog.setOkBtn(R.string.delete, view -> {   // 删除
                        dialog.dismiss();
                        delFamlyPhoto(photoId);
                    });
                    dialog.show();
                    break;
                case 1: // 编辑
                    EditPhotoFragment.launch(AffectionDetailsFragment.this, mPhotoBean, 20);
                    break;
            }
        }, "#6C6C6C", getResources().getDimensionPixelSize(R.dimen.text_size_14));
        mActionSheet.show();
    }

    /**
     * Only RESULT_OK is handled. For code 20, the edited post replaces the current one, both
     * layouts are emptied because initData appends, and the list is notified when the screen was
     * opened from one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 20:    // 编辑
                mPhotoBean = data.getParcelableExtra("edit.photo.data");
                mCommentLayout.removeAllViews();
                mImgLayout.removeAllViews();
                if (isList) {
                    EventBus.getDefault().post(new PhotoChangeEvent(mPosi, mPhotoBean));
                }
                initData();
                break;
        }
    }

    /**
     * 删除一张亲情空间图片
     */
    private void delFamlyPhoto(int photoId) {
        // On success it reports the stat, shows a toast, and posts a change event with a null post
        // so the list can drop the row at mPosi, then closes the screen.
        sendRequest(RetrofitClient.get().getService(ArchivesService.class).delFamilyPhoto(photoId), o -> {
            StatsReportHelper.reportCountEvent(getContext(), "Click_Affection", "亲情空间删除");
            ActivityUIHelper.toast("删除成功！", getContext());
            EventBus.getDefault().post(new PhotoChangeEvent(mPosi, null));
            getActivity().finish();
        });
    }

    @Override
    public void onResume() {
        // Stops any recording left over from an earlier screen or session.
        super.onResume();
        //释放我的录音机
        recordManager.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //释放我的录音机
        recordManager.stop();
    }

    @Override
    public void onDestroy() {
        // Disposes the reminder timers. It stops the shared voice player if it is playing and
        // clears the static player references so the next screen starts with none. It also
        // releases the video player.
        super.onDestroy();
        mRemindDisposables.clear();
        if (AudioRecoderUtils.mMediaPlayer != null) {
            if (AudioRecoderUtils.playing) {
                AudioRecoderUtils.mMediaPlayer.stop();
            }
            AudioRecoderUtils.mMediaPlayer = null;
            AudioRecoderUtils.playing = false;
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.getCurrentPlayer().release();
        }
    }

    @Override
    public boolean onBackStack() {
        // Back first leaves fullscreen video, and only otherwise closes the screen.
        if (mVideoPlayer != null && mVideoPlayer.isIfCurrentIsFullscreen()) {//先返回正常状态
            mVideoPlayer.onBackFullscreen();
        } else {
            getActivity().finish();
        }
        return super.onBackStack();
    }

    // Rethrows a checked throwable from the aspect without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
