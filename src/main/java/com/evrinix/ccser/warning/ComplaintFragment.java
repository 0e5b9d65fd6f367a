/*
 * Report form for a warning: text fields plus up to MAX_PIC_COUNT pictures, picked through
 * ImageChooserManager and shown in a grid. mImgList is a single list shared by the grid adapter,
 * the chooser callback, the delete event and the upload, so it decides both what is shown and what
 * is sent. On submit, any pictures are uploaded first, then a submit token is fetched and stored,
 * and only then is the report sent. These run as one chained request, and a failure at any step
 * goes to the default error handler.
 */
package com.evrinix.ccser.warning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.databinding.FragmentComplaintBinding;
import com.evrinix.ccser.event.ImgDelEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.photoselector.entity.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * 预警举报：举报内容、证据说明和最多 MAX_PIC_COUNT 张图片，先传图再提交举报。
 */
public class ComplaintFragment extends BaseFragment implements View.OnClickListener, ImageChooserListener {
    /**
     * Argument key written by launch and read back in onViewCreated.
     */
    private static final String WARNID = "warnId";
    /**
     * Request code given to ImageChooserManager and checked again in onActivityResult.
     */
    private static final int REQUEST_IMG = 295;
    private static final int MAX_PIC_COUNT = 5;
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";

    private FragmentComplaintBinding mBinding;
    private int mWarnId;
    private ImageChooserManager mImageChooseManager;
    /**
     * Path returned by choose, kept so that a manager rebuilt in onActivityResult can be
     * reinitialized with it.
     */
    private String mMediaPath;
    private final ArrayList<Image> mImgList = new ArrayList<>();

    public static void launch(Context context, int warnId) {
        Bundle bundle = new Bundle();
        bundle.putInt(WARNID, warnId);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "举报", bundle, ComplaintFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_complaint;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A deleted picture leaves room below the limit, so the add button is shown again.
        subscribeEvent(ImgDelEvent.class, event -> {
            mImgList.remove(event.image);
            mBinding.tvAddimg.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the chooser's output folder inside the disk cache before any picking starts.
        BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());
        mWarnId = getArguments().getInt(WARNID);
        mBinding = FragmentComplaintBinding.bind(view);
        // Five columns, one per allowed picture, so a full set fits in one row.
        mBinding.picRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mBinding.picRecycler.setAdapter(new CommonImgAdapter(getContext(), R.layout.item_commonimg, mImgList));
        mBinding.tvAddimg.setOnClickListener(this);
        mBinding.halobtnSubmmint.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addimg:
                // Requests only as many pictures as still fit. With 3 held, 2 more can be picked;
                // at 5, nothing opens.
                int pickCount = MAX_PIC_COUNT - mImgList.size();
                if (pickCount > 0) {
                    mImageChooseManager = new ImageChooserManager(this, REQUEST_IMG);
                    mImageChooseManager.setImageChooserListener(this);
                    try {
                        // If choose throws, the error is only printed and the form stays as it
                        // was.
                        mMediaPath = mImageChooseManager.choose(pickCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.halobtn_submmint:
                submit();
                break;
        }
    }

    private void submit() {
        String content = mBinding.etContent.getText().toString().trim();
        String evidence = mBinding.etEvidence.getText().toString().trim();
        // Only the report text is required; the evidence and pictures may be empty.
        if (TextUtils.isEmpty(content)) {
            ActivityUIHelper.toast("请填写举报内容", getContext());
            return;
        }
        // The progress indicator is dismissed in the success callback; failures go to
        // defaultRetrofitErrorHandle.
        showWaitingProgress();
        // 有图时先上传，得到图片 id 数组（如 "[12,15]"），无图时 imgs 为空
        Observable<String> imgs = Observable.just("");
        if (!mImgList.isEmpty()) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (Image image : mImgList) {
                File file = new File(image.getPath());
                // Each picture is sent as a part named files under its own file name, using the
                // full-size source path rather than the thumbnail.
                parts.add(MultipartBody.Part.createFormData("files", file.getName(),
                        RequestBody.create(MediaType.parse("*/*"), file)));
            }
            imgs = RetrofitClient.get().getService(WarningService.class)
                    .addWarningAppealImg(parts, RequestBody.create(MediaType.parse("form-data"), "mw_warning_appeal"))
                    .flatMap(response -> {
                        // A failed response or one without data becomes an error, so the token and
                        // report requests are never made.
                        if (!response.isSuccess() || response.mData == null) {
                            return Observable.<String>error(new TaskException(response.mErrorCode, response.mMessage));
                        }
                        JSONArray array = new JSONArray();
                        // Only the ids are kept, in the order the server returned them.
                        for (CommonImgBean img : response.mData) {
                            array.put(img.id);
                        }
                        return Observable.just(array.toString());
                    });
        }
        sendRequest(imgs.flatMap(ids -> RetrofitClient.get().getService(CommonService.class).getToken(0)
                .flatMap(response -> {
                    // The token is stored in the shared BaseConstant field inside this same step,
                    // before the report request is created.
                    BaseConstant.SUBMIT_TOKEN = response.mData.toString();
                    return RetrofitClient.get().getService(WarningService.class)
                            .addWarningAppeal(mWarnId, content, evidence, ids);
                })), o -> {
            dismissProgress();
            ActivityUIHelper.toast("举报成功", getContext());
            // Success closes the screen without keeping anything from the form.
            getActivity().finish();
        }, this::defaultRetrofitErrorHandle);
    }

    @Override
    public void onImageChosen(ChosenImage chosenImage, boolean endFlag) {
        // Posted to the UI thread because the list is read by the grid adapter and views are
        // changed here.
        getActivity().runOnUiThread(() -> {
            Image image = new Image();
            // submit uploads the source path; the small thumbnail is stored alongside it.
            image.setPath(chosenImage.getFilePathSource());
            image.setWaterMarkImgPath(chosenImage.getFileThumbnailSmall());
            mImgList.add(image);
            // Reaching the limit hides the add button; the delete event shows it again.
            if (mImgList.size() == MAX_PIC_COUNT) {
                mBinding.tvAddimg.setVisibility(View.GONE);
            }
            mBinding.picRecycler.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void onError(String reason) {
        ActivityUIHelper.toast(reason, getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, and cancelled picks, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMG) {
            // If no manager exists at this point, a new one is built and reinitialized with
            // mMediaPath before the result is handed to it.
            if (mImageChooseManager == null) {
                mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                mImageChooseManager.setImageChooserListener(this);
                mImageChooseManager.reinitialize(mMediaPath);
            }
            mImageChooseManager.submit(requestCode, data);
        }
    }
}
