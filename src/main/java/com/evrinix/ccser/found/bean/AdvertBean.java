/*
 * Holds one advertisement record that Gson fills from the JSON keys named in the SerializedName
 * annotations, and that Android can pass between components as a Parcelable. writeToParcel writes
 * all fourteen fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. Both lists must therefore change together. CREATOR is the entry point the platform uses
 * to rebuild instances and arrays.
 */
package com.evrinix.ccser.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdvertBean implements Parcelable {

    @SerializedName("advertisingId")
    public int advertisingId;// 广告id
    @SerializedName("enterpriseLogo")
    public String enterpriseLogo;
    @SerializedName("enterpriseName")
    public String enterpriseName;
    @SerializedName("isAdvertising")
    public boolean isAdvertising;
    @SerializedName("resourcesUrl")
    public String resourcesUrl;
    @SerializedName("thumbnail")
    public String thumbnail;// 图片或者 视频的缩略图
    @SerializedName("shufflingPosition")
    public String shufflingPosition;// 轮播位置
    @SerializedName("slogan")
    public String slogan;
    @SerializedName("style")
    public int style;// 0 全屏   1 角标
    /**
     * The JSON key advertisingType fills AdType, because Gson matches on the annotation value
     * rather than the field name.
     */
    @SerializedName("advertisingType")
    public int AdType;
    @SerializedName("url")
    public String AdUrl;// 地址

    @SerializedName("urlName")
    public String urlName;
    @SerializedName("frequency")
    public int frequency;// 广告展示频率
    @SerializedName("memberStartCount")
    public int memberStartCount;

    /**
     * Only style 0 counts as full screen, so 1 or any other value returns false; a JSON reply
     * without a style key leaves the int at 0 and also reads as full screen.
     */
    public boolean isFullScreen() {
        return style == 0;
    }

    /**
     * Public no-arg constructor, so Gson can build an instance before setting fields from JSON.
     */
    public AdvertBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.advertisingId);
        dest.writeString(this.enterpriseLogo);
        dest.writeString(this.enterpriseName);
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isAdvertising ? (byte) 1 : (byte) 0);
        dest.writeString(this.resourcesUrl);
        dest.writeString(this.thumbnail);
        dest.writeString(this.shufflingPosition);
        dest.writeString(this.slogan);
        dest.writeInt(this.style);
        dest.writeInt(this.AdType);
        dest.writeString(this.AdUrl);
        dest.writeString(this.urlName);
        dest.writeInt(this.frequency);
        dest.writeInt(this.memberStartCount);
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two reads would shift every later
     * value into the wrong field.
     */
    protected AdvertBean(Parcel in) {
        this.advertisingId = in.readInt();
        this.enterpriseLogo = in.readString();
        this.enterpriseName = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.isAdvertising = in.readByte() != 0;
        this.resourcesUrl = in.readString();
        this.thumbnail = in.readString();
        this.shufflingPosition = in.readString();
        this.slogan = in.readString();
        this.style = in.readInt();
        this.AdType = in.readInt();
        this.AdUrl = in.readString();
        this.urlName = in.readString();
        this.frequency = in.readInt();
        this.memberStartCount = in.readInt();
    }

    public static final Creator<AdvertBean> CREATOR = new Creator<AdvertBean>() {
        @Override
        public AdvertBean createFromParcel(Parcel source) {
            return new AdvertBean(source);
        }

        @Override
        public AdvertBean[] newArray(int size) {
            return new AdvertBean[size];
        }
    };
}
