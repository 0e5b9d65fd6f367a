/*
 * Gson maps a collected letter's id, add time, content and time from JSON onto this bean. The bean
 * can be sent through a Parcel by writing and reading those four fields in one fixed order: int,
 * string, string, int.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CollectLetterBean implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("addTime")
    public String addTime;
    @SerializedName("content")
    public String content;
    @SerializedName("time")
    public int time;

    public CollectLetterBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reads in the private constructor follow this int, string, string, int order.
        dest.writeInt(this.id);
        dest.writeString(this.addTime);
        dest.writeString(this.content);
        dest.writeInt(this.time);
    }

    /**
     * This constructor is private, so subclasses cannot call it; only CREATOR builds instances
     * from a Parcel.
     */
    private CollectLetterBean(Parcel in) {
        this.id = in.readInt();
        this.addTime = in.readString();
        this.content = in.readString();
        this.time = in.readInt();
    }

    /**
     * Android looks up this public static field to recreate the bean and arrays of it from a
     * Parcel.
     */
    public static final Parcelable.Creator<CollectLetterBean> CREATOR = new Parcelable.Creator<CollectLetterBean>() {
        @Override
        public CollectLetterBean createFromParcel(Parcel source) {
            return new CollectLetterBean(source);
        }

        @Override
        public CollectLetterBean[] newArray(int size) {
            return new CollectLetterBean[size];
        }
    };
}
