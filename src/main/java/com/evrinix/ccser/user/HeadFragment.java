/*
 * Shows the logged-in user's avatar and replaces it with a picture picked from the device.
 * onViewCreated sets the chooser's folder under the disk cache, keeps the DBUser and loads the
 * current icon. The replace button starts an ImageChooserManager in browse mode. Its result comes
 * back through onActivityResult into submit, and then onImageChosen previews the file and uploads
 * it. The upload first fetches a token and stores it in BaseConstant.SUBMIT_TOKEN, then posts the
 * file. On success it writes the new icon to the local user table and posts a CommonEvent.
 */
package com.evrinix.ccser.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.MediaItem;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.bean.LoginBean;
import com.evrinix.commonlibrary.database.dbhelper.DBOperator;
import com.evrinix.commonlibrary.database.entity.DBUser;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.imagechooser.api.BChooser;
import com.evrinix.component.imagechooser.api.ChooserType;
import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.ImageChooserListener;
import com.evrinix.component.imagechooser.api.ImageChooserManager;
import com.evrinix.component.views.HaloButton;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 头像
 */

public class HeadFragment extends BaseFragment implements View.OnClickListener, ImageChooserListener {
    private static final String TAG = "HeadFragment";
    private ImageView mIvHead;
    private HaloButton mHaloReplace;
    /**
     * Sub-folder of the disk cache directory where the chooser keeps picked media.
     */
    private static final String IMAGE_CHOSEN_DIR = "CrotgMedia";
    /**
     * Passed to choose so that only one picture is picked.
     */
    private static final int MAX_PIC_COUNT = 1;
    private ImageChooserManager mImageChooseManager;
    /**
     * Path returned by choose; onActivityResult uses it to reinitialize a manager it has to
     * rebuild.
     */
    private String mMediaPath;
    /**
     * Loaded in onViewCreated; after a successful upload its icon is changed and the row is
     * updated in the database.
     */
    private DBUser mDbUser;

    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "头像", null, HeadFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_head;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BChooser.setFolderName(FileHelper.getDiskCacheDir(getActivity(), IMAGE_CHOSEN_DIR).getAbsolutePath());
        mDbUser = SessionHelper.getLoginUser(getActivity());
        mIvHead = findViewById(R.id.iv_head);
        mHaloReplace = findViewById(R.id.halo_replace);

        if (SessionHelper.isLoggedIn(getContext())) {
            // Reads the user again through executeUITask, and the result callback loads the stored
            // icon path, appended to BASE_IMG_URL, as a circular image.
            executeUITask(() -> SessionHelper.getLoginUser(getContext()), dbUser -> {
                GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + dbUser.getIcons(), mIvHead);
            }, null);
        }
        mHaloReplace.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.halo_replace) {
            // Uses the browse request code, the same code onActivityResult checks before handing
            // the result back.
            takePicture(ChooserType.REQUEST_BROWSER_PICTURE);
        }
    }

    private void takePicture(int code) {
        mImageChooseManager = new ImageChooserManager(this, code);
        mImageChooseManager.setImageChooserListener(this);
        try {
            // Failures are only printed; mMediaPath keeps its previous value.
            mMediaPath = mImageChooseManager.choose(MAX_PIC_COUNT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageChosen(final ChosenImage image, boolean isLocal) {
        // The preview and the progress dialog touch views, so the work is moved onto the UI
        // thread.
        getActivity().runOnUiThread(() -> {
            String FilePathOriginal = image.getFilePathOriginal();
            // An empty path means nothing is previewed or uploaded.
            if (TextUtils.isEmpty(FilePathOriginal)) {
                return;
            }
            // Shows the local file as a preview before the upload finishes.
            GlideUtils.loadCircleImage(getContext(), FilePathOriginal, mIvHead);
            uploadUserPic(FilePathOriginal);
        });
    }

    @Override
    public void onError(String s) {
        LogHelper.e(TAG, "reason:" + s);
    }

    private void uploadUserPic(String mLocalPath) {
        showWaitingProgress();
        MediaItem mediaItem = new MediaItem();
        mediaItem.mLocalPath = mLocalPath;
        File file = mediaItem.getFile();
        // The MIME type comes from MediaItem.getFileType for the picked file.
        RequestBody requestBody = RequestBody.create(MediaType.parse(mediaItem.getFileType()), file);
        // Sends the file in a multipart form field named "file", keeping the file's own name.
        MultipartBody.Part filedBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // flatMap makes the token request finish first; its mData is stored in
        // BaseConstant.SUBMIT_TOKEN before updateIcon is issued.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0).flatMap(
                entity -> {
                    BaseConstant.SUBMIT_TOKEN = entity.mData.toString();
                    return RetrofitClient.get().getService(UserService.class).updateIcon(filedBody);
                }), resBaseEntity -> {
            dismissProgress();
            // Assumes the updateIcon response is a LoginBean; any other type throws
            // ClassCastException here.
            LoginBean loginBean = (LoginBean) resBaseEntity;
            ActivityUIHelper.toast("修改成功", getContext());
            mDbUser.setIcons(loginBean.userInfo.icons);
            // Saving the new icon path lets later reads of the stored user return it.
            DBOperator.getInstance(getContext()).getUserDao().update(mDbUser);
            // Posts a CommonEvent with code 5 on the bus for subscribers elsewhere in the app.
            EventBus.getDefault().post(new CommonEvent(5));
        }, this::defaultRetrofitErrorHandle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ChooserType.REQUEST_BROWSER_PICTURE) {
            // When this instance has no manager, a new one is built, given the listener and
            // reinitialized with mMediaPath before the result is submitted.
            if (mImageChooseManager == null) {
                mImageChooseManager = new ImageChooserManager(this, requestCode, false);
                mImageChooseManager.setImageChooserListener(this);
                mImageChooseManager.reinitialize(mMediaPath);
            }
            mImageChooseManager.submit(requestCode, data);
        }
    }
}
