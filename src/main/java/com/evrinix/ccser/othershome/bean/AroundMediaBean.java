/*
 * Holds one item of a nearby-people media feed, filled from JSON through the @SerializedName keys
 * and passed between Android components as a Parcelable. The Parcel constructor reads the six
 * fields in exactly the order writeToParcel writes them, so both must change together.
 */
package com.evrinix.ccser.othershome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 附近的人Bean
 */
public class AroundMediaBean implements Parcelable {

    @SerializedName("publishTime")
    public String publishTime;  //发布时间
    @SerializedName("content")
    public String content;      //内容
    @SerializedName("nickName")
    public String nickName;     //昵称
    @SerializedName("type")
    public String type;         //媒体类型
    @SerializedName("url")
    public String url; //图片/音频播放地址
    @SerializedName("wmid")
    public int wmid;            // 动态id

    public AroundMediaBean() {

    }

    /**
     * Rebuilds an instance from a Parcel; a null string written for any text field reads back as
     * null.
     */
    protected AroundMediaBean(Parcel in) {
        publishTime = in.readString();
        content = in.readString();
        nickName = in.readString();
        type = in.readString();
        url = in.readString();
        wmid = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(publishTime);
        dest.writeString(content);
        dest.writeString(nickName);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeInt(wmid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to unparcel the class; newArray only allocates a
     * null-filled array.
     */
    public static final Creator<AroundMediaBean> CREATOR = new Creator<AroundMediaBean>() {
        @Override
        public AroundMediaBean createFromParcel(Parcel in) {
            return new AroundMediaBean(in);
        }

        @Override
        public AroundMediaBean[] newArray(int size) {
            return new AroundMediaBean[size];
        }
    };
}
