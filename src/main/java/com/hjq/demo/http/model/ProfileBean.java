/*
 * Wraps a single string read from the JSON key "value". It is Parcelable as that one string, and a
 * null value survives the round trip.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProfileBean implements Parcelable {


    @SerializedName("value")
    public String value;


    /**
     * Reads back the one string writeToParcel writes.
     */
    public ProfileBean(Parcel in) {
        value = in.readString();
    }

    public ProfileBean() {
    }


    public static final Creator<ProfileBean> CREATOR = new Creator<ProfileBean>() {
        @Override
        public ProfileBean createFromParcel(Parcel in) {
            return new ProfileBean(in);
        }

        @Override
        public ProfileBean[] newArray(int size) {
            return new ProfileBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(value);

    }
}
