/*
 * Carries a card voucher ID with integral and experience amounts as plain ints read by Gson, and
 * writes them to a Parcel so the value can travel in an Intent or Bundle.
 */
package com.evrinix.ccser.user.myview.usergrowth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 兑换
 */
public class ExchangeBean implements Parcelable {

    public ExchangeBean() {
    }

    @SerializedName("cardVoucherId")
    public int cardVoucherId;//卡卷ID
    @SerializedName("integral")
    public int integral;//积分
    @SerializedName("experience")
    public int experience;//经验值

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so the constructor must read the ints in exactly this
        // order: voucher, integral, experience.
        dest.writeInt(this.cardVoucherId);
        dest.writeInt(this.integral);
        dest.writeInt(this.experience);
    }

    protected ExchangeBean(Parcel in) {
        this.cardVoucherId = in.readInt();
        this.integral = in.readInt();
        this.experience = in.readInt();
    }

    public static final Creator<ExchangeBean> CREATOR = new Creator<ExchangeBean>() {
        @Override
        public ExchangeBean createFromParcel(Parcel source) {
            return new ExchangeBean(source);
        }

        @Override
        public ExchangeBean[] newArray(int size) {
            return new ExchangeBean[size];
        }
    };
}
