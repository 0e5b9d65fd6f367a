/*
 * Holds one photo record from JSON with an id, an image path, a time string, an int type and a
 * url, and parcels these five fields. PhotoAlbumBean keeps a list of these and writes it through
 * writeList, so this class's writeToParcel and Parcel constructor also run whenever an album is
 * parcelled.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotoListBean implements Parcelable {

    /**
     * id : 1
     * imgURL : png
     * time : 2018-11-30 09:49:37
     * type : 1
     */

    @SerializedName("id")
    public int id;
    @SerializedName("imgURL")
    public String imgURL;
    @SerializedName("time")
    public String time;
    @SerializedName("type")
    public int type;
    @SerializedName("url")
    public String url;

    public PhotoListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.imgURL);
        dest.writeString(this.time);
        dest.writeInt(this.type);
        dest.writeString(this.url);
    }

    /**
     * Reads int, string, string, int, string, the exact order writeToParcel writes.
     */
    protected PhotoListBean(Parcel in) {
        this.id = in.readInt();
        this.imgURL = in.readString();
        this.time = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
    }

    public static final Creator<PhotoListBean> CREATOR = new Creator<PhotoListBean>() {
        @Override
        public PhotoListBean createFromParcel(Parcel source) {
            return new PhotoListBean(source);
        }

        @Override
        public PhotoListBean[] newArray(int size) {
            return new PhotoListBean[size];
        }
    };
}
