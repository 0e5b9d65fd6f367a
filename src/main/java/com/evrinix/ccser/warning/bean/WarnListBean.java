/*
 * One entry in EmergencyWarningBean's list: age, city, gender, photo path, description, lost
 * place, reward, warning id and two timestamps. Gson maps the JSON keys of the same names. The
 * parcel stores these eleven fields in declaration order with matching types, and the Parcel
 * constructor reads them back in that order.
 */
package com.evrinix.ccser.warning.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WarnListBean implements Parcelable {

    @SerializedName("age")
    public int age;
    @SerializedName("city")
    public String city;
    @SerializedName("gender")
    public int gender;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("information")
    public String information;
    @SerializedName("lostAddress")
    public String lostAddress;
    /**
     * Kept as a long, unlike the String lostTime in AddWarnBean, so it is written and read with
     * writeLong/readLong.
     */
    @SerializedName("lostTime")
    public long lostTime;
    @SerializedName("name")
    public String name;
    /**
     * An int here, while AddWarnBean holds thanksGold as a String.
     */
    @SerializedName("thanksGold")
    public int thanksGold;
    @SerializedName("undergoTime")
    public long undergoTime;
    @SerializedName("wid")
    public int wid;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write type must match its read in the constructor; for example, writing lostTime as an
     * int would misalign name and everything after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.age);
        dest.writeString(this.city);
        dest.writeInt(this.gender);
        dest.writeString(this.imgUrl);
        dest.writeString(this.information);
        dest.writeString(this.lostAddress);
        dest.writeLong(this.lostTime);
        dest.writeString(this.name);
        dest.writeInt(this.thanksGold);
        dest.writeLong(this.undergoTime);
        dest.writeInt(this.wid);
    }

    /**
     * Public no-argument constructor for direct construction; Gson also uses it when present.
     */
    public WarnListBean() {
    }

    /**
     * Reads the eleven fields back in the order and types writeToParcel used.
     */
    protected WarnListBean(Parcel in) {
        this.age = in.readInt();
        this.city = in.readString();
        this.gender = in.readInt();
        this.imgUrl = in.readString();
        this.information = in.readString();
        this.lostAddress = in.readString();
        this.lostTime = in.readLong();
        this.name = in.readString();
        this.thanksGold = in.readInt();
        this.undergoTime = in.readLong();
        this.wid = in.readInt();
    }

    public static final Parcelable.Creator<WarnListBean> CREATOR = new Parcelable.Creator<WarnListBean>() {
        @Override
        public WarnListBean createFromParcel(Parcel source) {
            return new WarnListBean(source);
        }

        @Override
        public WarnListBean[] newArray(int size) {
            return new WarnListBean[size];
        }
    };
}
