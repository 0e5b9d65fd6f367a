/*
 * Lets the user edit an existing family photo or video record: its description and, for photo
 * records, its set of images. The record comes in as a parcelable argument set by launch. initData
 * turns each stored resource into an Image whose path is the server base URL plus the relative
 * url, so later code can tell stored images from newly picked local files by that prefix. Picked
 * images come back through onActivityResult into the chooser manager, which calls onImageChosen
 * for each image. On upload, local files are sent first with fileUpload, then upFamilyPhoto saves
 * the record and hands the server result back to the caller through setResult.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.ccser.affection.bean.FamilyResourcesBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.event.ImgDelEvent;
import com.evrinix.ccser.home.HomePageFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChooserType;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.SampleControlVideo;
import com.evrinix.component.views.AppTitleBar;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 编辑照片
 */

public class EditPhotoFragment extends BaseFragment implements View.OnClickListener, ImageChooserListener {

    private static final String TAG = EditPhotoFragment.class.getSimpleName();
    /**
     * Bundle key shared by launch, which writes the record, and onViewCreated, which reads it
     * back.
     */
    private static final String AFFECTIONPHOTOBEAN = "affectionPhotoBean";
    /**
     * Subfolder of the disk cache directory where the chooser keeps the files it produces.
     */
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";
    private RelativeLayout mRlVideo;//视频类型
    private SampleControlVideo mVideo;//播放视频
    private EmojiconEditText mEditContent;//照片描述
    private AppTitleBar mTitleBar;
    private RecyclerView mImgRecycler;
    private CommonImgAdapter mImgAdapter;
    private ImageChooserManager mImageChooseManager;//选取图片
    private ArrayList<Image> mImgList;
    private String mMediaPath;
    private static final int MAX_PIC_COUNT = 9;
    /**
     * Remaining pick slots. It is recomputed in initData and onActivityResult and raised by one on
     * each delete event; takePicture only reads it.
     */
    private int mAvailableCount = MAX_PIC_COUNT;
    private AffectionPhotoBean mPhotoBean;//照片信息
    private View mRightViewBar;
    private TextView mRightText;
    /**
     * Rebuilt by getMediaList as a comma-terminated list of stored relative paths: stored images
     * "a.jpg" and "b.jpg" give "a.jpg,b.jpg,".
     */
    private String mImgUrl = "";//服务器保存的的图片地址
    private long mFamilyBranchId;//家庭分支ID

    /**
     * Opens this fragment inside a TitleBarFragmentActivity; the caller receives the saved record
     * under "edit.photo.data" with the given requestCode.
     */
    public static void launch(BaseFragment fragment, AffectionPhotoBean photoBean, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(AFFECTIONPHOTOBEAN, photoBean);
        fragment.startActivityForResult(TitleBarFragmentActivity
                .createIntent(fragment.getContext(), "记录宝贝成长", bundle, EditPhotoFragment.class), requestCode);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_edit_photo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The folder must be set before any chooser is created in takePicture or onActivityResult.
        BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());
        // A deleted grid image frees one slot and leaves mImgList, so it is neither uploaded nor
        // listed in mImgUrl when saving.
        subscribeEvent(ImgDelEvent.class, event -> {
            mAvailableCount++;
            mImgList.remove(event.image);
        });
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The argument must be present, as launch guarantees, or the later reads of mPhotoBean
        // fail.
        mPhotoBean = getArguments().getParcelable(AFFECTIONPHOTOBEAN);
        mTitleBar = getTitleBar();
        mTitleBar.setLeftBar("取消", this);
        mRightViewBar = View.inflate(getActivity(), R.layout.title_bar_btn_right_tip, null);
        mRightText = mRightViewBar.findViewById(R.id.title_bar_tv);
        mRightText.setText("上传");
        mTitleBar.setRightViewBar(mRightViewBar, this);
        mEditContent = findViewById(R.id.edit_content);
        mImgRecycler = findViewById(R.id.img_recycler);
        mRlVideo = findViewById(R.id.rl_video);
        mVideo = findViewById(R.id.video);

        // Read from a static field of HomePageFragment, so that field must already be filled
        // before this screen opens.
        mFamilyBranchId = HomePageFragment.mBabyBean.familyBranchId;

        initData();
    }

    private void initData() {
        mEditContent.setText(mPhotoBean.content);
        // Puts the cursor at the end of the text; content must not be null here.
        mEditContent.setSelection(mPhotoBean.content.length());

        mImgList = new ArrayList<>();

        // Type 1 is a photo set and type 2 a video; any other type changes neither view's
        // visibility.
        switch (mPhotoBean.type) {
            case 1://宝拍照
                mImgRecycler.setVisibility(View.VISIBLE);
                mRlVideo.setVisibility(View.GONE);

                //更新图片
                Image image;
                for (FamilyResourcesBean resourcesBean : mPhotoBean.resourcesList) {
                    image = new Image(RetrofitClient.BASE_IMG_URL + resourcesBean.url);
                    mImgList.add(image);
                }

                //可用图片数
                mAvailableCount = MAX_PIC_COUNT - mImgList.size();

                // Three-column grid; the adapter also receives the limit of 9 along with the add
                // listener.
                mImgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                mImgAdapter = new CommonImgAdapter(getContext(), R.layout.item_comimg, mImgList);
                mImgAdapter.setAddImgListener(onAddPicClickListener, MAX_PIC_COUNT);
                mImgRecycler.setAdapter(mImgAdapter);
                break;
            case 2://宝拍视频
                mImgRecycler.setVisibility(View.GONE);
                mRlVideo.setVisibility(View.VISIBLE);

                // Only the first resource is played, with both its cover and video url prefixed by
                // the base URL; video records offer no media editing, only text.
                VideoUtils.playVideo(getContext(), mVideo,
                        RetrofitClient.BASE_IMG_URL + mPhotoBean.resourcesList.get(0).videoImgUrl,
                        RetrofitClient.BASE_IMG_URL + mPhotoBean.resourcesList.get(0).url,
                        0, true);
                break;
        }
    }

    /**
     * 添加图片监听
     */
    private final CommonImgAdapter.onAddPicClickListener onAddPicClickListener = () -> takePicture(ChooserType.REQUEST_PICK_PICTURE);

    /**
     * A new manager is built for every pick. The path returned by choose is kept so
     * onActivityResult can rebuild a lost manager. Nothing opens when no slots remain, and
     * exceptions are only printed.
     */
    private void takePicture(int type) {
        mImageChooseManager = new ImageChooserManager(this, type);
        mImageChooseManager.setImageChooserListener(this);

        try {
            if (mAvailableCount > 0) {
                mMediaPath = mImageChooseManager.choose(mAvailableCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageChosen(final ChosenImage image, boolean isLastImage) {
        // Chooser callbacks are posted to the UI thread before the list and adapter are touched.
        getActivity().runOnUiThread(() -> {
            if (TextUtils.isEmpty(image.getFilePathOriginal())) {
                return;
            }

            Image photo = new Image();
            // A local source path lacks the base URL prefix, so getMediaList treats this image as
            // a new upload.
            photo.setPath(image.getFilePathSource());
            photo.setWaterMarkImgPath(image.getFileThumbnailSmall());
            long time = new File(image.getFilePathSource()).lastModified();
            photo.setTime(time);

            mImgList.add(photo);
            mImgAdapter.notifyDataSetChanged();
            if (isLastImage) {
                dismissProgress();
            }
        });
    }

    @Override
    public void onError(String s) {
        getActivity().runOnUiThread(() -> {
            dismissProgress();
            Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the list and counts unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ChooserType.REQUEST_PICK_PICTURE:
                showWaitingProgress();
                // The manager is null when this fragment was recreated while the picker was open;
                // it is rebuilt from the saved mMediaPath.
                if (mImageChooseManager == null) {
                    mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                    mImageChooseManager.setImageChooserListener(this);
                    mImageChooseManager.reinitialize(mMediaPath);
                }

                List<MediaItem> mediaItemList = (List<MediaItem>) data.getSerializableExtra("extra_result_media");
                //可用照片数量
                mAvailableCount = MAX_PIC_COUNT - mImgList.size() - mediaItemList.size();
                // Feeds the result to the manager, which then calls onImageChosen or onError; both
                // dismiss the progress shown above.
                mImageChooseManager.submit(requestCode, data);
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_title_bar:
                getActivity().finish();
                break;
            case R.id.right_title_bar://上传
                // The progress is dismissed in the upFamilyPhoto callback.
                showWaitingProgress();

                // Every getMediaList call resets and rebuilds mImgUrl, so calling it repeatedly
                // yields the same list and the same stored-path string.
                if (getMediaList() != null && getMediaList().size() > 0) {//有图片添加
                    addFamilyPhoto();
                } else {//没有添加图片
                    if (mPhotoBean.type == 2) {//如果是视频
                        // Sends no image URLs, so only the description is saved for video records.
                        upFamilyPhoto(null);
                    } else {
                        // Drops the trailing comma, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg"; an
                        // empty string stays empty.
                        String imgUrls = mImgUrl.isEmpty() ? mImgUrl : mImgUrl.substring(0, mImgUrl.length() - 1);
                        upFamilyPhoto(imgUrls);
                    }
                }
                break;
        }
    }

    /**
     * 上传的媒体文件集合
     */
    private List<MediaItem> getMediaList() {
        // 每次重新收集已在服务器上的图片地址，避免重复拼接
        mImgUrl = "";
        List<MediaItem> mediaList = new ArrayList<>();
        for (Image image : mImgList) {
            // The base URL prefix is the only sign of an image already on the server.
            if (!image.getPath().startsWith(RetrofitClient.BASE_IMG_URL)) {
                MediaItem mediaItem = new MediaItem(image.getPath(), image.getWaterMarkImgPath());
                mediaList.add(mediaItem);
            } else {
                // Strips the base URL, so base + "x/1.jpg" adds "x/1.jpg," to mImgUrl.
                mImgUrl += image.getPath().substring(RetrofitClient.BASE_IMG_URL.length(), image.getPath().length()) + ",";
            }
        }
        return mediaList;
    }

    /**
     * 添加照片
     */
    private void addFamilyPhoto() {
        List<MultipartBody.Part> fileList = new ArrayList<>();
        List<File> filesList = new ArrayList<>();
        // This call also refreshes mImgUrl, which the upload callback below extends.
        List<MediaItem> mediaItemList = getMediaList();
        for (MediaItem mediaItem : mediaItemList) {
            filesList.add(mediaItem.getFile());
        }

        for (File file : filesList) {
            // Each file becomes a multipart part named "file" with a generic media type.
            final RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
            final MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                    requestBody);
            fileList.add(part);
        }

        sendRequest(RetrofitClient.get().getService(CommonService.class)
                .fileUpload(fileList), imgUrls -> {
            //得到图片的URL
            mImgUrl += imgUrls;

            upFamilyPhoto(mImgUrl);
        });
    }

    /**
     * 上传照片
     */
    private void upFamilyPhoto(String imgUrls) {
        // Sends the record id, the current text, the image list and the family branch id.
        sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                .upFamilyPhoto(mPhotoBean.id, mEditContent.getText().toString(), imgUrls, mFamilyBranchId), mediaSaveBean -> {
            dismissProgress();

            Intent intent = new Intent();
            // The caller reads the saved record from this extra in its onActivityResult.
            intent.putExtra("edit.photo.data", mediaSaveBean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
    }

}
