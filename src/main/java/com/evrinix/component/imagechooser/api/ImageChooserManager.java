/*
 * Opens the PictureSelector gallery for images and passes the chosen paths to an
 * ImageProcessorRunnable run through ThreadManager, relaying each processed image or error to the
 * registered ImageChooserListener. REQUEST_PICK_PICTURE opens a multi-select gallery with a
 * camera, whose result comes back through callbackListener. That listener wraps the list in an
 * Intent and calls submit itself. REQUEST_BROWSER_PICTURE opens a single-pick circular crop whose
 * result returns as an activity result with request code type, so the host must forward it to
 * submit. setImageChooserListener must be called before choose, and cancel clears the listener so
 * later callbacks are dropped.
 */
package com.evrinix.component.imagechooser.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.threadpool.ThreadManager;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.component.base.BaseActivity;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.imagechooser.threads.ImageProcessorListener;
import com.evrinix.component.imagechooser.threads.ImageProcessorRunnable;
import com.evrinix.component.photoselector.CloseEvent;
import com.evrinix.component.photoselector.GlideEngine;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImageChooserManager extends BChooser implements ImageProcessorListener {

    private static final String TAG = "ImageChooserManager";
    /**
     * Null until set; choose throws while it is null, and the callbacks below skip delivery while
     * it is null.
     */
    private ImageChooserListener listener;
    /**
     * Set only by the BaseActivity constructor; when non-null, choosePicture(int) and
     * callbackListener use it in preference to mFragment.
     */
    private BaseActivity mActivity;
    private BaseFragment mFragment;

    /**
     * Stays true until a non-empty result arrives; onCancel posts a CloseEvent only while it is
     * true.
     */
    private boolean isClose = true;

    /**
     * This constructor and the next leave mActivity and mFragment null.
     */
    public ImageChooserManager(Activity activity, int type, boolean shouldCreateThumbnails) {
        super(activity, type, shouldCreateThumbnails);
    }

    public ImageChooserManager(Fragment fragment, int type, boolean shouldCreateThumbnails) {
        super(fragment, type, shouldCreateThumbnails);
    }

    /**
     * This constructor and the next always enable thumbnails.
     */
    public ImageChooserManager(BaseActivity activity, int type) {
        super(activity, type, true);
        this.mActivity = activity;
    }

    public ImageChooserManager(BaseFragment fragment, int type) {
        super(fragment, type, true);
        this.mFragment = fragment;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    /**
     * Choose an image in the local storage
     *
     * @return always null
     * @throws Exception this can throw an Exception either BChooser directory could not
     *                   be created or no Activity was found that could handle the intent
     */
    @Override
    public String choose(int maxCount) throws Exception {
        // Checked before launching anything, because results would otherwise have nowhere to go.
        if (listener == null) {
            throw new IllegalArgumentException("ImageChooserListener cannot be null. Forgot to set ImageChooserListener???");
        }

        switch (type) {
            case ChooserType.REQUEST_PICK_PICTURE:
                choosePicture(maxCount);
                break;
            case ChooserType.REQUEST_BROWSER_PICTURE:
                choosePicture();
                break;
            default:
                throw new IllegalArgumentException("Cannot choose a video in ImageChooserManager");
        }

        // Results are delivered asynchronously through the listener.
        return null;
    }

    private void choosePicture() throws Exception {
        checkDirectory();
        try {
            // forResult(type) returns the selection as an activity result with request code type,
            // which the host must pass to submit.
            PictureSelector.create(mFragment)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .isCamera(false)
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .enableCrop(true)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(type);
        } catch (ActivityNotFoundException e) {
            throw new Exception("Activity not found");
        }
    }

    /**
     * Multi-select flow allowing one to maxCount images, with camera capture and preview.
     */
    private void choosePicture(int maxCount) throws Exception {
        checkDirectory();
        try {
            if (mActivity != null)
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(maxCount)
                        .isMaxSelectEnabledMask(true)
                        .minSelectNum(1)
                        .previewImage(true)
                        .isCamera(true)
                        .previewEggs(true)
                        .forResult(callbackListener);
            else
                PictureSelector.create(mFragment)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(maxCount)
                        .isMaxSelectEnabledMask(true)
                        .minSelectNum(1)
                        .previewImage(true)
                        .isCamera(true)
                        .previewEggs(true)
                        .forResult(callbackListener);
        } catch (ActivityNotFoundException e) {
            // Rethrown as a plain checked Exception, and the original cause is not attached.
            throw new Exception("Activity not found");
        }
    }

    /**
     * methods that handles the image picking intent
     *
     * @param intent The intent resulting from the image picker
     */
    @Override
    public void submit(int type, Intent intent) {
        // Rejects results whose request code is not the one this chooser was built with.
        if (type != this.type) {
            onError("onActivityResult requestCode is different from the type the chooser was initialized with.");
            return;
        }
        switch (type) {
            case ChooserType.REQUEST_PICK_PICTURE:
                processImageFromGallery(intent);
                break;
            case ChooserType.REQUEST_BROWSER_PICTURE:
                processBrowserImage(intent);
                break;
            default:
                // Other request codes are ignored silently.
                break;
        }
    }

    private void processBrowserImage(Intent intent) {
        List<LocalMedia> selectList = (List<LocalMedia>) intent.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        // Only the first selection is used, taking its cropped file path.
        String path = selectList.get(0).getCutPath();

        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);

        if(LibConfigs.isDebugLog()) LogHelper.i(TAG, "path: " + filePathOriginal);
        ImageProcessorRunnable imageProcessorRunnable = new ImageProcessorRunnable(paths, foldername, shouldCreateThumbnails);
        imageProcessorRunnable.setListener(this);
        ThreadManager.getInstance().executeUiTask(imageProcessorRunnable, this);

        //delete the cache
        mFragment.executeUITask(Observable.interval(0, 1, TimeUnit.SECONDS), time -> {
            if (time == 1) {
                FileHelper.deleteFile(path);
            }
        }, null);
    }

    private void processImageFromGallery(Intent intent) {
        if (intent != null) {
            List<LocalMedia> selectList = (List<LocalMedia>) intent.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);

            if (selectList != null && !selectList.isEmpty()) {
                if(LibConfigs.isDebugLog()) LogHelper.i(TAG, "File: " + filePathOriginal);

                ArrayList<String> paths = new ArrayList<>(selectList.size());
                for (LocalMedia localMedia : selectList) {
                    // Each gallery path goes through sanitizeURI before processing.
                    paths.add(sanitizeURI(localMedia.getPath()));
                }

                ImageProcessorRunnable imageProcessorRunnable = new ImageProcessorRunnable(paths, foldername, shouldCreateThumbnails);
                imageProcessorRunnable.setListener(this);
                // Only the gallery flow gives the runnable a Context.
                imageProcessorRunnable.setContext(getContext());
                ThreadManager.getInstance().executeUiTask(imageProcessorRunnable, this);

            } else {
                // A missing or empty selection list becomes an error callback rather than an
                // exception.
                onError("File path was null");
            }
        } else {
            onError("Image Uri was null!");
        }
    }

    @Override
    public void cancel() {
        // After this, onProcessedImage and onError reach no one.
        listener = null; // Delete reference to the listener!!!
        super.cancel();
    }

    @Override
    public void onProcessedImage(ChosenImage image, boolean finished) {
        // May be null after cancel, so delivery is skipped.
        if (listener != null) {
            listener.onImageChosen(image, finished);
        }
    }

    @Override
    public void onError(String s) {
        if (listener != null) {
            listener.onError(s);
        }
    }

    /**
     * Receives multi-select results and cancellations from PictureSelector.
     */
    OnResultCallbackListener callbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (mActivity != null) {
                // Progress is shown on whichever host this chooser was built with.
                mActivity.showWaitingProgress();
            } else {
                mFragment.showWaitingProgress();
            }
            // An empty result leaves isClose true, so a later cancel still posts CloseEvent.
            isClose = result.isEmpty();

            // putIntentResult packs the list into an Intent, so it goes through the same submit
            // path that reads EXTRA_RESULT_SELECTION.
            submit(type, PictureSelector.putIntentResult(result));
        }

        @Override
        public void onCancel() {
            // A cancel after a non-empty result does not post CloseEvent.
            if (isClose) EventBus.getDefault().post(new CloseEvent());
        }
    };
}
