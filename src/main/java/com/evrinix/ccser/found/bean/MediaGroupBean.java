/*
 * Holds two lists of GroupBean, one under memberGroup and one under defaultGroup, mapped from JSON
 * by Gson and nested inside FollowBean's Parcel.
 */
package com.evrinix.ccser.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.user.bean.GroupBean;

import java.util.ArrayList;

public class MediaGroupBean implements Parcelable {
    @SerializedName("memberGroup")
    public ArrayList<GroupBean> memberGroup;
    @SerializedName("defaultGroup")
    public ArrayList<GroupBean> defaultGroup;

    public MediaGroupBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists have the same element type, so only their order tells them apart in the
        // Parcel, and the constructor must read memberGroup first.
        dest.writeTypedList(this.memberGroup);
        dest.writeTypedList(this.defaultGroup);
    }

    protected MediaGroupBean(Parcel in) {
        // Either list comes back null if it was null when written.
        this.memberGroup = in.createTypedArrayList(GroupBean.CREATOR);
        this.defaultGroup = in.createTypedArrayList(GroupBean.CREATOR);
    }

    public static final Creator<MediaGroupBean> CREATOR = new Creator<MediaGroupBean>() {
        @Override
        public MediaGroupBean createFromParcel(Parcel source) {
            return new MediaGroupBean(source);
        }

        @Override
        public MediaGroupBean[] newArray(int size) {
            return new MediaGroupBean[size];
        }
    };
}
