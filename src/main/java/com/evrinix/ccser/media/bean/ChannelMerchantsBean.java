/*
 * Gson maps merchant details from JSON onto this bean: a name, an address, a province, a city, a
 * county, a latitude and longitude pair, and a phone. The bean can be passed through a Parcel. The
 * Parcel constructor reads fields back in the exact order writeToParcel writes them: five strings,
 * two doubles, then the phone string.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChannelMerchantsBean implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("county")
    public String county;
    /**
     * Coordinates are doubles, so a merchant whose JSON lacks them keeps 0.0 for both, which
     * cannot be told apart from a real point at 0,0.
     */
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("phone")
    public String phone;

    public ChannelMerchantsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor field for field, as the
        // Parcel stores only values in sequence.
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.phone);
    }

    /**
     * latitude is read before longitude, mirroring the write; swapping them would silently
     * exchange the coordinates.
     */
    protected ChannelMerchantsBean(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.phone = in.readString();
    }

    public static final Creator<ChannelMerchantsBean> CREATOR = new Creator<ChannelMerchantsBean>() {
        @Override
        public ChannelMerchantsBean createFromParcel(Parcel source) {
            return new ChannelMerchantsBean(source);
        }

        @Override
        public ChannelMerchantsBean[] newArray(int size) {
            return new ChannelMerchantsBean[size];
        }
    };
}
