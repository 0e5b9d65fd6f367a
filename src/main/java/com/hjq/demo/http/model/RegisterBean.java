/*
 * Holds a registration check result: an exist flag and a content string, both mapped from JSON by
 * Gson. As a Parcelable it stores the flag as one byte followed by the string.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RegisterBean implements Parcelable {

    @SerializedName("exist")
    public boolean exist;
    @SerializedName("content")
    public String content;

    public RegisterBean() {
    }

    public RegisterBean(Parcel in) {
        // The byte comes first and the string second, matching writeToParcel. Any non-zero byte
        // reads as true.
        exist = in.readByte() != 0;
        content = in.readString();
    }

    public static final Creator<RegisterBean> CREATOR = new Creator<RegisterBean>() {
        @Override
        public RegisterBean createFromParcel(Parcel in) {
            return new RegisterBean(in);
        }

        @Override
        public RegisterBean[] newArray(int size) {
            return new RegisterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes 1 for true and 0 for false, then the possibly null content.
        parcel.writeByte((byte) (exist ? 1 : 0));
        parcel.writeString(content);
    }
}
