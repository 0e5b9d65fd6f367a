/*
 * Holds one media entry: a url, plus videoImgUrl filled from the JSON key "thumbnail".
 * AffectionPhotoBean keeps a list of these and parcels it through writeTypedList. This class
 * writes its two strings in a fixed order.
 */
package com.evrinix.ccser.affection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FamilyResourcesBean implements Parcelable {

    @SerializedName("url")
    public String url;
    @SerializedName("thumbnail")
    public String videoImgUrl;

    public FamilyResourcesBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.videoImgUrl);
    }

    protected FamilyResourcesBean(Parcel in) {
        this.url = in.readString();
        this.videoImgUrl = in.readString();
    }

    public static final Creator<FamilyResourcesBean> CREATOR = new Creator<FamilyResourcesBean>() {
        @Override
        public FamilyResourcesBean createFromParcel(Parcel source) {
            return new FamilyResourcesBean(source);
        }

        @Override
        public FamilyResourcesBean[] newArray(int size) {
            return new FamilyResourcesBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
