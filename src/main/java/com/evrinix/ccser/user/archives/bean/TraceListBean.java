/*
 * Holds one step of a shipment's trace as six strings (bill code, description, next and operating
 * site, time and operation type), filled from JSON. ExpressBean keeps a list of these and parcels
 * it with writeList, which writes each element through this class's writeToParcel and later uses
 * CREATOR to restore it.
 */
package com.evrinix.ccser.user.archives.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 查看物流bean
 */

public class TraceListBean implements Parcelable {
    @SerializedName("billCode")
    public String billCode;
    @SerializedName("desc")
    public String desc;
    @SerializedName("nextSite")
    public String nextSite;
    @SerializedName("operateSite")
    public String operateSite;
    @SerializedName("optTime")
    public String optTime;
    @SerializedName("optType")
    public String optType;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings are written in declaration order. The constructor must read them back in the same
     * order, because the Parcel keeps no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billCode);
        dest.writeString(this.desc);
        dest.writeString(this.nextSite);
        dest.writeString(this.operateSite);
        dest.writeString(this.optTime);
        dest.writeString(this.optType);
    }

    public TraceListBean() {
    }

    /**
     * All six fields are strings, so reading them out of order would not throw. It would silently
     * put, for example, the operating site into nextSite.
     */
    protected TraceListBean(Parcel in) {
        this.billCode = in.readString();
        this.desc = in.readString();
        this.nextSite = in.readString();
        this.operateSite = in.readString();
        this.optTime = in.readString();
        this.optType = in.readString();
    }

    public static final Parcelable.Creator<TraceListBean> CREATOR = new Parcelable.Creator<TraceListBean>() {
        @Override
        public TraceListBean createFromParcel(Parcel source) {
            return new TraceListBean(source);
        }

        @Override
        public TraceListBean[] newArray(int size) {
            return new TraceListBean[size];
        }
    };
}
