/*
 * Screenless activity that opens the camera through PictureSelector with a Glide image engine and
 * hands the photo path back to its caller in an Intent under IDCardCamera's result code and extra
 * key. It finishes after a result or a cancel; a cancel or an empty result leaves the default
 * result, RESULT_CANCELED with no data.
 */
package com.evrinix.component.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.evrinix.component.photoselector.GlideEngine;

import java.util.List;

/**
 * 无界面的中转页：打开相机拍照，把照片路径按 IDCardCamera 的约定返回
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation from saved state the camera is not launched a second time.
        if (savedInstanceState != null) {
            return;
        }
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            // Only the first photo is returned.
                            LocalMedia media = result.get(0);
                            // Prefers the real path and falls back to getPath when the real path
                            // is null or empty.
                            String path = !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
                            setResult(IDCardCamera.RESULT_CODE, new Intent().putExtra(IDCardCamera.IMAGE_PATH, path));
                        }
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }
}
