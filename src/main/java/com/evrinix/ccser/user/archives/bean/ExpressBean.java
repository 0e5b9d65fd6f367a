/*
 * Carries a shipment's bill code, operation type and its list of TraceListBean steps, filled from
 * JSON and passed as a Parcelable. The list is written with writeList and rebuilt into a new
 * ArrayList, and each element is restored through TraceListBean's own parcel code.
 */
package com.evrinix.ccser.user.archives.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 查看物流bean
 */

public class ExpressBean implements Parcelable {

    @SerializedName("billCode")
    public String billCode;
    @SerializedName("optType")
    public String optType;
    /**
     * Gson fills this from the traceList array and keeps the array's order. It stays null when the
     * key is absent from the JSON.
     */
    @SerializedName("traceList")
    public ArrayList<TraceListBean> TraceListBean;

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billCode);
        dest.writeString(this.optType);
        dest.writeList(this.TraceListBean);
    }

    public ExpressBean() {
    }

    protected ExpressBean(Parcel in) {
        this.billCode = in.readString();
        this.optType = in.readString();
        this.TraceListBean = new ArrayList<com.evrinix.ccser.user.archives.bean.TraceListBean>();
        // readList appends the stored elements to the list just created, so the restored list
        // keeps the written order.
        in.readList(this.TraceListBean, com.evrinix.ccser.user.archives.bean.TraceListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ExpressBean> CREATOR = new Parcelable.Creator<ExpressBean>() {
        @Override
        public ExpressBean createFromParcel(Parcel source) {
            return new ExpressBean(source);
        }

        @Override
        public ExpressBean[] newArray(int size) {
            return new ExpressBean[size];
        }
    };
}
