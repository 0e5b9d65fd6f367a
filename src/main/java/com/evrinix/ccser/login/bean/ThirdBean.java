/*
 * Pairs a thirdName string with an integer type taken from JSON, and parcels them as a string
 * followed by an int. The Parcel constructor reads them back in the same order.
 */
package com.evrinix.ccser.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdBean implements Parcelable {

    @SerializedName("thirdName")
    public String thirdName;
    @SerializedName("type")
    public int type;

    public static final Creator<ThirdBean> CREATOR = new Creator<ThirdBean>() {
        @Override
        public ThirdBean createFromParcel(Parcel in) {
            return new ThirdBean(in);
        }

        @Override
        public ThirdBean[] newArray(int size) {
            return new ThirdBean[size];
        }
    };

    public ThirdBean() {
    }

    /**
     * Writes by position with no field tags, so any new field must be added at the same position
     * in both this method and the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thirdName);
        dest.writeInt(this.type);
    }

    protected ThirdBean(Parcel in) {
        this.thirdName = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
