/*
 * Holds one picture or video entry (paths, size, time, position and type) and carries it between
 * screens as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together. The cached File is not parcelled:
 * getFile builds it lazily from path, and setPath clears it so the cache always follows the
 * current path.
 */
package com.evrinix.component.photoselector.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * 图片（或视频，type 为 2）条目：路径、封面、水印图、尺寸与时间，可在页面间传递
 */
public class Image implements Parcelable {
    private String path;
    private String videoImgPath;
    private String waterMarkImgPath;
    private int imgWidth, imgHeight;
    private long time;
    private int position;
    private int type;
    /**
     * Built lazily from path by getFile and never written to the Parcel, so an Image received
     * through a Parcel starts with null here.
     */
    private File mFile;

    public Image() {
    }

    public Image(String path) {
        this.path = path;
    }

    public Image(String path, int imgWidth, int imgHeight) {
        this.path = path;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }

    protected Image(Parcel in) {
        path = in.readString();
        videoImgPath = in.readString();
        waterMarkImgPath = in.readString();
        imgWidth = in.readInt();
        imgHeight = in.readInt();
        time = in.readLong();
        position = in.readInt();
        type = in.readInt();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(videoImgPath);
        dest.writeString(waterMarkImgPath);
        dest.writeInt(imgWidth);
        dest.writeInt(imgHeight);
        dest.writeLong(time);
        dest.writeInt(position);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 首次调用时由 path 生成并缓存
     */
    public File getFile() {
        if (mFile == null) {
            // With a null path, for example an Image made with the no-argument constructor, the
            // File constructor throws NullPointerException here.
            mFile = new File(path);
        }
        return mFile;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        // Clearing the cached File makes the next getFile rebuild it from the new path instead of
        // returning the old file.
        mFile = null;
    }

    public String getVideoImgPath() {
        return videoImgPath;
    }

    public String getWaterMarkImgPath() {
        return waterMarkImgPath;
    }

    public void setWaterMarkImgPath(String waterMarkImgPath) {
        this.waterMarkImgPath = waterMarkImgPath;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }
}
