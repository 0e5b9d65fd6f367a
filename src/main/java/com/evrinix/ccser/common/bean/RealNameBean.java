/*
 * Holds a single boolean status from the JSON key "status" and parcels it for passing between
 * Android components.
 */
package com.evrinix.ccser.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RealNameBean implements Parcelable {

    /**
     * status : true
     */

    @SerializedName("status")
    public boolean status;

    public RealNameBean() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as one byte, 1 for true and 0 for false, and the Parcel constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    protected RealNameBean(Parcel in) {
        this.status = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RealNameBean> CREATOR = new Parcelable.Creator<RealNameBean>() {
        @Override
        public RealNameBean createFromParcel(Parcel source) {
            return new RealNameBean(source);
        }

        @Override
        public RealNameBean[] newArray(int size) {
            return new RealNameBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
