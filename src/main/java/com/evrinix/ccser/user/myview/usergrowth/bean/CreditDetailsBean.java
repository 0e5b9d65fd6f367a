/*
 * Holds one credit or reward record (time, description and amount, all kept as strings) that Gson
 * fills from the JSON keys named in @SerializedName. Android can pass it between components as a
 * Parcelable.
 */
package com.evrinix.ccser.user.myview.usergrowth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 积分明细  奖励明细
 */
public class CreditDetailsBean implements Parcelable {

    @SerializedName("addTime")
    public String addTime;//时间
    @SerializedName("content")
    public String content;//描述
    @SerializedName("money")
    public String money;//奖励

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings go out in this order, and the Parcel constructor reads them back in
        // the same order. Changing only one side would shift each value into the wrong field.
        dest.writeString(this.addTime);
        dest.writeString(this.content);
        dest.writeString(this.money);
    }

    public CreditDetailsBean() {
    }

    protected CreditDetailsBean(Parcel in) {
        this.addTime = in.readString();
        this.content = in.readString();
        this.money = in.readString();
    }

    public static final Creator<CreditDetailsBean> CREATOR = new Creator<CreditDetailsBean>() {
        @Override
        public CreditDetailsBean createFromParcel(Parcel source) {
            return new CreditDetailsBean(source);
        }

        @Override
        public CreditDetailsBean[] newArray(int size) {
            return new CreditDetailsBean[size];
        }
    };
}
