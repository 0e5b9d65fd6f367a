/*
 * Holds a classify code plus the enterpriseName, realName, email and idCard strings parsed by
 * Gson, and parcels them as one int followed by four strings. Unlike its sibling beans, it
 * declares CREATOR after the constructors. That placement has no effect, because Android finds the
 * creator only by its public static name.
 */
package com.evrinix.ccser.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlatformBean implements Parcelable{

    @SerializedName("classify")
    public int classify;
    @SerializedName("enterpriseName")
    public String enterpriseName;
    @SerializedName("realName")
    public String realName;
    @SerializedName("email")
    public String email;
    @SerializedName("idCard")
    public String idCard;

    public PlatformBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.classify);
        dest.writeString(this.enterpriseName);
        dest.writeString(this.realName);
        dest.writeString(this.email);
        dest.writeString(this.idCard);
    }

    /**
     * Reads the int first and then the four strings, in the order they were written. A null string
     * that writeString wrote is read back as null, so an unset email or idCard survives the round
     * trip as null.
     */
    protected PlatformBean(Parcel in) {
        this.classify = in.readInt();
        this.enterpriseName = in.readString();
        this.realName = in.readString();
        this.email = in.readString();
        this.idCard = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR, because the Parcelable machinery looks it up by
     * that name when it unparcels.
     */
    public static final Parcelable.Creator<PlatformBean> CREATOR = new Parcelable.Creator<PlatformBean>() {
        @Override
        public PlatformBean createFromParcel(Parcel source) {
            return new PlatformBean(source);
        }

        @Override
        public PlatformBean[] newArray(int size) {
            return new PlatformBean[size];
        }
    };
}
