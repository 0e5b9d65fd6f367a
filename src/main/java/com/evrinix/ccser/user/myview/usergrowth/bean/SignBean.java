/*
 * Holds the result of a sign-in, all decoded by Gson: points gained, streak length, today's flags,
 * popup URLs and a list of SignListBean days. Both classes are Parcelable. SignBean writes its
 * days as a typed list, so the nested class's CREATOR rebuilds each day.
 */
package com.evrinix.ccser.user.myview.usergrowth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 签到
 */
public class SignBean implements Parcelable {


    @SerializedName("updateIntegral")
    public int updateIntegral;//签到获得积分

    @SerializedName("continuousDay")
    public int continuousDay;//已连续签到

    /**
     * Here the sign flag is a JSON boolean, unlike GradeBean, where the same key is an int tested
     * against 1.
     */
    @SerializedName("isTodaySign")
    public boolean isTodaySign;//是否当天签到： ture(是)，false(否)

    @SerializedName("isTodaySignSTatus")
    public boolean isTodaySignSTatus;//是否当天签到跳转：true(是)，false(否)

    @SerializedName("popupSignUrl")
    public String popupSignUrl;//签到弹窗推荐

    @SerializedName("isPopupSignGift")
    public boolean isPopupSignGift;//是否当天有获赠卡卷： ture(是)，false(否)

    @SerializedName("popupSignClickRequestUrl")
    public String popupSignClickRequestUrl;//推荐跳转地址

    @SerializedName("signList")
    public ArrayList<SignListBean> signList;

    public SignBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order starts with continuousDay and then updateIntegral, the reverse of the
        // declarations; the constructor follows the write order.
        dest.writeInt(this.continuousDay);
        dest.writeInt(this.updateIntegral);
        dest.writeByte(this.isTodaySign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTodaySignSTatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPopupSignGift ? (byte) 1 : (byte) 0);
        dest.writeString(this.popupSignUrl);
        dest.writeString(this.popupSignClickRequestUrl);
        // writeTypedList stores each day without its class name, so every element must be a
        // SignListBean and the reader must use SignListBean.CREATOR.
        dest.writeTypedList(this.signList);
    }

    protected SignBean(Parcel in) {
        this.continuousDay = in.readInt();
        this.updateIntegral = in.readInt();
        this.isTodaySign = in.readByte() != 0;
        this.isTodaySignSTatus = in.readByte() != 0;
        this.isPopupSignGift = in.readByte() != 0;
        this.popupSignUrl = in.readString();
        this.popupSignClickRequestUrl = in.readString();
        // Returns a new ArrayList holding one SignListBean per written element.
        this.signList = in.createTypedArrayList(SignListBean.CREATOR);
    }

    public static final Creator<SignBean> CREATOR = new Creator<SignBean>() {
        @Override
        public SignBean createFromParcel(Parcel source) {
            return new SignBean(source);
        }

        @Override
        public SignBean[] newArray(int size) {
            return new SignBean[size];
        }
    };

    /**
     * One day slot in the sign-in list: header text, weekday, points, and the today and signed
     * flags kept as ints.
     */
    public static class SignListBean implements Parcelable {

        public SignListBean() {
        }

        @SerializedName("listHead")
        public String listHead;//签到头部

        @SerializedName("startWeek")
        public int startWeek;//开始周[1...7] 具体为 周一... 周日

        /**
         * 签到需要
         */
        @SerializedName("integral")
        public int integral;//获得积分

        @SerializedName("isToday")
        public int isToday;//是否今天  @see{isToday()}


        @SerializedName("isSign")
        public int isSign;//是否签到 @see{isSign()}

        /**
         * True only when the server sends 1; 0 or any other value reads as not today.
         */
        public boolean isToday() {
            return isToday == 1;
        }

        /**
         * Same rule as isToday(): only 1 means signed.
         */
        public boolean isSign() {
            return isSign == 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as integral, isSign, isToday, listHead, startWeek, and read back in that
            // order by the constructor below.
            dest.writeInt(this.integral);
            dest.writeInt(this.isSign);
            dest.writeInt(this.isToday);
            dest.writeString(this.listHead);
            dest.writeInt(this.startWeek);
        }

        protected SignListBean(Parcel in) {
            this.integral = in.readInt();
            this.isSign = in.readInt();
            this.isToday = in.readInt();
            this.listHead = in.readString();
            this.startWeek = in.readInt();
        }

        public static final Creator<SignListBean> CREATOR = new Creator<SignListBean>() {
            @Override
            public SignListBean createFromParcel(Parcel source) {
                return new SignListBean(source);
            }

            @Override
            public SignListBean[] newArray(int size) {
                return new SignListBean[size];
            }
        };
    }

}
