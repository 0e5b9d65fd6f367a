/*
 * Holds one activity entry that Gson reads from JSON through the @SerializedName keys, and
 * flattens it into an Android Parcel and back. writeToParcel and the protected Parcel constructor
 * must handle the six fields in the same order, because a Parcel carries no field names.
 */
package com.evrinix.ccser.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActivityBean implements Parcelable {

    @SerializedName("activityId")
    public int activityId;
    @SerializedName("id")
    public int id;
    @SerializedName("path")
    public String path;
    @SerializedName("type")
    public int type;
    @SerializedName("url")
    public String url;
    @SerializedName("urlName")
    public String urlName;

    /**
     * Gson and callers use this empty constructor, so fields missing from the JSON keep 0 or null.
     */
    public ActivityBean() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.activityId);
        dest.writeInt(this.id);
        dest.writeString(this.path);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.urlName);
    }

    /**
     * Reads in the order writeToParcel wrote: int, int, string, int, string, string. Swapping two
     * reads would shift every later value.
     */
    protected ActivityBean(Parcel in) {
        this.activityId = in.readInt();
        this.id = in.readInt();
        this.path = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        this.urlName = in.readString();
    }

    public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel source) {
            return new ActivityBean(source);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };
}
