/*
 * Describes one local media item: a path, optional video-thumbnail and watermark paths, width and
 * height, a timestamp, a name, list and selection positions, a checked flag and an int type. Each
 * constructor fills a different subset and leaves the rest at defaults (null, 0, false). getFile
 * lazily builds a File from path and caches it, and the cached File is parceled as a Serializable
 * alongside the other fields.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class Image implements Parcelable {

    private String path;
    private int imgWidth, imgHeight;
    private String videoImgPath;
    private String waterMarkImgPath;
    private long time;
    private String name;
    /**
     * Holds getFile's cached File. It is null until getFile first runs, or until a non-null File
     * is read back from a parcel.
     */
    private File mFile;
    private int position;
    private boolean isChecked;
    private int selectPosition;
    private int type;

    public Image() {

    }

    /**
     * The read order is three strings, two ints, a long, a string, an int, a byte for isChecked,
     * an int, the serialized File, and then type. It must match writeToParcel exactly.
     */
    public Image(Parcel in) {
        path = in.readString();
        videoImgPath = in.readString();
        waterMarkImgPath = in.readString();
        imgWidth = in.readInt();
        imgHeight = in.readInt();
        time = in.readLong();
        name = in.readString();
        position = in.readInt();
        // writeToParcel writes 1 or 0, and any non-zero byte reads back as true.
        isChecked = in.readByte() != 0;
        selectPosition = in.readInt();
        // A File that was null when written comes back as null, so getFile will still build it
        // lazily after unparceling.
        mFile = (File) in.readSerializable();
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

    /**
     * Builds an item with only its path set; each constructor below sets path plus one further
     * group of fields.
     */
    public Image(String path) {
        this.path = path;
    }

    public Image(String path, long time, String name) {
        this.path = path;
        this.time = time;
        this.name = name;
    }

    public Image(String path, String videoImgPath, int type) {
        this.path = path;
        this.videoImgPath = videoImgPath;
        this.type = type;
    }

    public Image(String path, int imgWidth, int imgHeight) {
        this.path = path;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideoImgPath(String videoImgPath) {
        this.videoImgPath = videoImgPath;
    }

    public void setWaterMarkImgPath(String waterMarkImgPath) {
        this.waterMarkImgPath = waterMarkImgPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The first call creates a File from path and caches it, so a later setPath does not change
     * the returned File. path must be non-null at that first call, because new File((String) null)
     * throws NullPointerException.
     */
    public File getFile() {
        if (mFile == null)
            mFile = new File(path);
        return mFile;
    }


    /**
     * 获取 MIME 类型，固定返回通配类型
     */
    public String getMimeType() {
        return "*/*";
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public long getTime() {
        return time;
    }

    /**
     * Prints only time, so two items with different paths but equal times print the same.
     */
    @Override
    public String toString() {
        return "Image{" +
                "time=" + time +
                '}';
    }

    public int getType() {
        return type;
    }

    public String getVideoImgPath() {
        return videoImgPath;
    }

    public String getWaterMarkImgPath() {
        return waterMarkImgPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(videoImgPath);
        dest.writeString(waterMarkImgPath);
        dest.writeInt(imgWidth);
        dest.writeInt(imgHeight);
        dest.writeLong(time);
        dest.writeString(name);
        dest.writeInt(position);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(selectPosition);
        // The File goes through Java serialization between selectPosition and type, which is the
        // slot the constructor reads it from.
        dest.writeSerializable(mFile);
        dest.writeInt(type);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
