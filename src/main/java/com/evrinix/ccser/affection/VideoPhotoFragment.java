/*
 * Runs a screen for recording a child's growth with one video, plus a location and a list of
 * family members to remind, and then posts that record to the server. onViewCreated opens the
 * video picker at once. onActivityResult passes the picker's result to VideoChooserManager, which
 * calls back onVideoChosen. That callback shows the preview and may start compression, whose
 * progress and result arrive as events. The upload button chains a thumbnail upload, a video
 * upload and an addFamilyPhoto request. mVideoUrl, mVedioFile and mReleasePhotoBean are shared
 * across these steps and decide whether an upload can start.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.VideoItem;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.BabyInfoBean;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.ccser.affection.bean.ReleasePhotoBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.VideoCompressEvent;
import com.evrinix.ccser.event.VideoCompressOkEvent;
import com.evrinix.ccser.home.HomePageFragment;
import com.evrinix.ccser.map.SelectLocationMapFragment;
import com.evrinix.ccser.map.bean.LocationResultBean;
import com.evrinix.ccser.utills.CompressUtil;
import com.evrinix.commonlibrary.AppConfig;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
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
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CircleProgress;
import com.evrinix.component.views.CommonListItemView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 记录宝贝成长
 */

public class VideoPhotoFragment extends BaseFragment implements View.OnClickListener, MediaChooserListener {

    private static final String TAG = "VideoPhotoFragment";

    private AppTitleBar mTitleBar;
    /**
     * Clicking either row opens a picker screen whose result comes back through onActivityResult,
     * under request code 22 for reminders and 2 for the place.
     */
    private CommonListItemView mItemRemind, mItemPlace;
    private View mRightViewBar;
    private TextView mRightText;
    private RelativeLayout mPercentLayout;
    private CircleProgress mPercentCircle;
    private EmojiconEditText mEtContent;
    private GuardianLocation mLocation;
    /**
     * Collects location, text and reminded branch ids as the user edits, and is read field by
     * field when the record is posted.
     */
    private ReleasePhotoBean mReleasePhotoBean;
    private BabyInfoBean mBabyInfo;
    private long mFamilyBranchId;
    private long mFid;
    private int mBabyId;
    /**
     * Sent unchanged as the type argument of addFamilyPhoto.
     */
    private final int mType = 2;

    /**
     * Family members chosen on the reminder screen; it is passed back to that screen so earlier
     * choices carry over, and replaced by each new result.
     */
    private ArrayList<FamilyGroupBean> mSelect = new ArrayList<>();
    // =======================================通用属性===========================================

    private final List<VideoItem> mVidList = new ArrayList<>();
    private TextView mTvAddImg;
    private SampleControlVideo mVideo;


    private ImageView mVideoClose;
    /**
     * Holds the chosen video's preview image, not the video; it is uploaded first as the
     * thumbnail, and null here means no video is selected.
     */
    private File mVedioFile = null;
    private String mVideoPath;
    /**
     * Path of the video file to upload; after compression it is swapped for the compressed copy's
     * path.
     */
    private String mVideoUrl = null;
    private String mFolderName;
    private VideoChooserManager mVideoChooserManager;
    /**
     * Subfolder of the disk cache dir where the chooser stores files and where compressed videos
     * are written.
     */
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";
    /**
     * Last-modified time of the source video file, formatted later as the record's date and time.
     */
    private long mVideoTime = 0;
    private RelativeLayout mAddVideo;
    private String mThumbnail;

    /**
     * Starts CommonFragmentActivity hosting this fragment, with no arguments.
     */
    public static void launch(Context context) {
        Intent intent = CommonFragmentActivity.createIntent(context, null, VideoPhotoFragment.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 关闭页面
        subscribeEvent(CloseEvent.class, event -> {
            // A close request finishes the activity only when mVidList has no entries.
            if (mVidList.size() == 0) {
                getActivity().finish();
            }
        });

        // Compression finished: hides the progress overlay and shows the close button again. It
        // points mVideoUrl at the compressed file only when a path was reported; otherwise the
        // original path stays.
        subscribeEvent(VideoCompressOkEvent.class, event -> {
            mPercentLayout.setVisibility(View.GONE);
            mVideoClose.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(event.upVideoPath)) {
                mVideoUrl = event.upVideoPath;
            }
        });
        //视频压缩事件
        subscribeEvent(VideoCompressEvent.class, event1 -> {
            mPercentCircle.setProgress((event1.mPercent));
        });

        // The chooser folder is set here in onCreate, before onViewCreated opens the chooser.
        File mFolderStore = FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR);
        mFolderName = mFolderStore.getAbsolutePath();
        BChooser.setFolderName(mFolderName);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_editor_photo;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location may be null, which initData handles; the baby bean is read from a static field
        // and must be non-null, since its id, fid and familyBranchId are read below.
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        mBabyInfo = HomePageFragment.mBabyBean;
        mTitleBar = findViewById(R.id.titlebar);
        mEtContent = findViewById(R.id.et_content);
        mItemRemind = findViewById(R.id.item_remind);
        mItemPlace = findViewById(R.id.item_place);
        mPercentLayout = findViewById(R.id.percent_layout);
        mPercentCircle = findViewById(R.id.percent_circle);
        mVideo = findViewById(R.id.video);
        mAddVideo = findViewById(R.id.add_video);
        mTvAddImg = findViewById(R.id.tv_addimg);
        mVideoClose = findViewById(R.id.video_close);

        findViewById(R.id.rl_video).setVisibility(View.VISIBLE);
        findViewById(R.id.rv_recycler).setVisibility(View.GONE);

        mTitleBar.setTitle("记录宝贝成长");
        mRightViewBar = View.inflate(getActivity(), R.layout.title_bar_btn_right_tip, null);
        mRightText = mRightViewBar.findViewById(R.id.title_bar_tv);
        mRightText.setText("上传");
        mTitleBar.setRightViewBar(mRightViewBar, this);
        mTitleBar.setLeftImageBar(R.drawable.title_bar_back, this);
        mItemPlace.setOnClickListener(this);
        mItemRemind.setOnClickListener(this);
        mBabyId = mBabyInfo.id;
        mFid = mBabyInfo.fid;
        mFamilyBranchId = mBabyInfo.familyBranchId;
        mVideo.setVisibility(View.VISIBLE);
        mAddVideo.setVisibility(View.VISIBLE);
        mTvAddImg.setText("添加视频");
        mAddVideo.setOnClickListener(this);
        mVideoClose.setOnClickListener(this);
        // The picker opens as soon as the screen is built, so the user lands straight in video
        // selection.
        takeVideo(ChooserType.REQUEST_PICK_VIDEO);
        initData();
    }

    private void initData() {
        mReleasePhotoBean = new ReleasePhotoBean();
        if (mLocation != null) {
            mReleasePhotoBean.longitude = mLocation.getLon();
            mReleasePhotoBean.latitude = mLocation.getLat();
            mReleasePhotoBean.province = mLocation.getProvince();
            mReleasePhotoBean.city = mLocation.getCity();
            mReleasePhotoBean.county = mLocation.getDistrict();
            mReleasePhotoBean.address = mLocation.getAddrStr();
            // Joins province, city, district and street with no separators for display.
            mItemPlace.setRightText(mLocation.getProvince() + mLocation.getCity() + mLocation.getDistrict() + mLocation.getStreet());
        } else {
            mItemPlace.setRightText("定位失败");
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_place:
                SelectLocationMapFragment.launch(VideoPhotoFragment.this, false, 2);
                break;
            case R.id.item_remind:
                RemindTaFragment.launch(VideoPhotoFragment.this, mBabyId, mSelect, 22);
                break;
            case R.id.right_title_bar:
                // The text is copied before the checks, so it is kept even when the upload is
                // refused.
                mReleasePhotoBean.content = mEtContent.getText().toString();
                // A visible progress overlay is the only sign that compression is running;
                // uploading is blocked until VideoCompressOkEvent hides it.
                if (mPercentLayout.getVisibility() == View.VISIBLE) {
                    ActivityUIHelper.toast("正在压缩视频请稍后..", getContext());
                } else if (mVedioFile == null || mVideoUrl == null) {
                    ActivityUIHelper.toast("孩子视频内容不可为空", getContext());
                } else {
                    // 提交
                    addFamilyPhoto(mReleasePhotoBean);
                }
                break;
            case R.id.left_title_bar:
                getActivity().finish();
                break;
            case R.id.add_video:
                takeVideo(ChooserType.REQUEST_PICK_VIDEO);
                break;
            case R.id.video_close:
                // Clearing both fields makes the upload button refuse until a new video is chosen.
                mVideoUrl = null;
                mVedioFile = null;
                mAddVideo.setVisibility(View.VISIBLE);
                mVideoClose.setVisibility(View.GONE);
                mVideo.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    protected void takeVideo(int requestCode) {
        // A new manager is made on each call and kept in a field, so onActivityResult can hand the
        // picker's result to it.
        mVideoChooserManager = new VideoChooserManager(this, requestCode);
        mVideoChooserManager.setVideoChooserListener(this);
        try {
            // Number of videos still allowed: one minus the entries in mVidList; with an empty
            // list choose(1) is called. The returned path is kept for reinitialize in
            // onActivityResult.
            int i = 1 - mVidList.size();
            if (i > 0) {
                mVideoPath = mVideoChooserManager.choose(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onImageChosen(ChosenImage image, boolean isOriginalImage) {
        final String filePathOriginal = image.getFilePathOriginal();
        if (AppConfig.isDebug()) {
            LogHelper.d(TAG, "onImageChosen:" + filePathOriginal);
        }
    }

    @Override
    public void onVideoChosen(ChosenVideo video) {
        final String filePathOriginal = video.getVideoFilePath();
        if (AppConfig.isDebug()) {
            LogHelper.d(TAG, "onVideoChosen:" + filePathOriginal);
        }
        // All view and field updates run on the UI thread via runOnUiThread.
        getActivity().runOnUiThread(() -> {
            mVideo.setVisibility(View.VISIBLE);
            mVideoClose.setVisibility(View.VISIBLE);
            mAddVideo.setVisibility(View.GONE);
            mVideoUrl = video.getVideoFilePath();
            mVedioFile = new File(video.getVideoPreviewImage());
            mVideoTime = new File(video.getVideoSourcePath()).lastModified();
            File file = new File(mVideoUrl);
            // 25 * 1048576 = 26214400 bytes; a larger file is dropped and the screen goes back to
            // its no-video state.
            if (file.length() > 25 * 1048576) {
                mVideoUrl = null;
                mVedioFile = null;
                mAddVideo.setVisibility(View.VISIBLE);
                mVideoClose.setVisibility(View.GONE);
                mVideo.setVisibility(View.GONE);
                ActivityUIHelper.toast("视频文件超过25M，请重新选择", getContext());
            } else {
                // 上传视频大于5M才需要加载loading 控件
                if (file.length() > 5 * 1048576) {
                    mPercentLayout.setVisibility(View.VISIBLE);
                    mVideoClose.setVisibility(View.GONE);
                    String videoName = FileUtils.getDirectory(mFolderName) + File.separator +
                            "VID_" + System.currentTimeMillis() + ".mp4";
                    CompressUtil.videoCompress(this, mVideoUrl, videoName);
                }
            }
            VideoUtils.playVideo(getContext(), mVideo, video.getVideoPreviewImage(), mVideoUrl, 0, true);
        });
    }

    @Override
    public void onError(String s) {
        LogHelper.d(TAG, "onError:" + s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the fields set earlier keep their values.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 2 matches the one passed to SelectLocationMapFragment.launch; the map
            // result overwrites every location field set by initData.
            case 2:
                // 定位
                LocationResultBean locationCityBean = data.getParcelableExtra("location");
                mReleasePhotoBean.longitude = locationCityBean.location.lng;
                mReleasePhotoBean.latitude = locationCityBean.location.lat;
                mReleasePhotoBean.province = locationCityBean.addressComponent.province;
                mReleasePhotoBean.city = locationCityBean.addressComponent.city;
                mReleasePhotoBean.county = locationCityBean.addressComponent.district;
                mReleasePhotoBean.address = locationCityBean.formattedAddress;
                mItemPlace.setRightText(locationCityBean.formattedAddress);
                break;
            // Request code 22 matches RemindTaFragment.launch.
            case 22:
                mSelect = data.getExtras().getParcelableArrayList("affection.result.data");
                // Every selected branch id joins fid, but only the first three names join remind.
                // With two selections A(5) and B(7), fid "5,7," and remind "A,B," lose their
                // trailing comma, giving "5,7" and "A,B". The size check keeps substring from
                // running on an empty string.
                if (mSelect != null && mSelect.size() > 0) {
                    String fid = "";
                    String remind = "";
                    for (int i = 0; i < mSelect.size(); i++) {
                        if (i == 0 || i == 1 || i == 2) {
                            remind += mSelect.get(i).named + ",";
                        }
                        fid += mSelect.get(i).familyBranchId + ",";
                    }
                    mReleasePhotoBean.childrenFamilyBranchId = fid.substring(0, fid.length() - 1);
                    if (mSelect.size() > 3) {
                        remind += "...";
                    }
                    mItemRemind.setRightText(remind.substring(0, remind.length() - 1));
                }
                break;

            case ChooserType.REQUEST_CAPTURE_VIDEO:
            case ChooserType.REQUEST_PICK_VIDEO:
                // With no manager in this instance, a new one is built and reinitialized with the
                // saved mVideoPath so that submit can find the picked file.
                if (mVideoChooserManager == null) {
                    mVideoChooserManager = new VideoChooserManager(this, requestCode, false);
                    mVideoChooserManager.setVideoChooserListener(this);
                    mVideoChooserManager.reinitialize(mVideoPath);
                }
                mVideoChooserManager.submit(requestCode, data);
                break;
        }
    }

    /**
     * The progress dialog is shown first and dismissed either on the size refusal or in the
     * success callback.
     */
    private void addFamilyPhoto(ReleasePhotoBean photoBean) {
        showWaitingProgress();
        // 文件上传
        if (new File(mVideoUrl).length() > 10 * 1048576) {
            dismissProgress();
            ActivityUIHelper.toast("视频文件过大，请重新选择", getContext());
        } else {
            List<MultipartBody.Part> requestBody = new ArrayList<>();
            // The first upload sends the preview image; its returned mData is stored in mThumbnail
            // inside the next step.
            RequestBody mRequestBody = RequestBody.create(MediaType.parse("*/*"), mVedioFile);
            requestBody.add(MultipartBody.Part.createFormData("file", mVedioFile.getName(), mRequestBody));
            sendRequest(RetrofitClient.get().getService(CommonService.class).fileUpload(requestBody)
                    .flatMap(stringTResponse -> {
                        List<MultipartBody.Part> requestBody1 = new ArrayList<>();
                        RequestBody mRequestBody1 = RequestBody.create(MediaType.parse("*/*"), new File(mVideoUrl));
                        requestBody1.add(MultipartBody.Part.createFormData("file", new File(mVideoUrl).getName(), mRequestBody1));
                        mThumbnail = stringTResponse.mData;
                        return RetrofitClient.get().getService(CommonService.class).fileUpload(requestBody1);
                    })
                    .flatMap(tResponse ->
                            RetrofitClient.get().getService(ArchivesService.class).addFamilyPhoto(mFid, mFamilyBranchId, mType,
                                    photoBean.longitude, photoBean.latitude, photoBean.province, photoBean.city,
                                    photoBean.county, photoBean.address, photoBean.content, DateTimeUtils.formatDateTimeNoSecond(mVideoTime),
                                    photoBean.childrenFamilyBranchId, tResponse.mData, mThumbnail)), tResponse -> {
                        // On success the screen posts CommonEvent(18) for other listeners, shows a
                        // toast and closes.
                        dismissProgress();
                        EventBus.getDefault().post(new CommonEvent(18));
                        ActivityUIHelper.toast("完成上传", getContext());
                        getActivity().finish();
                    });
        }
    }
}
