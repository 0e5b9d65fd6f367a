/*
 * Carries a boolean status and an integer type read from the JSON keys "status" and "type", and
 * parcels them for transfer between Android components.
 */
package com.evrinix.ccser.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MemberRealNameStatusBean implements Parcelable {


    /**
     * status : false
     * type : 0
     */

    @SerializedName("status")
    public boolean status;
    @SerializedName("type")
    public int type;

    public MemberRealNameStatusBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status is stored as one byte, 1 for true and 0 for false, and the Parcel constructor
        // turns any non-zero byte back into true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    protected MemberRealNameStatusBean(Parcel in) {
        this.status = in.readByte() != 0;
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<MemberRealNameStatusBean> CREATOR = new Parcelable.Creator<MemberRealNameStatusBean>() {
        @Override
        public MemberRealNameStatusBean createFromParcel(Parcel source) {
            return new MemberRealNameStatusBean(source);
        }

        @Override
        public MemberRealNameStatusBean[] newArray(int size) {
            return new MemberRealNameStatusBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
