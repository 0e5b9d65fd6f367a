/*
 * Holds the single playURL string read from JSON through Gson, and lets it travel through a Parcel
 * by writing and reading that one string.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AliVideoInfo implements Parcelable {

    @SerializedName("playURL")
    public String playURL;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playURL);
    }

    public AliVideoInfo() {
    }

    /**
     * Reads back the one string written by writeToParcel; a null playURL stays null.
     */
    protected AliVideoInfo(Parcel in) {
        this.playURL = in.readString();
    }

    /**
     * Android rebuilds this type from a Parcel through this public static CREATOR field.
     */
    public static final Creator<AliVideoInfo> CREATOR = new Creator<AliVideoInfo>() {
        @Override
        public AliVideoInfo createFromParcel(Parcel source) {
            return new AliVideoInfo(source);
        }

        @Override
        public AliVideoInfo[] newArray(int size) {
            return new AliVideoInfo[size];
        }
    };
}
