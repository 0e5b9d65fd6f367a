/*
 * Carries contact details (address, email, coordinates, qq, telephone and social-account names) as
 * strings that Gson fills from the JSON keys named in @SerializedName, and passes them between
 * Android components as a Parcelable. Every field is a String, so writeToParcel writes ten strings
 * and the Parcel constructor reads them back in the same order. A null field comes back as null. A
 * new field has to go in at the same position in both methods.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactBean implements Parcelable {

    /**
     * address : 联系地址
     * email : 邮箱
     * latitude : 纬度
     * longitude : 经度
     * qq : qq
     * telephone : 电话
     * weibo : 公众号
     * weiboName : 微信名称
     * weixin : 微信公众号
     * weixin_name : 微信公众号名称
     */

    @SerializedName("address")
    public String address;
    @SerializedName("email")
    public String email;
    /**
     * Latitude and longitude are held as text, not numbers, and nothing here parses them. Any
     * numeric use needs a parse step first.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.email);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.qq);
        dest.writeString(this.telephone);
        dest.writeString(this.weibo);
        dest.writeString(this.weiboName);
        dest.writeString(this.weixin);
        dest.writeString(this.weixin_name);
    }

    /**
     * Reads the ten strings in exactly the order writeToParcel wrote them. All fields share one
     * type, so a shift in either list swaps values between fields without raising any error.
     */
    protected ContactBean(Parcel in) {
        this.address = in.readString();
        this.email = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.qq = in.readString();
        this.telephone = in.readString();
        this.weibo = in.readString();
        this.weiboName = in.readString();
        this.weixin = in.readString();
        this.weixin_name = in.readString();
    }

    public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel source) {
            return new ContactBean(source);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };
}
