/*
 * Carries an exist flag and a content string parsed by Gson, and parcels them as one byte followed
 * by one string.
 */
package com.evrinix.ccser.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RegisterBean implements Parcelable {

    @SerializedName("exist")
    public boolean exist;
    @SerializedName("content")
    public String content;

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

    public RegisterBean() {
    }

    /**
     * Decodes the flag as true for any nonzero byte, matching the 1 or 0 that writeToParcel
     * writes. The flag must be read before the string.
     */
    protected RegisterBean(Parcel in) {
        exist = in.readByte() != 0;
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (exist ? 1 : 0));
        dest.writeString(content);
    }
}
