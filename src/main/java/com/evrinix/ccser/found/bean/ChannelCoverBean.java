/*
 * Describes a channel cover: a list of CoverBean items plus a type, a URL and a music name, filled
 * by Gson and passed on as a Parcelable. The cover list is nested through CoverBean.CREATOR, so
 * the parcel formats of both classes must stay in step.
 */
package com.evrinix.ccser.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChannelCoverBean implements Parcelable {
    @SerializedName("listCover")
    public ArrayList<CoverBean> listCover;
    @SerializedName("type")
    public int type;
    @SerializedName("url")
    public String url;
    @SerializedName("musicName")
    public String musicName;

    /**
     * True only when type equals 4, so any other value, including the default 0, counts as not
     * video.
     */
    public boolean isVideo(){
        return type == 4;
    }

    public ChannelCoverBean() {
    }

    /**
     * Leaves musicName null until it is set elsewhere.
     */
    public ChannelCoverBean(ArrayList<CoverBean> listCover, int type, String url) {
        this.listCover = listCover;
        this.type = type;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records -1 for a null list, and createTypedArrayList in the Parcel
        // constructor turns that back into null rather than an empty list.
        dest.writeTypedList(this.listCover);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.musicName);
    }

    protected ChannelCoverBean(Parcel in) {
        this.listCover = in.createTypedArrayList(CoverBean.CREATOR);
        this.type = in.readInt();
        this.url = in.readString();
        this.musicName = in.readString();
    }

    public static final Creator<ChannelCoverBean> CREATOR = new Creator<ChannelCoverBean>() {
        @Override
        public ChannelCoverBean createFromParcel(Parcel source) {
            return new ChannelCoverBean(source);
        }

        @Override
        public ChannelCoverBean[] newArray(int size) {
            return new ChannelCoverBean[size];
        }
    };
}
