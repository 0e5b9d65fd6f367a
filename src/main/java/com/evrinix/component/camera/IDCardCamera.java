/*
 * Launcher that starts CameraActivity for a result from a Fragment and reads the returned image
 * path back out of the result Intent.
 */
package com.evrinix.component.camera;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * 拍摄证件照：结果以 resultCode 17 返回，图片路径用 getImagePath 读取
 */
public class IDCardCamera {
    /**
     * 0x11 is 17 in decimal; callers compare resultCode against this value, not RESULT_OK.
     */
    public static final int RESULT_CODE = 0x11;
    public static final String IMAGE_PATH = "image_path";

    private final Fragment mFragment;

    private IDCardCamera(Fragment fragment) {
        mFragment = fragment;
    }

    public static IDCardCamera create(Fragment fragment) {
        return new IDCardCamera(fragment);
    }

    /**
     * @param requestCode 回到 onActivityResult 的请求码（如正面 1、反面 2）
     */
    public void openCamera(int requestCode) {
        mFragment.startActivityForResult(new Intent(mFragment.getContext(), CameraActivity.class), requestCode);
    }

    public static String getImagePath(Intent data) {
        // Null data, as after a cancel, gives null.
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
