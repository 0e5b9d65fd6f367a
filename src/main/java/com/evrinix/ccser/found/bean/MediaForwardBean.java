/*
 * Describes a forwarded media post: a remark, ids, a status, content and a list of MediaResBean
 * resources, parsed by Gson and passed in Parcels. writeToParcel and the Parcel constructor share
 * one fixed order of seven values.
 */
package com.evrinix.ccser.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.media.bean.MediaResBean;

import java.util.ArrayList;

public class MediaForwardBean implements Parcelable {
    @SerializedName("remark")
    public String remark;
    @SerializedName("id")
    public int id;
    @SerializedName("mediaResources")
    public ArrayList<MediaResBean> mediaResources;
    /**
     * mid is a long here, so it is written with writeLong and read with readLong. Using the int
     * calls would desynchronise every later field.
     */
    @SerializedName("mid")
    public long mid;
    @SerializedName("status")
    public int status;
    @SerializedName("mediaId")
    public int mediaId;
    @SerializedName("content")
    public String content;

    public MediaForwardBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.remark);
        dest.writeInt(this.id);
        // A null resource list is written as -1 and comes back null, not empty, from
        // createTypedArrayList.
        dest.writeTypedList(this.mediaResources);
        dest.writeLong(this.mid);
        dest.writeInt(this.status);
        dest.writeInt(this.mediaId);
        dest.writeString(this.content);
    }

    /**
     * Read order is string, int, list, long, int, int, string, the same as the write order.
     */
    protected MediaForwardBean(Parcel in) {
        this.remark = in.readString();
        this.id = in.readInt();
        this.mediaResources = in.createTypedArrayList(MediaResBean.CREATOR);
        this.mid = in.readLong();
        this.status = in.readInt();
        this.mediaId = in.readInt();
        this.content = in.readString();
    }

    public static final Creator<MediaForwardBean> CREATOR = new Creator<MediaForwardBean>() {
        @Override
        public MediaForwardBean createFromParcel(Parcel source) {
            return new MediaForwardBean(source);
        }

        @Override
        public MediaForwardBean[] newArray(int size) {
            return new MediaForwardBean[size];
        }
    };
}
