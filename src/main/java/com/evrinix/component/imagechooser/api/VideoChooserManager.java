/*
 * Drives video capture or gallery selection through PictureSelector for a fragment, using the
 * chooser type as the request code. choose starts the picker. The host passes the activity result
 * to submit, which resolves a path to an existing file. processVideo then grabs a frame, saves it
 * as a JPEG preview and reports a ChosenVideo. Errors go to the listener's onError, and cancel
 * detaches the listener so late results are dropped. type, fragment, filePathOriginal and
 * foldername come from BChooser.
 */
package com.evrinix.component.imagechooser.api;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evrinix.baselib.threadpool.ThreadManager;
import com.evrinix.component.photoselector.GlideEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 录制（292）或从相册选择（295）视频，结果在后台生成首帧预览图后以 ChosenVideo 回调
 */
public class VideoChooserManager extends BChooser {
    private VideoChooserListener listener;

    public VideoChooserManager(Fragment fragment, int type) {
        this(fragment, type, true);
    }

    public VideoChooserManager(Fragment fragment, int type, boolean shouldCreateThumbnails) {
        super(fragment, type, shouldCreateThumbnails);
    }

    public void setVideoChooserListener(VideoChooserListener listener) {
        this.listener = listener;
    }

    /**
     * 打开录像或相册，结果以 type 为 requestCode 回到 onActivityResult，再交给 submit
     *
     * @return 录像时的输出路径，相册选择时为 null
     */
    @Override
    public String choose(int maxCount) throws Exception {
        // Checked first, so a result can never arrive with no listener to receive it.
        if (listener == null) {
            throw new IllegalArgumentException("VideoChooserListener cannot be null. Forgot to set VideoChooserListener???");
        }
        checkDirectory();
        try {
            if (type == ChooserType.REQUEST_CAPTURE_VIDEO) {
                PictureSelector.create(fragment).openCamera(PictureMimeType.ofVideo())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(type);
            } else if (type == ChooserType.REQUEST_PICK_VIDEO) {
                // maxCount is clamped to at least 1, while single selection mode still returns one
                // video.
                PictureSelector.create(fragment).openGallery(PictureMimeType.ofVideo())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .maxSelectNum(Math.max(1, maxCount))
                        .isCamera(false)
                        .forResult(type);
            } else {
                // Image chooser types are rejected here.
                throw new IllegalArgumentException("Cannot choose an image in VideoChooserManager");
            }
        } catch (ActivityNotFoundException e) {
            // The original exception is replaced, so callers see only this generic message.
            throw new Exception("Activity not found");
        }
        return filePathOriginal;
    }

    @Override
    public void submit(int requestCode, Intent data) {
        // Guards against results that belong to a different request.
        if (requestCode != type) {
            onError("onActivityResult requestCode is different from the type the chooser was initialized with.");
            return;
        }
        String path = null;
        // Null data yields no media list. In that case the inherited filePathOriginal is used as
        // the fallback path, if it is set.
        List<LocalMedia> medias = data == null ? null : PictureSelector.obtainMultipleResult(data);
        if (medias != null && !medias.isEmpty()) {
            LocalMedia media = medias.get(0);
            // Prefers the picker's real path; otherwise the reported path is passed through
            // sanitizeURI.
            path = !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : sanitizeURI(media.getPath());
        } else if (!TextUtils.isEmpty(filePathOriginal)) {
            path = filePathOriginal;
        }
        // A path that does not name an existing file on disk is reported as an error, and
        // processing stops.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            onError("Video path was null");
            return;
        }
        final String videoPath = path;
        // Processing is handed to ThreadManager, with this chooser passed alongside the task.
        ThreadManager.getInstance().executeUiTask(() -> processVideo(videoPath), this);
    }

    private void processVideo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // With no time argument, the retriever picks a representative frame. A null result
            // means no frame could be read.
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                onError("Cannot read the video");
                return;
            }
            // Written to foldername when it is set, otherwise to the app cache directory, and
            // named by the current time in milliseconds.
            File preview = new File(FileUtils.getDirectory(foldername != null ? foldername : getContext().getCacheDir().getAbsolutePath()),
                    "video_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(preview)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
            }
            if (listener != null) {
                listener.onVideoChosen(new ChosenVideo(path, path, preview.getAbsolutePath()));
            }
        } catch (Exception e) {
            // Any failure, such as a bad data source or a write error, is reported with the
            // exception message, which may be null.
            onError(e.getMessage());
        } finally {
            try {
                // release runs on every path, and its own failure is swallowed so it cannot
                // replace the outcome already reported.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void onError(String reason) {
        if (listener != null) {
            listener.onError(reason);
        }
    }

    @Override
    public void cancel() {
        // Cleared before super.cancel, so callbacks from processing still in flight have no
        // listener to reach.
        listener = null;
        super.cancel();
    }
}
