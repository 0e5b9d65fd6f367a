/*
 * Closes a warning, taking a typed reason and up to five pictures. The close mode and warning id
 * come from the launch arguments, and the mode picks the title. Picked images come back through
 * onActivityResult and ImageChooserManager into onImageChosen, which adds them to mImgList; an
 * ImgDelEvent removes one. On submit, closeWarning uploads the local images, keeps the returned
 * ids as a JSON string, fetches a submit token and calls closeWarning on the server. It then opens
 * CancelWarnOkFragment and finishes the activity.
 */
package com.evrinix.ccser.warning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.TResponse;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.event.ImgDelEvent;
import com.evrinix.ccser.event.WarningAuditEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChooserType;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.photoselector.entity.Image;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.HaloButton;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * 取消预警
 */
public class CancelWarnFragment extends BaseFragment implements View.OnClickListener, ImageChooserListener {

    private static final String TAG = "CancelWarnFragment";
    /**
     * Bundle keys written by launch and read back in onViewCreated.
     */
    private static final String CLOSEMODE = "closeMode";
    private static final String CLOSEWARNID = "closeWarnId";
    private AppTitleBar mTitleBar;
    private EditText mEtReson;
    private HaloButton mHalobtnSubmmint;
    /**
     * Values 1 to 3 select the title; the mode is also sent with closeWarning and passed on to
     * CancelWarnOkFragment.
     */
    private int mCloseMode;
    private int mCloseWarnId;
    private RecyclerView mPicRecycler;
    /**
     * JSON array of uploaded image ids set by uploadMedia; it stays null when no images are
     * picked, so closeWarning then receives null.
     */
    private String mImgs;
    private TextView mTvAddimg;

    /**
     * Launches with an empty title; onViewCreated sets the real title from the close mode.
     */
    public static void launch(Context context, int closeMode, int closeWarnId) {
        Bundle mBundle = new Bundle();
        mBundle.putInt(CLOSEMODE, closeMode);
        mBundle.putInt(CLOSEWARNID, closeWarnId);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "", mBundle, CancelWarnFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(ImgDelEvent.class, event -> {
            mImgList.remove(event.image);
            // Deleting an image drops the count below MAX_PIC_COUNT, so the add button is shown
            // again.
            mTvAddimg.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chooser's folder is set here, before any pick can start.
        BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());
        mTitleBar = getTitleBar();
        mCloseMode = getArguments().getInt(CLOSEMODE);
        mCloseWarnId = getArguments().getInt(CLOSEWARNID);
        // A mode other than 1, 2 or 3 leaves the empty title from launch in place.
        switch (mCloseMode) {
            case 1:
                mTitleBar.setTitle(getString(R.string.oneself));
                break;
            case 2:
                mTitleBar.setTitle(getString(R.string.others));
                break;
            case 3:
                mTitleBar.setTitle(getString(R.string.other));
                break;
            default:
                break;
        }
        mEtReson = view.findViewById(R.id.et_reson);
        mPicRecycler = view.findViewById(R.id.pic_recycler);
        mTvAddimg = view.findViewById(R.id.tv_addimg);
        mHalobtnSubmmint = view.findViewById(R.id.halobtn_submmint);
        mHalobtnSubmmint.setOnClickListener(this);
        mTvAddimg.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_cancel_warn;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.halobtn_submmint:
                closeWarning();
                break;
            case R.id.tv_addimg:
                takePicture(ChooserType.REQUEST_PICK_PICTURE);
                break;
            default:
                break;

        }
    }



    private ImageChooserManager mImageChooseManager;
    /**
     * Path returned by choose; onActivityResult uses it to rebuild the manager when
     * mImageChooseManager is null.
     */
    private String mMediaPath;
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";
    /**
     * Also used in onImageChosen to hide the add button when mImgList reaches this size.
     */
    private static final int MAX_PIC_COUNT = 5;
    /**
     * Holds every picked image in order; getMediaList later drops any entry whose path starts with
     * BASE_IMG_URL before upload.
     */
    private final ArrayList<Image> mImgList = new ArrayList<>();
    private CommonImgAdapter mImgAdapter;
    private ArrayList<MediaItem> mMediaList;


    // 拍照
    private void takePicture(int requestCode) {
        mImageChooseManager = new ImageChooserManager(this, requestCode);
        mImageChooseManager.setImageChooserListener(this);
        try {
            // Asks only for the remaining slots, e.g. 3 images already picked leave 2; at 5
            // nothing is opened.
            int pickCount = MAX_PIC_COUNT - mImgList.size();
            if (pickCount > 0) {
                mMediaPath = mImageChooseManager.choose(pickCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onImageChosen(final ChosenImage chosenImage, boolean isSucess) {
        LogHelper.d(TAG, "onImageChosen:" + chosenImage.getFilePathOriginal());
        // UI changes are posted with runOnUiThread, so they run on the main thread whatever thread
        // the chooser calls back on.
        getActivity().runOnUiThread(() -> {
            Image image = new Image();
            image.setPath(chosenImage.getFilePathSource());
            image.setWaterMarkImgPath(chosenImage.getFileThumbnailSmall());
            mImgList.add(image);

            // Hidden at exactly MAX_PIC_COUNT; ImgDelEvent shows it again.
            if (mImgList.size() == MAX_PIC_COUNT) {
                mTvAddimg.setVisibility(View.GONE);
            }
            // The five-column grid and adapter are rebuilt on every pick, using the current
            // mImgList.
            mPicRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
            mImgAdapter = new CommonImgAdapter(getContext(), R.layout.item_commonimg, mImgList);
            mPicRecycler.setAdapter(mImgAdapter);
        });

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ChooserType.REQUEST_PICK_PICTURE) {
            // If the manager is gone, it is rebuilt without the default flag and reinitialized
            // with the saved mMediaPath before the result is submitted.
            if (mImageChooseManager == null) {
                mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                mImageChooseManager.setImageChooserListener(this);
                mImageChooseManager.reinitialize(mMediaPath);
            }
            mImageChooseManager.submit(requestCode, data);
        }
    }

    public void closeWarning() {
        showWaitingProgress();

        // Zips the single observable from uploadMedia, so the zipper gets a one-element array;
        // filterEmpty's result is not used later, but the zip makes the token request wait until
        // the upload has finished.
        Observable<List<Object>> obs = Observable.zipIterable(uploadMedia(), objects -> {
            // 过滤掉上传返回的空字符串
            return filterEmpty(objects);
        }, false, Observable.bufferSize());

        sendRequest(obs.flatMap(objects -> {
            // 获取提交数据的 token
            return RetrofitClient.get().getService(CommonService.class).getToken(0);
        }).flatMap(response -> {
            // The token is stored in the shared static before the closeWarning request is built;
            // mImgs is read after the upload step has set it.
            BaseConstant.SUBMIT_TOKEN = response.mData.toString();
            return RetrofitClient.get().getService(WarningService.class).closeWarning(mCloseWarnId, mCloseMode, getEtResonText(), null, mImgs);
        }), response -> {
            dismissProgress();
            CancelWarnOkFragment.launch(getContext(), mCloseWarnId, mCloseMode, null);
            EventBus.getDefault().post(new WarningAuditEvent(true));
            getActivity().finish();
        }, t -> {
            // Any error, including the TaskException raised in uploadMedia, ends the chain here,
            // and none of the success steps run.
            defaultRetrofitErrorHandle(t);
        });
    }

    /**
     * Always returns exactly one observable: with no images it emits a placeholder Object so the
     * zip still fires once; otherwise it sends every local file in one request tagged
     * "mw_systemCs".
     */
    private List<Observable<Object>> uploadMedia() {
        List<Observable<Object>> list = new ArrayList<>();
        if (mImgList.size() == 0) {
            Observable<Object> obs = Observable.just(new Object());
            list.add(obs);
        } else {
            List<MultipartBody.Part> parts = new ArrayList<>();
            List<File> files = new ArrayList<>();
            for (MediaItem mediaItem : getMediaList()) {
                files.add(mediaItem.getFile());
            }
            for (File file : files) {
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("*/*"), file);
                MultipartBody.Part photo = MultipartBody.Part.createFormData("files", file.getName(), photoRequestBody);
                parts.add(photo);
            }
            Observable<Object> imgs = RetrofitClient.get().getService(WarningService.class).addWarningImg(parts, "mw_systemCs").flatMap((Function<TResponse<ArrayList<CommonImgBean>>, ObservableSource<Object>>) response -> {
                // On success, ids from the response are collected in order, e.g. ids 11 and 12
                // give mImgs "[11,12]"; a failed response or null data becomes a TaskException
                // error.
                if (response.isSuccess()) {
                    if (response.mData != null) {
                        JSONArray jsonArray = new JSONArray();
                        for (CommonImgBean attrBean : response.mData) {
                            jsonArray.put(attrBean.id);
                        }
                        mImgs = jsonArray.toString();
                        return Observable.just(response.mData);
                    } else {
                        return Observable.error(new TaskException(response.mErrorCode, response.mMessage));
                    }
                } else {
                    return Observable.error(new TaskException(response.mErrorCode, response.mMessage));
                }
            });

            list.add(imgs);
        }
        return list;
    }

    // 过滤掉列表中 toString 为空的 item
    private List<Object> filterEmpty(Object[] objects) {
        List<Object> list = new ArrayList<>();
        for (Object object : objects) {
            if (!TextUtils.isEmpty(object.toString())) {
                list.add(object);
            }
        }
        return list;
    }


    /**
     * Rebuilds mMediaList on each call and leaves out images whose path starts with BASE_IMG_URL,
     * so only local files are uploaded.
     */
    private List<MediaItem> getMediaList() {
        mMediaList = new ArrayList<>();
        for (Image image : mImgList) {
            if (!image.getPath().startsWith(RetrofitClient.BASE_IMG_URL))
                mMediaList.add(new MediaItem(image.getPath(), image.getWaterMarkImgPath()));
        }

        return mMediaList;
    }

    /**
     * Returns the reason text trimmed of surrounding whitespace; an empty result is not rejected
     * here.
     */
    public String getEtResonText() {
        return mEtReson.getText().toString().trim();
    }


}
