/*
 * Holds one capture result built in a single constructor call; with no setters, its values stay
 * fixed once built.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 拍摄结果：type、文件路径、地址、时长与首帧 */
public class CameraBean implements Serializable {
    private int type;
    private String path;
    private String url;
    private String time;
    /**
     * Keeps the Bitmap reference it was given, not a copy, so recycling that Bitmap elsewhere also
     * affects this bean.
     */
    private android.graphics.Bitmap firstFrame;

    public CameraBean(int type, String path, String url, String time, android.graphics.Bitmap firstFrame) {
        this.type = type;
        this.path = path;
        this.url = url;
        this.time = time;
        this.firstFrame = firstFrame;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }

    public android.graphics.Bitmap getFirstFrame() {
        return firstFrame;
    }
}
