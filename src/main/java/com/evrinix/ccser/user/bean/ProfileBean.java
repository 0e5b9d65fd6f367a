/*
 * Wraps a single string value from JSON, such as an account or hotline text per the sample, and
 * parcels it as one string.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProfileBean implements Parcelable {
    /**
     * value : ccser账号、热线电话
     */

    @SerializedName("value")
    public String value;

    /**
     * The empty constructor lets Gson and callers build an instance before value is set.
     */
    public ProfileBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    /**
     * Reads the one string writeToParcel wrote. A null value comes back as null.
     */
    protected ProfileBean(Parcel in) {
        this.value = in.readString();
    }

    public static final Parcelable.Creator<ProfileBean> CREATOR = new Parcelable.Creator<ProfileBean>() {
        @Override
        public ProfileBean createFromParcel(Parcel source) {
            return new ProfileBean(source);
        }

        @Override
        public ProfileBean[] newArray(int size) {
            return new ProfileBean[size];
        }
    };
}
