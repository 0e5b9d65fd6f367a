/*
 * Opens the system camera to record a photo or a video into a new file under the public
 * DCIM/Camera folder, then reports the outcome to a ResultCallback. start creates the target file,
 * passes it and the video flag to this activity, and maps the result code: OK with an existing
 * file is success, -2 is an error with a message from the ERROR_KEY extra, and anything else is a
 * cancel. initData checks that a camera app exists and that permissions are granted, then gives
 * the file to the camera as its output URI. finishWithResult scans the file into the media store
 * after a success and passes the camera's code back.
 */
package com.hjq.demo.ui.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.common.base.CoreActivity;
import app.common.demo.aop.Permission;
import app.common.demo.aop.Permissions;
import app.common.demo.base.BaseActivity;
import app.config.AppConfig;

import com.hjq.permissions.XXPermissions;

import com.evrinix.ccser.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *    desc   : 系统相机拍摄工具类
 */
public final class CameraActivity extends BaseActivity {

    /** 传递文件的标识 */
    public static final String FILE_KEY = "file";
    /** 是否录制视频 */
    public static final String VIDEO_KEY = "video";
    /** 错误信息 */
    public static final String ERROR_KEY = "error";

    @Permission
    @Permissions({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"})
    public static void start(CoreActivity activity, boolean video, ResultCallback callback) {
        // The file is created before launch so that the result lambda can check whether it exists.
        File file = createOutputFile(video);
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(FILE_KEY, file);
        intent.putExtra(VIDEO_KEY, video);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            // With no callback the result is dropped.
            if (callback == null) {
                return;
            }

            switch (resultCode) {
                case RESULT_OK:
                    // 判断这个文件是否存在
                    if (file.isFile()) {
                        callback.onSuccess(file);
                    } else {
                        callback.onCancel();
                    }
                    break;
                // -2 is the error code this activity sets in initData.
                case -2:
                    // Falls back to common_unknown_error when no message came back.
                    String error = data == null ? null : data.getStringExtra(ERROR_KEY);
                    if (error == null) {
                        error = activity.getString(R.string.common_unknown_error);
                    }
                    callback.onError(error);
                    break;
                case RESULT_CANCELED:
                default:
                    callback.onCancel();
                    break;
            }
        });
    }

    /**
     * 拍照
     */
    public static void startImageCapture(CoreActivity activity, ResultCallback callback) {
        start(activity, false, callback);
    }

    /**
     * 创建一个文件
     *
     * @param isVideo       是否为视频
     */
    private static File createOutputFile(boolean isVideo) {
        String fileType;
        if (isVideo) {
            fileType = "VID";
        } else {
            fileType = "IMG";
        }

        // 输出到系统默认的相册目录中
        // 文件的命名格式为：IMG_yyyyMMdd_HHmmss.jpg、VID_yyyyMMdd_HHmmss.mp4
        File albumFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // If DCIM/Camera is missing and cannot be created, the file goes to the root of external
        // storage instead.
        if (!albumFile.exists() || !albumFile.isDirectory()) {
            if (!albumFile.mkdirs()) {
                albumFile = Environment.getExternalStorageDirectory();
            }
        }
        // Names the file from the type prefix plus a timestamp, for example IMG_ followed by the
        // yyyyMMdd_HHmmss time and .jpg, so two captures in the same second get the same name.
        return new File(albumFile, fileType + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date()) + (isVideo ? ".mp4" : ".jpg"));
    }

    @Override
    public int getLayoutId() {
        // No layout: this activity only hosts the camera intent.
        return 0;
    }

    @Override
    public void initView() {}

    @Override
    public void initData() {
        // 创建拍照意图
        Intent intent = new Intent();
        if (getBoolean(VIDEO_KEY)) {
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        } else {
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // Fails with -2 if no app handles the capture intent or any of the three permissions is
        // missing.
        if (intent.resolveActivity(getPackageManager()) == null || !XXPermissions.isGranted(this, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)) {
            // 相机初始化失败
            setResult(-2, new Intent().putExtra(ERROR_KEY, getString(R.string.camera_launch_fail)));
            finish();
            return;
        }

        // Reads back the file that start put into the intent.
        File file = (File) getSerializable(FILE_KEY);
        if (file == null) {
            setResult(-2, new Intent().putExtra(ERROR_KEY, getString(R.string.camera_image_error)));
            finish();
            return;
        }

        Uri fileUri;
        // From Android N a file URI cannot be shared with another app, so a content URI from this
        // package's .provider FileProvider is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this, AppConfig.getPackageName() + ".provider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }

        // Lets the camera app write to the granted URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // 指定图片的输出地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, (resultCode, data) -> finishWithResult(file, resultCode, data));
    }

    /**
     * 结束当前界面并返回拍照结果
     */
    private void finishWithResult(File file, int resultCode, Intent data) {

        // Only a successful capture is scanned so that it appears in media queries.
        if (resultCode == RESULT_OK) {
            // 更新媒体库
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getPath()}, null, null);
        }

        // Passes back only the camera's code; start then checks the file itself.
        setResult(resultCode);
        finish();
    }

    public interface ResultCallback {

        /**
         * 成功回调
         */
        void onSuccess(File file);

        /**
         * 失败回调
         */
        void onError(String error);

        /**
         * 取消回调
         */
        void onCancel();
    }
}
