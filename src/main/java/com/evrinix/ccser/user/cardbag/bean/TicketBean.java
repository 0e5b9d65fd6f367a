/*
 * Holds one movie ticket order as Gson parses it. The record covers card number, cover, cinema
 * name, quantity, display window, location, notice and phone. The object is parceled as 14 values
 * in a fixed order, and the Parcel constructor reads them back in exactly that order and with the
 * same types.
 */
package com.evrinix.ccser.user.cardbag.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 电影票订单Bean
 */
public class TicketBean implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("cardNumber")
    public String cardNumber; // 卡号
    @SerializedName("cover")
    public String cover; // 封面
    @SerializedName("name")
    public String name; // 名称
    @SerializedName("nameThcater")
    public String nameThcater; // 影院名称
    @SerializedName("number")
    public int number; // 数量
    /**
     * Like releaseStartTime and addTime, this arrives as a long number, not as a formatted string.
     * The shown code does not convert it.
     */
    @SerializedName("releaseEndTime")
    public long releaseEndTime; // 显示结束时间
    @SerializedName("releaseStartTime")
    public long releaseStartTime; // 显示开始时间
    @SerializedName("addTime")
    public long addTime;
    @SerializedName("address")
    public String address;// 详细地址
    @SerializedName("latitude")
    public double latitude;// 纬度
    @SerializedName("longitude")
    public double longitude;// 经度
    @SerializedName("watchNotice")
    public String watchNotice; // 观影须知
    @SerializedName("tel")
    public String tel;// 电话

    public TicketBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.cardNumber);
        dest.writeString(this.cover);
        dest.writeString(this.name);
        dest.writeString(this.nameThcater);
        dest.writeInt(this.number);
        // The end time is written before the start time. The constructor keeps that same
        // end-then-start order, so both sides must change together.
        dest.writeLong(this.releaseEndTime);
        dest.writeLong(this.releaseStartTime);
        dest.writeLong(this.addTime);
        dest.writeString(this.address);
        // Latitude is written before longitude as two doubles. Swapping only one side would
        // silently exchange the coordinates, because both values have the same type.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.watchNotice);
        dest.writeString(this.tel);
    }

    /**
     * Reads in the same order that writeToParcel writes. A mismatch in order or type here does not
     * fail at once; it fills the fields with misaligned values.
     */
    protected TicketBean(Parcel in) {
        this.id = in.readInt();
        this.cardNumber = in.readString();
        this.cover = in.readString();
        this.name = in.readString();
        this.nameThcater = in.readString();
        this.number = in.readInt();
        this.releaseEndTime = in.readLong();
        this.releaseStartTime = in.readLong();
        this.addTime = in.readLong();
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.watchNotice = in.readString();
        this.tel = in.readString();
    }

    public static final Creator<TicketBean> CREATOR = new Creator<TicketBean>() {
        @Override
        public TicketBean createFromParcel(Parcel source) {
            return new TicketBean(source);
        }

        @Override
        public TicketBean[] newArray(int size) {
            return new TicketBean[size];
        }
    };
}
