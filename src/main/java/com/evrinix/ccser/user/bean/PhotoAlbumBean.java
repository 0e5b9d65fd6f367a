/*
 * Groups photos under one time label from JSON, holding the PhotoListBean entries in a list, and
 * parcels the list followed by the time string.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PhotoAlbumBean implements Parcelable {

    /**
     * time : 2018/11
     */

    @SerializedName("list")
    public ArrayList<PhotoListBean> list;
    @SerializedName("time")
    public String time;

    public PhotoAlbumBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each PhotoListBean through that class's own Parcelable support, so that
        // class must stay Parcelable.
        dest.writeList(this.list);
        dest.writeString(this.time);
    }

    protected PhotoAlbumBean(Parcel in) {
        // readList adds into an existing list, so one is created first, which means list is never
        // null after unparcelling. PhotoListBean's class loader lets the reader find that class.
        this.list = new ArrayList<PhotoListBean>();
        in.readList(this.list, PhotoListBean.class.getClassLoader());
        this.time = in.readString();
    }

    public static final Creator<PhotoAlbumBean> CREATOR = new Creator<PhotoAlbumBean>() {
        @Override
        public PhotoAlbumBean createFromParcel(Parcel source) {
            return new PhotoAlbumBean(source);
        }

        @Override
        public PhotoAlbumBean[] newArray(int size) {
            return new PhotoAlbumBean[size];
        }
    };
}
