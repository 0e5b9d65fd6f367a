/*
 * Fragment screen for writing and publishing an audio post: text of up to 140 characters, one
 * recording made by holding a button, an address, and @-mentioned members. onViewCreated reads an
 * optional MediaBean and draft id from the arguments, binds the views and calls initData, which
 * sets up the recorder and fills in an edited post. Each click passes through SingleClickAspect
 * before handleViewClick dispatches it by view id. Publishing first uploads a local recording when
 * there is one, stores the returned resource ids in mRids and then calls addMedia. Leaving with
 * content offers to save a draft through the same addMedia path.
 */
package com.evrinix.ccser.media;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.ccser.GuardianApplication;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.map.SelectLocationMapFragment;
import com.evrinix.ccser.map.bean.LocationResultBean;
import com.evrinix.ccser.media.bean.FocusListBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.MediaResBean;
import com.evrinix.ccser.media.bean.MembersBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.utills.NoLeakHandler;
import com.evrinix.ccser.utills.keylight.KeyCLickUtil;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.base.OnBackStackListener;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.AudioRecoderUtils;
import com.evrinix.component.utils.SystemUtil;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.AudioView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;

/**
 * 发布音频页面
 */
public class AudioReleaseFragment extends BaseFragment implements View.OnClickListener, OnBackStackListener {
    private static final String TAG = "AudioReleaseFragment";

    /**
     * Bundle keys written by the second launch overload and read back in onViewCreated.
     */
    private static final String MEDIABEAN = "MediaBean";
    private static final String DRAFTID = "draftId";

    /**
     * Opens the screen for a new post with no argument bundle.
     */
    public static void launch(Context context) {
        context.startActivity(CommonFragmentActivity.createIntent(context, null, AudioReleaseFragment.class));
    }

    /**
     * Opens the screen to edit an existing post or draft; initData copies the bean's ids, text,
     * mentions and resources, and the "no" answer in onBack deletes the draft named by draftId.
     */
    public static void launch(Context context, MediaBean mediaBean, String draftId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MEDIABEAN, mediaBean);
        bundle.putString(DRAFTID, draftId);
        context.startActivity(CommonFragmentActivity.createIntent(context, bundle, AudioReleaseFragment.class));
    }

    private AppTitleBar mTitleBar;
    private View mLeftBar;
    private View mRightBar;
    private TextView mRightTextBar;
    private EmojiconEditText mEtContent;
    private TextView mTvCount;
    private RelativeLayout mRlAudio;
    private ImageView mIvAudio;
    private ImageView mIvAudioAnim;
    private TextView mTvAudio;
    private ImageButton mIbAudioClose;
    private TextView mTvAddress;
    private ImageButton mIbMenu2;
    private ImageButton mIbLuyin;
    private AudioView mIvLuyinLeft;
    private AudioView mIvLuyinRight;

    private int emotionHeight;
    private NoLeakHandler mHandler;
    /**
     * Last known location, read once in onViewCreated; addMedia sends nothing while it is null.
     */
    private GuardianLocation mLocation;
    /**
     * Drawable currently on mIvAudioAnim; setImageResource replaces it, so it is fetched again
     * before each start or stop.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Mentioned members, filled from an edited post or from the follow-list result (request code
     * 4); addMedia turns them into mAtMids.
     */
    private ArrayList<MembersBean> mMembersList;

    /**
     * Shared recorder, set up in initData, started and stopped by the hold-to-record button, and
     * also stopped in onResume and onStop.
     */
    final RecordManager recordManager = RecordManager.getInstance();
    private AudioRecoderUtils mAudioRecoderUtils;
    /**
     * Local path of the latest recording of at least one second; null when there is none or after
     * deleteAudioFile removed it. A non-empty value makes publishing upload it first.
     */
    private String mAudioUrl;
    /**
     * Recording length in milliseconds; divided by 1000 before upload.
     */
    private long mAudioTime;
    private MediaBean mMediaBean;
    private MediaPlayer mMediaPlayer = null;
    /**
     * True while mMediaPlayer is playing; decides whether a tap on the audio row stops or starts
     * playback.
     */
    private boolean playing = false;
    /**
     * Stays null for a new post; for an edited post initData sets it from the bean, and it is
     * passed to MediaUtils.addMedia.
     */
    private String mMediaId = null;
    private String mForwardId = null;
    /**
     * JSON array text built from each mentioned member's mid; null until a mention exists.
     */
    private String mAtMids;
    /**
     * JSON array text of resource ids; non-null counts as content in the publish and leave checks,
     * even when the text is empty.
     */
    private String mRids = null;
    /**
     * Draft id from the arguments; only the "no" answer in onBack uses it, to delete that draft.
     */
    private String mDraftId = null;
    private final LayoutTransition transitioner = new LayoutTransition();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_audio_release;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and pans the window rather than resizing it when the
        // keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Only read here; addMedia uses this value for every later request.
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        mMediaBean = getArguments().getParcelable(MEDIABEAN);
        mDraftId = getArguments().getString(DRAFTID);
        mHandler = new NoLeakHandler(getActivity());

        mTitleBar = rootView.findViewById(R.id.titlebar);
        mTitleBar.setTitle("发布音频");
        // Both title-bar views report to this fragment's onClick, where handleViewClick matches
        // left_title_bar and right_title_bar.
        mLeftBar = View.inflate(getActivity(), R.layout.title_cancel, null);
        mTitleBar.setLeftViewBar(mLeftBar, this);
        mRightBar = View.inflate(getActivity(), R.layout.title_bar_btn_right_tip, null);
        mRightTextBar = mRightBar.findViewById(R.id.title_bar_tv);
        mRightTextBar.setText("发布");
        mTitleBar.setRightViewBar(mRightBar, this);

        mEtContent = rootView.findViewById(R.id.et_content);
        mTvCount = rootView.findViewById(R.id.tv_count);
        mRlAudio = rootView.findViewById(R.id.rl_audio);
        mIvAudio = rootView.findViewById(R.id.iv_audio);
        mIvAudioAnim = rootView.findViewById(R.id.iv_audio_anim);
        mTvAudio = rootView.findViewById(R.id.tv_audio);
        mIbAudioClose = rootView.findViewById(R.id.ib_audio_close);
        mTvAddress = rootView.findViewById(R.id.tv_address);
        mIbMenu2 = rootView.findViewById(R.id.ib_menu_2);
        mIbLuyin = rootView.findViewById(R.id.ib_luyin);
        mIvLuyinLeft = rootView.findViewById(R.id.iv_luyin_left);
        mIvLuyinRight = rootView.findViewById(R.id.iv_luyin_right);

        // The ACTION_DOWN handler and handleViewClick cast this image's drawable to
        // AnimationDrawable, so it must be set before any touch.
        mIvAudioAnim.setImageResource(R.drawable.anim_audio);
        mIvAudio.setOnClickListener(this);
        mIbAudioClose.setOnClickListener(this);
        mIbMenu2.setOnClickListener(this);
        mTvAddress.setOnClickListener(this);

        // Caps input at 140 characters; onActivityResult widens the cap when an appended mention
        // pushes the text past it.
        InputFilter[] filters = {new InputFilter.LengthFilter(140)};
        mEtContent.setFilters(filters);

        // initData and editText both need the views bound above.
        initData();
        editText();
    }

    private void initData() {
        mMembersList = new ArrayList<>();
        // Shows the cached address minus its first two characters; a result from the address
        // picker later replaces it.
        if (mLocation != null && !TextUtils.isEmpty(mLocation.getAddrStr())) {
            mTvAddress.setText(mLocation.getAddrStr().substring(2));
        }
        if (mMediaBean != null) {
            // String concatenation turns the bean's values into the text form MediaUtils.addMedia
            // takes.
            mMediaId = mMediaBean.id + "";
            mForwardId = mMediaBean.forwardId + "";
            mEtContent.setText(mMediaBean.content);
            // Puts the cursor after the filled-in text.
            mEtContent.setSelection(mMediaBean.content.length());
            // The empty list is replaced only when the post has mentions, so mMembersList is never
            // null.
            if (mMediaBean.atMembers != null && mMediaBean.atMembers.size() > 0) {
                mMembersList = mMediaBean.atMembers;
            }
            if (mMediaBean.mediaResources != null && mMediaBean.mediaResources.size() > 0) {
                // Only when the first resource has type 3, the type value addAudioFile uploads
                // with, are all resource ids collected into mRids; other types still show the
                // audio row but leave mRids null.
                if (mMediaBean.mediaResources.get(0).type == 3) {
                    JSONArray jsonArray = new JSONArray();
                    for (MediaResBean mediaResBean : mMediaBean.mediaResources)
                        jsonArray.put(mediaResBean.id);
                    mRids = jsonArray.toString();
                }
                mRlAudio.setVisibility(View.VISIBLE);
                // The stored time is shown with a trailing double quote, e.g. 12 becomes 12".
                mTvAudio.setText(mMediaBean.mediaResources.get(0).time + "\"");
                AppUtils.setAudioBg(ParseUtil.parseLong(mMediaBean.mediaResources.get(0).time), mIvAudio);
            }
        }
        // Recorder set to MP3; initRecordEvent connects RecordManager events to AudioRecoderUtils,
        // whose listener below gets the results.
        mAudioRecoderUtils = new AudioRecoderUtils();
        recordManager.init(GuardianApplication.getInstance(), LibConfigs.isDebugLog());
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        mAudioRecoderUtils.initRecordEvent(recordManager);
        // FFT data from the recorder animates both wave views while recording.
        recordManager.setRecordFftDataListener(data -> {
            mIvLuyinLeft.setWaveData(data);
            mIvLuyinRight.setWaveData(data);
        });
        AudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {

            }

            @Override
            public void onStop(String filePath, long time) {

                // Recordings under 1000 ms are rejected with a toast and do not replace mAudioUrl;
                // e.g. 800 ms only shows the toast.
                if (time < 1000) {
                    ActivityUIHelper.toast("录音时间太短", getContext());
                    return;
                }
                mRlAudio.setVisibility(View.VISIBLE);
                // Whole seconds, truncated: 4700 ms shows 4" and sets the background for 4.
                mTvAudio.setText(time / 1000 + "\"");
                AppUtils.setAudioBg(time / 1000, mIvAudio);
                mAudioUrl = filePath;
                mAudioTime = time;
            }

            @Override
            public void onStopAuto() {
                ActivityUIHelper.toast("已达最长录音时长", getContext());
                mIvLuyinLeft.setVisibility(View.GONE);
                mIvLuyinRight.setVisibility(View.GONE);
                recordManager.stop();
                mIbLuyin.setImageResource(R.drawable.icon_fabu_audio_lu1);
            }

            @Override
            public void onError(String error) {
                LogHelper.e(TAG, "onError: ->" + error);
            }
        });
        // Press-and-hold recording: ACTION_DOWN stops any playback and starts recording, ACTION_UP
        // stops it, and the file arrives through onStop above. Returning true consumes every
        // event, so no click fires on this button.
        mIbLuyin.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                    }
                    // Fetched again because handleViewClick may have replaced the drawable by
                    // setting the resource.
                    animationDrawable = (AnimationDrawable) mIvAudioAnim.getDrawable();
                    animationDrawable.stop();
                    playing = false;
                    mIvLuyinLeft.setVisibility(View.VISIBLE);
                    mIvLuyinRight.setVisibility(View.VISIBLE);
                    mIbLuyin.setImageResource(R.drawable.icon_fabu_audio_lu2);
                    mAudioRecoderUtils.recordStart(recordManager);
                    break;

                case MotionEvent.ACTION_UP:
                    mIvLuyinLeft.setVisibility(View.GONE);
                    mIvLuyinRight.setVisibility(View.GONE);
                    mIbLuyin.setImageResource(R.drawable.icon_fabu_audio_lu1);
                    recordManager.stop();
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    private void editText() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed text, capped at 140 for display, since a mention can make the
                // text longer; e.g. "  hi  " shows 2/140.
                int total = mEtContent.getText().toString().trim().length();
                if (total >= 140) {
                    total = 140;
                }
                mTvCount.setText(total + "/140");
            }
        });

        // While a finger is on the text box, the parent is asked not to intercept touches so the
        // box can scroll its own content; the request is lifted on ACTION_UP. Returning false lets
        // the box handle the event normally.
        mEtContent.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    /**
     * Join point description for onClick, built once when the class loads and shared by every
     * click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AudioReleaseFragment.java", AudioReleaseFragment.class);
        // Signature data describing onClick as a void method taking one View named v.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.media.AudioReleaseFragment", "android.view.View", "v", "", "void"), 366);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Runs the click handler through SingleClickAspect
        try {
            // Each click builds a new join point and closure; SingleClickAspect's around advice
            // decides whether to proceed, and proceeding runs AudioReleaseFragment$AjcClosure1,
            // which calls handleViewClick.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            singleClickAspect.aroundJoinPoint(new AudioReleaseFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets checked throwables from the advice leave unchanged, since onClick cannot
            // declare them.
            throw rethrow(throwable);
        }
    }

    /**
     * Static so the closure can call it with the fragment passed in; the join point is not used
     * here.
     */
    static final void handleViewClick(AudioReleaseFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_audio:
                try {
                    // A tap toggles playback: while playing it stops and resets the player,
                    // otherwise it builds a new player for mAudioUrl.
                    if (fragment.playing) {
                        fragment.mMediaPlayer.stop();
                        fragment.mMediaPlayer.reset();
                        fragment.mIvAudioAnim.setImageResource(R.drawable.anim_audio);
                        fragment.animationDrawable = (AnimationDrawable) fragment.mIvAudioAnim.getDrawable();
                        fragment.animationDrawable.stop();
                        fragment.playing = false;
                    } else {
                        // Releases the previous player before replacing it.
                        if (fragment.mMediaPlayer != null) {
                            fragment.mMediaPlayer.release();
                        }
                        fragment.mMediaPlayer = new MediaPlayer();
                        fragment.mMediaPlayer.setDataSource(fragment.mAudioUrl);
                        // prepare blocks until ready; any exception from the data source or
                        // prepare is caught below and only printed, leaving playing false.
                        fragment.mMediaPlayer.prepare();
                        // On completion the same reset as a manual stop runs, so the next tap
                        // starts playback again.
                        fragment.mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                            fragment.mMediaPlayer.stop();
                            fragment.mMediaPlayer.reset();
                            fragment.mIvAudioAnim.setImageResource(R.drawable.anim_audio);
                            fragment.animationDrawable = (AnimationDrawable) fragment.mIvAudioAnim.getDrawable();
                            fragment.animationDrawable.stop();
                            fragment.playing = false;
                        });
                        fragment.mMediaPlayer.start();
                        // Setting the resource again gives a new AnimationDrawable, which is
                        // fetched and started.
                        fragment.mIvAudioAnim.setImageResource(R.drawable.anim_audio);
                        fragment.animationDrawable = (AnimationDrawable) fragment.mIvAudioAnim.getDrawable();
                        fragment.animationDrawable.start();
                        fragment.playing = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_address:
                // Request code 2 brings the chosen address back to onActivityResult.
                SelectLocationMapFragment.launch(fragment, false, 2);
                break;
            case R.id.ib_menu_2:
                // Fetches the follow list with argument 0 and opens the picker with request code
                // 4; the chosen member comes back in onActivityResult.
                fragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getFocusList(0), result -> FocusListFragment.launch(fragment, result, 4));
                break;
            case R.id.ib_audio_close:
                // Removing the audio stops playback, deletes the local file and hides the row;
                // mRids is left as it is, so the resources of an edited post still count as
                // content.
                if (fragment.mMediaPlayer != null) {
                    fragment.mMediaPlayer.stop();
                }
                fragment.animationDrawable = (AnimationDrawable) fragment.mIvAudioAnim.getDrawable();
                fragment.animationDrawable.stop();
                fragment.playing = false;
                fragment.deleteAudioFile();
                fragment.mRlAudio.setVisibility(View.GONE);
                break;

            case R.id.left_title_bar:
                // With no text and no resource ids the screen closes at once; otherwise onBack
                // asks about saving a draft. onBackStack applies the same rule to the back key.
                if (TextUtils.isEmpty(fragment.getEtContentText()) && fragment.mRids == null) {
                    fragment.getActivity().finish();
                } else {
                    fragment.onBack();
                }
                break;
            case R.id.right_title_bar:

                // Publishing needs text, a local recording or resource ids. With a recording it is
                // uploaded first and addMedia runs in the upload callback; without one addMedia
                // runs directly with flag 2.
                if (TextUtils.isEmpty(fragment.getEtContentText()) && TextUtils.isEmpty(fragment.mAudioUrl) && fragment.mRids == null) {
                    ActivityUIHelper.toast("请添加发布内容", fragment.getContext());
                    return;
                }
                if (TextUtils.isEmpty(fragment.mAudioUrl)) {
                    // The upload branch shows its own progress inside addAudioFile.
                    fragment.showWaitingProgress();
                    fragment.addMedia("2", fragment.getEtContentText());
                } else {
                    // Milliseconds to whole seconds, e.g. 4700 becomes 4.
                    fragment.addAudioFile(fragment.mAudioUrl, fragment.mAudioTime / 1000);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {//点击返回不执行
            return;
        }
        switch (requestCode) {
            case 2:
                // Request code 2: the picked address replaces the shown one, which addMedia sends.
                LocationResultBean bean = data.getParcelableExtra("location");
                mTvAddress.setText(bean.formattedAddress);
                break;

            case 4:
                // Request code 4: adds the picked member to mMembersList and appends "@nickname "
                // to the text.
                FocusListBean focusListBean = data.getParcelableExtra("focuslist");
                MembersBean bean2 = new MembersBean();
                bean2.mid = focusListBean.mid;
                bean2.nickName = focusListBean.nickName;
                mMembersList.add(bean2);
                String str = mEtContent.getText().toString() + "@" + focusListBean.nickName + " ";
                // Raises the length cap when the new text is longer than 140 so setText does not
                // cut it; e.g. 138 characters plus "@Ann " gives a cap of 143.
                InputFilter[] filters = {new InputFilter.LengthFilter(Math.max(140, str.length()))};
                mEtContent.setFilters(filters);
                // KeyCLickUtil.getWeiBoContent turns the combined string into the SpannableString
                // that is displayed.
                SpannableString ss = KeyCLickUtil.getWeiBoContent(getContext(), str, mEtContent, null);
                mEtContent.setText(ss);
                // Puts the cursor after the appended mention.
                mEtContent.setSelection(str.length());
                break;
        }
    }

    @Override
    public boolean onBackStack() {
        if (TextUtils.isEmpty(getEtContentText()) && mRids == null) {
            getActivity().finish();
        } else {
            onBack();
        }
        // Returning true reports the back press as handled here.
        return true;
    }

    /**
     * Dialog that cannot be dismissed by touch or back: yes saves the post as a draft through
     * addMedia with flag 1; no deletes the draft this screen was opened with, if any, and closes.
     */
    private void onBack() {
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.setTitle(R.string.alert);
        commonDialog.setMessage("是否保存草稿？");
        commonDialog.setOkBtn(R.string.yes, view -> {
            addMedia("1", getEtContentText());
        });
        commonDialog.setCancelBtn(R.string.no, view1 -> {
            if (mDraftId != null) {
                MediaUtils.deleteMediaDraft(this, getContext(), null, mDraftId);
            }
            commonDialog.dismiss();
            getActivity().finish();
        });
        commonDialog.show();
    }

    /**
     * Uploads the one recording as a multipart file list with its length in seconds and type 3. A
     * non-empty result deletes the local file, stores the returned ids in mRids and publishes with
     * flag 2.
     */
    private void addAudioFile(String filePath, long audioTime) {
        showWaitingProgress();
        List<File> mSelected = new ArrayList<>();
        mSelected.add(new File(filePath));

        List<MultipartBody.Part> partList = new ArrayList<>();
        for (File file : mSelected) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
            partList.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
        }

        RequestBody timeBody = RequestBody.create(MediaType.parse("form-data"), audioTime + "");
        RequestBody typeBody = RequestBody.create(MediaType.parse("form-data"), "3");
        sendRequest(RetrofitClient.get().getService(MediaService.class).addMediaResources(partList, timeBody, typeBody),
                (List<CommonImgBean> result) -> {
                    if (result.size() > 0) {
                        // Deleting the existing file also sets mAudioUrl to null, so a second
                        // publish goes straight to addMedia with the stored mRids.
                        deleteAudioFile();
                        // Ids are stored as JSON array text, e.g. [11,12] for numeric ids 11 and
                        // 12.
                        JSONArray jsonArray = new JSONArray();
                        for (CommonImgBean imgBean : result) {
                            jsonArray.put(imgBean.id);
                        }
                        mRids = jsonArray.toString();
                        addMedia("2", getEtContentText());
                    }
                });
    }

    /**
     * Sends text, mentions, address, coordinates and region from mLocation together with mRids;
     * flag is 1 from the draft dialog and 2 from publishing.
     */
    private void addMedia(String flag, String content) {
        // mAtMids is rebuilt only when there are mentions; otherwise it keeps its earlier value,
        // null at start.
        if (mMembersList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (MembersBean autoNameBean : mMembersList) {
                jsonArray.put(autoNameBean.mid);
            }
            mAtMids = jsonArray.toString();
        }
        // Without a known location no request is made; the progress is dismissed and a toast shown.
        if (mLocation != null) {
            // Longitude and latitude are sent as text through string concatenation.
            MediaUtils.addMedia(getContext(), this, mMediaId, mForwardId, flag, "2", null, "3", content, mAtMids,
                    SystemUtil.getSystemModel(), mTvAddress.getText().toString(), mLocation.getLon() + "", mLocation.getLat() + "",
                    mLocation.getProvince(), mLocation.getCity(), mLocation.getDistrict(), mRids, null, null);
        } else {
            dismissProgress();
            ActivityUIHelper.toast("定位失败，请重试", getContext());
        }
    }

    /**
     * Removes the local recording; mAudioUrl is cleared only when the file existed, so a path to a
     * missing file is kept.
     */
    private void deleteAudioFile() {
        if (mAudioUrl == null) {
            return;
        }
        File fileVoice = new File(mAudioUrl);
        if (fileVoice.exists()) {
            fileVoice.delete();
            mAudioUrl = null;
        }
    }

    /**
     * Trimmed text, used in every emptiness check and sent as the post content.
     */
    public String getEtContentText() {
        return mEtContent.getText().toString().trim();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stops any recording still running when the screen comes back to the foreground.
        recordManager.stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any recording still running when the screen leaves the foreground.
        recordManager.stop();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape; the return type lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
