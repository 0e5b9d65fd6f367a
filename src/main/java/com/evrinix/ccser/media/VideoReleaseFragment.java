/*
 * Drives a screen for composing a video post: the user attaches one video, writes up to 140
 * characters, can @-mention members and pick an address, then publishes or saves a draft. Given a
 * MediaBean, onViewCreated preloads an existing post and plays its server video; otherwise it
 * opens the camera at once. A chosen video passes size checks in onVideoChosen and may be
 * compressed, with progress and completion arriving as subscribed events. Publishing (status "2")
 * and saving a draft (status "1") both go through addVideoFile, which uploads a local video first,
 * then addMedia submits the post. mVideoUrl, mRids, mVedioFile and isVideo are shared by all these
 * paths and must be cleared together when the video is removed.
 */
package com.evrinix.ccser.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.VideoItem;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.event.VideoCompressEvent;
import com.evrinix.ccser.event.VideoCompressOkEvent;
import com.evrinix.ccser.map.SelectLocationMapFragment;
import com.evrinix.ccser.map.bean.LocationResultBean;
import com.evrinix.ccser.media.bean.FocusListBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.MediaResBean;
import com.evrinix.ccser.media.bean.MembersBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.utills.CompressUtil;
import com.evrinix.ccser.utills.keylight.KeyCLickUtil;
import com.evrinix.commonlibrary.AppConfig;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.base.OnBackStackListener;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChooserType;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ChosenVideo;
import com.evrinix.component.imagechooser.api.FileUtils;
import com.evrinix.component.imagechooser.api.MediaChooserListener;
import com.evrinix.component.imagechooser.api.VideoChooserManager;
import com.evrinix.component.photoselector.CloseEvent;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.utils.SystemUtil;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CircleProgress;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * 视频上传、编辑、发布/草稿
 */

public class VideoReleaseFragment extends BaseFragment implements View.OnClickListener, OnBackStackListener,
        MediaChooserListener {
    private static final String TAG = "VideoReleaseFragment";
    /**
     * Bundle keys written by the second launch overload and read back in onViewCreated.
     */
    private static final String MEDIABEAN = "MediaBean";
    private static final String DRAFTID = "draftId";
    protected AppTitleBar mTitleBar;
    protected View mRightBar;
    protected View mLeftBar;
    protected TextView mRightTextBar;
    protected EmojiconEditText mEtContent;
    protected TextView mTvCount;
    protected RelativeLayout mRlVideo;
    protected RelativeLayout mPercentLayout;
    protected TextView mTvAddress;
    protected LinearLayout mIbMenu2Layout;
    protected ImageButton mIbMenu1;
    protected ImageButton mIbMenu2;
    protected SampleControlVideo mVideo;
    protected ImageButton mDelVideo;
    protected GuardianLocation mLocation;
    protected CircleProgress mPercentCircle;
    /**
     * Path returned by the chooser's choose call, kept so onActivityResult can reinitialize a
     * rebuilt chooser with it.
     */
    private String mVideoPath;
    private MediaBean mMediaBean;
    /**
     * takeVideo subtracts this list's size from 1 to get how many videos may still be chosen.
     */
    private final List<VideoItem> mVidList = new ArrayList<>();
    /**
     * Filled from the MediaBean by string concatenation; they stay null for a new post.
     */
    private String mMediaId = null;
    private String mForwardId = null;
    private String mDraftId = null;
    /**
     * JSON array text of server resource ids, such as "[12]"; set when editing a video post or
     * after an upload, and sent with the post.
     */
    protected String mRids = null;
    /**
     * Preview image file of the locally chosen video, handed to MediaUtils.addMedia.
     */
    protected File mVedioFile = null;
    private ArrayList<MembersBean> mMembersList;
    private String mFolderName;
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";//压缩视频文件夹
    /**
     * Holds either a local file path or a full server URL starting with
     * RetrofitClient.BASE_IMG_URL; addVideoFile uses that prefix to decide whether an upload is
     * needed.
     */
    protected String mVideoUrl = null;
    /**
     * True while a video is attached; it gates publishing and decides whether leaving closes
     * directly or asks about a draft.
     */
    protected boolean isVideo = false;
    private String mAtMids;
    private VideoChooserManager mVideoChooserManager;

    /**
     * Starts the composer for a new post without an arguments bundle.
     */
    public static void launch(Context context) {
        context.startActivity(CommonFragmentActivity.createIntent(context, null, VideoReleaseFragment.class));
    }

    /**
     * Reopens an existing post or draft; draftId lets onBack delete that draft when the user
     * declines to save.
     */
    public static void launch(Context context, MediaBean bean, String draftId) {
        Bundle args = new Bundle();
        args.putParcelable(MEDIABEAN, bean);
        args.putString(DRAFTID, draftId);
        context.startActivity(CommonFragmentActivity.createIntent(context, args, VideoReleaseFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When compression ends the overlay is hidden and the delete button returns; mVideoUrl
        // switches to the compressed file only if the event carries a path, so the upload sends
        // the smaller file.
        subscribeEvent(VideoCompressOkEvent.class, (event) -> {
            mPercentLayout.setVisibility(View.GONE);
            mDelVideo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(event.upVideoPath)) {
                this.mVideoUrl = event.upVideoPath;
            }

        });
        //视频压缩进度
        subscribeEvent(VideoCompressEvent.class, (event) -> {
            mPercentCircle.setProgress(event.mPercent);
        });
        //关闭
        subscribeEvent(CloseEvent.class, (event) -> {
            if (!isVideo) { //未选择视频时直接关闭
                getActivity().finish();
            }
        });
        // The chooser output folder is a cache directory, and onVideoChosen writes compressed
        // videos into the same folder.
        File imageDir = FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR);
        mFolderName = imageDir.getAbsolutePath();
        BChooser.setFolderName(mFolderName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The location is read once here; addMedia refuses to submit when it is null.
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        mMediaBean = getArguments().getParcelable(MEDIABEAN);
        mDraftId = getArguments().getString(DRAFTID);
        mTitleBar = view.findViewById(R.id.titlebar);
        mTitleBar.setTitle("发布视频");
        mLeftBar = View.inflate(getActivity(), R.layout.title_cancel, null);
        mTitleBar.setLeftViewBar(mLeftBar, this);
        mRightBar = View.inflate(getActivity(), R.layout.title_bar_btn_right_tip, null);
        mRightTextBar = mRightBar.findViewById(R.id.title_bar_tv);
        mRightTextBar.setText("发布");
        mTitleBar.setRightViewBar(mRightBar, this);
        mEtContent = view.findViewById(R.id.et_content);
        mTvCount = view.findViewById(R.id.tv_count);
        mRlVideo = view.findViewById(R.id.rl_video);
        mPercentLayout = view.findViewById(R.id.percent_layout);
        mTvAddress = view.findViewById(R.id.tv_address);
        mIbMenu2Layout = view.findViewById(R.id.ib_menu_2_layout);
        mIbMenu1 = view.findViewById(R.id.ib_menu_1);
        mIbMenu2 = view.findViewById(R.id.ib_menu_2);
        mVideo = view.findViewById(R.id.video);
        mDelVideo = view.findViewById(R.id.del_video);
        mPercentCircle = view.findViewById(R.id.percent_circle);
        // This filter is replaced with a larger cap when a mention is appended in
        // onActivityResult.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(140);//输入字数限制
        mEtContent.setFilters(filters);
        mIbMenu1.setOnClickListener(this);
        mIbMenu2.setOnClickListener(this);
        mDelVideo.setOnClickListener(this);
        mPercentLayout.setOnClickListener(this);
        mTvAddress.setOnClickListener(this);
        initData();
        AppUtils.getEditTextLength(this.mEtContent, this.mTvCount, 140);
    }

    private void initData() {
        mMembersList = new ArrayList<>();
        if (mLocation != null && !TextUtils.isEmpty(mLocation.getAddrStr())) {
            // The displayed address drops the first two characters of the location's address
            // string.
            mTvAddress.setText(mLocation.getAddrStr().substring(2));
        }
        if (mMediaBean != null) {
            mMediaId = mMediaBean.id + "";
            mForwardId = mMediaBean.forwardId + "";
            mEtContent.setText(mMediaBean.content);
            // Puts the cursor at the end of the preloaded text.
            mEtContent.setSelection(mMediaBean.content.length());
            if (mMediaBean.atMembers != null && mMediaBean.atMembers.size() > 0) {
                mMembersList = mMediaBean.atMembers;
            }
            List<MediaResBean> sources = mMediaBean.mediaResources;
            if (sources != null && sources.size() > 0) {
                // Only the first resource's type is checked; type 2 marks video, matching the
                // source type "2" used on upload. For resources with ids 7 and 9, mRids becomes
                // "[7,9]".
                int type = sources.get(0).type;
                mVideoUrl = sources.get(0).url;
                if (type == 2) {
                    JSONArray rids = new JSONArray();
                    for (MediaResBean item : sources) {
                        rids.put(item.id);
                    }
                    mRids = rids.toString();
                    isVideo = true;
                }
            }
            // The player gets the relative URL prefixed here, and only afterwards is mVideoUrl
            // itself prefixed; reversing the order would double the prefix. The prefixed form
            // makes addVideoFile skip re-uploading a server video.
            mRlVideo.setVisibility(View.VISIBLE);
            VideoUtils.playVideo(getContext(), mVideo, RetrofitClient.BASE_IMG_URL + mVideoUrl, RetrofitClient.BASE_IMG_URL + mVideoUrl, 0, true);
            if (mVideoUrl != null) mVideoUrl = RetrofitClient.BASE_IMG_URL + mVideoUrl;
        } else {
            // A new post opens the camera immediately instead of waiting for a menu tap.
            takeVideo(ChooserType.REQUEST_CAPTURE_VIDEO);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel with empty text and no video closes at once; any other state goes through the
            // draft dialog.
            case R.id.left_title_bar:
                if (TextUtils.isEmpty(getEtContentText())) {
                    if (!isVideo) {
                        getActivity().finish();
                    } else {
                        onBack();
                    }
                } else {
                    onBack();
                }
                break;
            // Publishing needs an attached video and a finished compression, then sends status
            // "2"; onBack uses status "1" for drafts.
            case R.id.right_title_bar:
                if (!isVideo) {
                    ActivityUIHelper.toast("请上传视频/音频/图片，分享此刻心情。", getContext());
                    return;
                }
                if (this.mPercentLayout.getVisibility() == View.VISIBLE) {
                    ActivityUIHelper.toast("正在压缩视频请稍后..", getContext());
                    return;
                }
                addVideoFile("2", mVideoUrl);
                break;
            case R.id.ib_menu_1:
                takeVideo(ChooserType.REQUEST_PICK_VIDEO);
                break;
            case R.id.ib_menu_2:
                // Fetches the follow list with argument 0 and opens the picker with request code
                // 4, whose result is handled in onActivityResult.
                sendRequest(RetrofitClient.get().getService(CommonService.class).getFocusList(0), (list) -> {
                    FocusListFragment.launch(VideoReleaseFragment.this, list, 4);
                });
                break;
            case R.id.del_video:
                // For an existing post the server resources are deleted first and local state
                // cleared in the callback; a new post only clears local state.
                if (mMediaBean != null) {
                    deleteVideoFile(mRids, 2);
                } else {
                    mVideoUrl = null;
                    mVedioFile = null;
                    mRids = null;
                    isVideo = false;
                    mRlVideo.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_address:
                // Request code 2 returns the chosen place to onActivityResult.
                SelectLocationMapFragment.launch(VideoReleaseFragment.this, false, 2);
                break;
            default:
                break;
        }
    }

    /**
     * A fresh chooser is built on each call with this fragment as listener; with an empty mVidList
     * count is 1, so one video may be chosen. Exceptions from choose are only printed, leaving
     * mVideoPath unchanged.
     */
    protected void takeVideo(int requestCode) {
        mVideoChooserManager = new VideoChooserManager(this, requestCode);
        mVideoChooserManager.setVideoChooserListener(this);
        try {
            int count = 1 - mVidList.size();
            if (count > 0)
                mVideoPath = mVideoChooserManager.choose(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageChosen(final ChosenImage image, boolean isImage) {
        String filePath = image.getFilePathOriginal();
        if (AppConfig.isDebug())
            LogHelper.d(TAG, "onImageChosen:" + filePath);
    }

    @Override
    public void onVideoChosen(final ChosenVideo video) {
        String filePath = video.getVideoFilePath();
        if (AppConfig.isDebug())
            LogHelper.d(TAG, "onVideoChosen:" + filePath);
        this.getActivity().runOnUiThread(() -> {
            isVideo = true;
            mRlVideo.setVisibility(View.VISIBLE);
            mVideoUrl = video.getVideoFilePath();
            mVedioFile = new File(video.getVideoPreviewImage());
            File videoFile = new File(mVideoUrl);
            if (videoFile.length() > 30 * 1024 * 1024) {
                mVideoUrl = null;
                mVedioFile = null;
                mRids = null;
                isVideo = false;
                mRlVideo.setVisibility(View.GONE);
                ActivityUIHelper.toast("视频文件过大，请重新选择", getContext());
            } else if (videoFile.length() > 5 * 1024 * 1024) {
                mPercentLayout.setVisibility(View.VISIBLE);
                mDelVideo.setVisibility(View.GONE);
                //超过5M先压缩视频
                String fileName = "VID_" + System.currentTimeMillis() + ".mp4";
                String video_file = FileUtils.getDirectory(mFolderName) + File.separator + fileName;
                CompressUtil.videoCompress(this, mVideoUrl, video_file);
            }
            // Runs in every branch, using mVideoUrl as it stands after the size checks.
            VideoUtils.playVideo(getContext(), mVideo, video.getVideoPreviewImage(), mVideoUrl, 0, true);
        });
    }

    @Override
    public void onError(String s) {
        LogHelper.d(TAG, "onError:" + s);
    }

    //视频转文件上传服务器
    private void addVideoFile(String status, String videoPath) {
        // A local path is sent as a multipart part named "files" with its duration in seconds and
        // source type "2"; the returned ids replace mRids. A server URL or null skips the upload
        // and goes straight to addMedia.
        showWaitingProgress();
        if (mVideoUrl != null && !mVideoUrl.startsWith(RetrofitClient.BASE_IMG_URL)) {//如果是新的视频
            File vedioFile = new File(videoPath);
            List<MultipartBody.Part> parts = new ArrayList<>();
            MediaType imgs = MediaType.parse("*/*");
            RequestBody vedioBody = RequestBody.create(imgs, vedioFile);
            MultipartBody.Part vedio = MultipartBody.Part.createFormData("files", vedioFile.getName(), vedioBody);
            parts.add(vedio);
            int duration = getVideoDuration(videoPath);
            MediaType textType = MediaType.parse("form-data");
            RequestBody fileDuration = RequestBody.create(textType, duration + "");
            RequestBody sourceType = RequestBody.create(textType, "2");
            sendRequest(RetrofitClient.get().getService(MediaService.class).addMediaResources(parts, fileDuration, sourceType), (list) -> {
                if (list.size() > 0) {
                    JSONArray rids = new JSONArray();
                    for (CommonImgBean item : list) {
                        rids.put(item.id);
                    }
                    mRids = rids.toString();
                    isVideo = true;
                }
                // Runs even when the returned list is empty, leaving mRids as it was.
                addMedia(status, getEtContentText());
            });
        } else {
            addMedia(status, getEtContentText());
        }
    }

    //删除服务器端视频、图片
    private void deleteVideoFile(String rids, int type) {
        // On the callback the same four fields are cleared as for a new post in onClick, keeping
        // the video state consistent.
        sendRequest(RetrofitClient.get().getService(MediaService.class).deleteMediaResources(rids, type), (text) -> {
            mRlVideo.setVisibility(View.GONE);
            mVideoUrl = null;
            mVedioFile = null;
            mRids = null;
            isVideo = false;
        });
    }

    /**
     * METADATA_KEY_DURATION is in milliseconds and integer division truncates, so 65,432 ms gives
     * 65 seconds.
     */
    protected int getVideoDuration(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        return ParseUtil.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ChooserType.REQUEST_CAPTURE_VIDEO:
                case ChooserType.REQUEST_PICK_VIDEO:
                    // If the chooser field is null, a new chooser is built, given this listener
                    // and reinitialized with mVideoPath before the result is submitted to it.
                    if (mVideoChooserManager == null) {
                        mVideoChooserManager = new VideoChooserManager(this, requestCode, false);
                        mVideoChooserManager.setVideoChooserListener(this);
                        mVideoChooserManager.reinitialize(mVideoPath);
                    }
                    mVideoChooserManager.submit(requestCode, intent);
                    break;
                case 2://获取位置信息精确
                    // Only the address text changes; mLocation keeps its coordinates, so addMedia
                    // still sends the last known longitude, latitude and region.
                    LocationResultBean locationResult = intent.getParcelableExtra("location");
                    mTvAddress.setText(locationResult.formattedAddress);
                    break;
                case 4://@好友列表
                    // The member is appended to mMembersList even if already present, and
                    // "@nickname " is added to the text, which is rebuilt as a span with the
                    // cursor at its end.
                    FocusListBean item = intent.getParcelableExtra("focuslist");
                    MembersBean memItem = new MembersBean();
                    memItem.mid = item.mid;
                    memItem.nickName = item.nickName;
                    mMembersList.add(memItem);
                    String text = mEtContent.getText().toString() + "@" + item.nickName + " ";
                    InputFilter[] filters = new InputFilter[1];
                    // The length cap is raised to the length of the new text when it exceeds 140,
                    // so the 140-character limit cannot truncate the appended mention. For example,
                    // 138 characters plus "@Bob " gives a cap of 143.
                    filters[0] = new InputFilter.LengthFilter(Math.max(140, text.length()));
                    mEtContent.setFilters(filters);
                    SpannableString spanStr = KeyCLickUtil.getWeiBoContent(getContext(), text, mEtContent, null);
                    mEtContent.setText(spanStr);
                    mEtContent.setSelection(text.length());
                    break;
            }
        }
    }


    /**
     * mAtMids is rebuilt only when members exist, such as "[3,8]" for mids 3 and 8; with an empty
     * list it keeps its previous value, null at first.
     */
    private void addMedia(String shareStatus, String content) {
        if (mMembersList.size() > 0) {
            JSONArray mids = new JSONArray();
            for (MembersBean item : mMembersList) {
                mids.put(item.mid);
            }
            mAtMids = mids.toString();
        }
        // Without a last known location, nothing is submitted; the progress is dismissed and a toast shown.
        if (mLocation != null)
            MediaUtils.addMedia(getContext(), VideoReleaseFragment.this, mMediaId, mForwardId, shareStatus, "2", null, "2", content, mAtMids
                    , SystemUtil.getSystemModel(), mTvAddress.getText().toString(), "" + mLocation.getLon(), "" + mLocation.getLat(), mLocation.getProvince(),
                    mLocation.getCity(), mLocation.getDistrict(), this.mRids, null, mVedioFile);
        else {
            dismissProgress();
            ActivityUIHelper.toast("定位失败，请重试", getContext());
        }
    }


    public String getEtContentText() {
        // Trimmed, so text of only whitespace counts as empty in the back and cancel checks.
        return this.mEtContent.getText().toString().trim();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_video_release;
    }

    @Override
    public boolean onBackStack() {
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            return true;
        }
        if (TextUtils.isEmpty(getEtContentText())) {
            if (!isVideo) {
                getActivity().finish();
                return false;
            }
            onBack();
            return true;
        } else {
            onBack();
            return true;
        }
    }

    /**
     * Leaving is blocked while the compression overlay is visible. The dialog cannot be dismissed
     * by touch or back; Yes saves a draft through addVideoFile with status "1", uploading a local
     * video first.
     */
    private void onBack() {
        if (this.mPercentLayout.getVisibility() == View.VISIBLE) {
            ActivityUIHelper.toast("正在压缩视频请稍后..", getContext());
            return;
        }
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(R.string.alert);
        dialog.setMessage("是否保存草稿？");
        dialog.setOkBtn(R.string.yes, (v) -> {
            addVideoFile("1", mVideoUrl);
        });
        dialog.setCancelBtn(R.string.no, (v) -> {
            // A reopened draft is deleted on the server when the user declines to save, before the
            // screen closes.
            if (mDraftId != null) {
                MediaUtils.deleteMediaDraft(VideoReleaseFragment.this, getContext(), null, mDraftId);
            }
            dialog.dismiss();
            getActivity().finish();
        });
        dialog.show();
    }
}
