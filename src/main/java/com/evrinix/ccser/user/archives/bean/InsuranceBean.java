/*
 * Four string fields describing an insurance entry, filled from JSON by Gson. ChildIdentityBean
 * nests this object with writeParcelable, and the four strings go into and out of the Parcel in
 * the same fixed order.
 */
package com.evrinix.ccser.user.archives.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 儿童证件
 */

public class InsuranceBean implements Parcelable {
    @SerializedName("insuranceNumber")
    public String insuranceNumber;
    /**
     * Kept as a String, so the value is stored exactly as given, with no numeric parsing.
     */
    @SerializedName("phone")
    public String phone;
    @SerializedName("username")
    public String username;
    @SerializedName("insurance")
    public String insurance;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.insuranceNumber);
        dest.writeString(this.phone);
        dest.writeString(this.username);
        dest.writeString(this.insurance);
    }

    public InsuranceBean() {
    }

    /**
     * Reads insuranceNumber, phone, username and insurance in write order. Because all four are
     * strings, swapping two reads would not throw; it would put the values into the wrong fields.
     */
    protected InsuranceBean(Parcel in) {
        this.insuranceNumber = in.readString();
        this.phone = in.readString();
        this.username = in.readString();
        this.insurance = in.readString();
    }

    public static final Parcelable.Creator<InsuranceBean> CREATOR = new Parcelable.Creator<InsuranceBean>() {
        @Override
        public InsuranceBean createFromParcel(Parcel source) {
            return new InsuranceBean(source);
        }

        @Override
        public InsuranceBean[] newArray(int size) {
            return new InsuranceBean[size];
        }
    };
}
