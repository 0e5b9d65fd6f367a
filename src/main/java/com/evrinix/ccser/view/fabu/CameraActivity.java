/*
 * Lets the user pick photo or video, hands the capture to whatever camera app handles the intent,
 * and reports the outcome on EventBus as a CameraBean. Every outcome goes through post, which also
 * finishes this screen. A photo is taken from the small bitmap in the result extras and saved as a
 * JPEG in the cache directory. A video is copied from the returned URI into the cache directory,
 * then probed for its duration and first frame.
 */
package com.evrinix.ccser.view.fabu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;

import com.evrinix.ccser.bean.other.CameraBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或录像（交给系统相机），结果以 CameraBean 发出：type 1 照片，2 视频（带时长秒数与首帧），3 放弃，4 没有可用的相机。
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the dialog is not shown again; a capture already under way still delivers
        // its result to onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "录像"}, (dialog, which) -> capture(which == 0
                        ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE) : new Intent(MediaStore.ACTION_VIDEO_CAPTURE),
                        which == 0 ? REQUEST_PHOTO : REQUEST_VIDEO))
                .setOnCancelListener(dialog -> post(new CameraBean(3, null, null, null, null)))
                .show();
    }

    private void capture(Intent intent, int requestCode) {
        // If no app can handle the intent, type 4 is reported instead of starting it.
        if (intent.resolveActivity(getPackageManager()) == null) {
            post(new CameraBean(4, null, null, null, null));
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or a result with no data, is treated as giving up.
        if (resultCode != RESULT_OK || data == null) {
            post(new CameraBean(3, null, null, null, null));
            return;
        }
        try {
            if (requestCode == REQUEST_PHOTO) {
                // The "data" extra holds only a small preview bitmap, not a full-size image.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    // JPEG quality is 90 out of 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                post(new CameraBean(1, file.getAbsolutePath(), null, null, null));
            } else {
                File file = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    // Copies the video in 8 KB chunks until read returns no more bytes.
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(file.getAbsolutePath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                Bitmap firstFrame = retriever.getFrameAtTime(0);
                retriever.release();
                // Duration metadata is in milliseconds and is cut down to whole seconds: 12500 ms
                // gives 12. Missing metadata gives 0.
                long seconds = duration == null ? 0 : Long.parseLong(duration) / 1000;
                // The same path is put into both path slots of the bean.
                post(new CameraBean(2, file.getAbsolutePath(), file.getAbsolutePath(), String.valueOf(seconds), firstFrame));
            }
        } catch (Exception e) {
            // Any failure while saving or probing, including missing extras or a missing bitmap,
            // is reported as giving up.
            post(new CameraBean(3, null, null, null, null));
        }
    }

    /**
     * The single exit for every outcome: it posts the event, then closes this screen.
     */
    private void post(CameraBean bean) {
        EventBus.getDefault().post(bean);
        finish();
    }
}
