/*
 * MediaResBean is one entry of a post's mediaResources list, with its type, url, video image and
 * id, play count and status, filled by Gson from JSON. MediaBean parcels the list of these with
 * writeTypedList and rebuilds it with this class's CREATOR, so writeToParcel and the constructor
 * here must keep one order.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MediaResBean implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("plays")
    public int plays;
    @SerializedName("status")
    public int status;
    @SerializedName("time")
    public String time;
    @SerializedName("type")
    public int type;
    @SerializedName("url")
    public String url;
    @SerializedName("videoImage")
    public String videoImage;
    @SerializedName("videoId")
    public String videoId;
    /**
     * A long, unlike the int ids, so it is parceled with writeLong/readLong; switching either side
     * to int would shift every value after it.
     */
    @SerializedName("wmid")
    public long wmid;

    public MediaResBean() {
    }

    protected MediaResBean(Parcel in) {
        this.id = in.readInt();
        this.plays = in.readInt();
        this.status = in.readInt();
        this.time = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        this.videoImage = in.readString();
        this.videoId = in.readString();
        this.wmid = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.plays);
        dest.writeInt(this.status);
        dest.writeString(this.time);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.videoImage);
        dest.writeString(this.videoId);
        dest.writeLong(this.wmid);
    }

    /**
     * MediaBean uses this creator in createTypedArrayList to rebuild each item of mediaResources.
     */
    public static final Creator<MediaResBean> CREATOR = new Creator<MediaResBean>() {
        @Override
        public MediaResBean createFromParcel(Parcel source) {
            return new MediaResBean(source);
        }

        @Override
        public MediaResBean[] newArray(int size) {
            return new MediaResBean[size];
        }
    };
}
