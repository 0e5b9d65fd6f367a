/*
 * Holds one carousel entry, made of an image URL and a location string, filled by Gson from
 * "img_url" and "location" and parceled for transfer between components.
 */
package com.evrinix.ccser.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImgCarouselBean implements Parcelable {
    /**
     * img_url : string
     * location : string
     */
    @SerializedName("img_url")
    public String img_url;
    @SerializedName("location")
    public String location;
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads img_url first and location second, and because both are
        // strings, changing the order here without changing it there would silently swap the two
        // values.
        dest.writeString(this.img_url);
        dest.writeString(this.location);
    }
    public ImgCarouselBean() {
    }
    protected ImgCarouselBean(Parcel in) {
        this.img_url = in.readString();
        this.location = in.readString();
    }
    public static final Parcelable.Creator<ImgCarouselBean> CREATOR = new Parcelable.Creator<ImgCarouselBean>() {
        @Override
        public ImgCarouselBean createFromParcel(Parcel source) {
            return new ImgCarouselBean(source);
        }
        @Override
        public ImgCarouselBean[] newArray(int size) {
            return new ImgCarouselBean[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
}
