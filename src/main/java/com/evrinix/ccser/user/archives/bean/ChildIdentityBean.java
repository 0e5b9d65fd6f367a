/*
 * Pairs a status flag with a nested InsuranceBean. Both are filled by Gson and carried between
 * components as a Parcelable: the boolean travels as one byte and the insurance object as a nested
 * Parcelable, and they are read back in the same order.
 */
package com.evrinix.ccser.user.archives.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 儿童证件
 */

public class ChildIdentityBean implements Parcelable {

    @SerializedName("status")
    public boolean status;
    @SerializedName("insurance")
    public InsuranceBean insurance;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as a byte, 1 for true and 0 for false. The constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.insurance, flags);
    }

    public ChildIdentityBean() {
    }

    protected ChildIdentityBean(Parcel in) {
        this.status = in.readByte() != 0;
        // readParcelable needs InsuranceBean's class loader to resolve the class name that
        // writeParcelable stored.
        this.insurance = in.readParcelable(InsuranceBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChildIdentityBean> CREATOR = new Parcelable.Creator<ChildIdentityBean>() {
        @Override
        public ChildIdentityBean createFromParcel(Parcel source) {
            return new ChildIdentityBean(source);
        }

        @Override
        public ChildIdentityBean[] newArray(int size) {
            return new ChildIdentityBean[size];
        }
    };
}
