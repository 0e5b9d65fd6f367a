package com.evrinix.ccser.view.fabu;

import android.graphics.Bitmap;

/**
 * 拍照或录视频回调接口
 */
public interface JCameraLisenter {

    /**
     * 拍照
     */
    void captureSuccess(Bitmap bitmap);

    /**
     * 录像
     */
    void recordSuccess(String url, Bitmap firstFrame, long milliSecondsTime);

    /**
     * 退出
     */
    void quit();
}
