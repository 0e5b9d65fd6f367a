/*
 * Describes one local file to upload, plus an optional processed image that takes its place when
 * set. getFile picks the file and getFileType guesses its MIME type from the name. The item can be
 * passed between Android components as a Parcelable or stored as Serializable.
 */
package com.evrinix.baselib.network.upload;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.net.URLConnection;

/**
 * 待上传的多媒体对象：本地路径，以及加了水印（或压缩）后的图片路径。
 */
public class MediaItem implements Parcelable, Serializable {
    public long id;
    public String mLocalPath;
    public String mWaterMarkImgPath;

    public MediaItem() {
    }

    public MediaItem(String localPath, String waterMarkImgPath) {
        mLocalPath = localPath;
        mWaterMarkImgPath = waterMarkImgPath;
    }

    /**
     * Fields are read in the order writeToParcel writes them: id, local path, watermark path.
     * Changing one side alone mixes up the values.
     */
    protected MediaItem(Parcel in) {
        id = in.readLong();
        mLocalPath = in.readString();
        mWaterMarkImgPath = in.readString();
    }

    public String getPath() {
        return mLocalPath;
    }

    public String getWaterMarkImgPath() {
        return mWaterMarkImgPath;
    }

    /**
     * 要上传的文件：有水印图时上传水印图，否则上传原文件。
     */
    public File getFile() {
        // An empty watermark path counts as none, so mLocalPath must then be set.
        return new File(TextUtils.isEmpty(mWaterMarkImgPath) ? mLocalPath : mWaterMarkImgPath);
    }

    /**
     * 按文件名猜出的 MIME 类型，猜不出时为任意类型。
     */
    public String getFileType() {
        // For example, a name ending in ".jpg" gives "image/jpeg"; an unknown extension gives null
        // here, hence the fallback.
        String type = URLConnection.guessContentTypeFromName(getFile().getName());
        return type == null ? "*/*" : type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mLocalPath);
        dest.writeString(mWaterMarkImgPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
