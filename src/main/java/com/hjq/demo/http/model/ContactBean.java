/*
 * Carries contact details as plain strings mapped from JSON by Gson: address, email, coordinates,
 * phone, and social account names and handles. It is Parcelable, and the Parcel constructor reads
 * the ten fields in the same order writeToParcel writes them.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactBean implements Parcelable {

    @SerializedName("address")
    public String address;
    @SerializedName("email")
    public String email;
    /**
     * Coordinates stay strings exactly as the JSON supplies them, so callers must parse them
     * before any numeric use.
     */
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("qq")
    public String qq;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("weibo")
    public String weibo;
    @SerializedName("weiboName")
    public String weiboName;
    @SerializedName("weixin")
    public String weixin;
    @SerializedName("weixin_name")
    public String weixin_name;

    public ContactBean() {
    }

    /**
     * readString returns null where null was written, so fields missing from the JSON survive a
     * parcel round trip as null.
     */
    public ContactBean(Parcel in) {
        address = in.readString();
        email = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        qq = in.readString();
        telephone = in.readString();
        weibo = in.readString();
        weiboName = in.readString();
        weixin = in.readString();
        weixin_name = in.readString();
    }

    public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel in) {
            return new ContactBean(in);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(email);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(qq);
        dest.writeString(telephone);
        dest.writeString(weibo);
        dest.writeString(weiboName);
        dest.writeString(weixin);
        dest.writeString(weixin_name);
    }
}
