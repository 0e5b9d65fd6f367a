/*
 * RecommendList wraps the JSON "recommend" array of RecommendBean items and parcels it as a single
 * typed list.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecommendList implements Parcelable{
    @SerializedName("recommend")
    public ArrayList<RecommendBean> recommend;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written with a -1 length and comes back as null, so no null check is
        // needed on either side.
        dest.writeTypedList(this.recommend);
    }

    public RecommendList() {
    }

    protected RecommendList(Parcel in) {
        this.recommend = in.createTypedArrayList(RecommendBean.CREATOR);
    }

    public static final Creator<RecommendList> CREATOR = new Creator<RecommendList>() {
        @Override
        public RecommendList createFromParcel(Parcel source) {
            return new RecommendList(source);
        }

        @Override
        public RecommendList[] newArray(int size) {
            return new RecommendList[size];
        }
    };
}
