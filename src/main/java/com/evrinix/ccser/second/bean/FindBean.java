/*
 * Holds one item that Gson fills from the JSON keys named in SerializedName, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * six fields in the same order, and CREATOR lets the platform rebuild instances from a parcel.
 */
package com.evrinix.ccser.second.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FindBean implements Parcelable {

    @SerializedName("contentOld")
    public String contentOld;
    @SerializedName("contentOriginal")
    public int contentOriginal;
    @SerializedName("content")
    public String content;
    @SerializedName("icon")
    public String icon;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public int type;

    public FindBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly, because values are read back by
        // position, not by name.
        dest.writeString(this.contentOld);
        dest.writeInt(this.contentOriginal);
        dest.writeString(this.content);
        dest.writeString(this.icon);
        dest.writeString(this.name);
        dest.writeInt(this.type);
    }

    protected FindBean(Parcel in) {
        this.contentOld = in.readString();
        this.contentOriginal = in.readInt();
        this.content = in.readString();
        this.icon = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<FindBean> CREATOR = new Parcelable.Creator<FindBean>() {
        @Override
        public FindBean createFromParcel(Parcel source) {
            return new FindBean(source);
        }

        @Override
        public FindBean[] newArray(int size) {
            return new FindBean[size];
        }
    };
}
