/*
 * Holds one reverse-geocoding result and carries it between Android components as a Parcelable.
 * The nested LocationBean is written as its own Parcelable. AddressComponent, which is not
 * Parcelable, is written field by field behind a one-byte flag, so a null component survives the
 * round trip.
 */
package com.evrinix.ccser.map.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 逆地理编码结果：坐标、格式化地址和省市区。选点页以 "location" 返回它。
 */
public class LocationResultBean implements Parcelable {

    public LocationBean location;
    @SerializedName("formatted_address")
    public String formattedAddress;
    public AddressComponent addressComponent;

    /**
     * Plain nested holder that Gson fills from the addressComponent object; the outer class
     * parcels it by hand.
     */
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    protected LocationResultBean(Parcel in) {
        location = in.readParcelable(LocationBean.class.getClassLoader());
        formattedAddress = in.readString();
        // A nonzero flag means writeToParcel had a component and three strings follow; otherwise
        // addressComponent stays null.
        if (in.readByte() != 0) {
            addressComponent = new AddressComponent();
            addressComponent.province = in.readString();
            addressComponent.city = in.readString();
            addressComponent.district = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested Parcelable written first; the constructor reads it back in the same position with
        // LocationBean's class loader.
        dest.writeParcelable(location, flags);
        dest.writeString(formattedAddress);
        // Presence flag: 1 with three strings following, 0 with nothing after it, matching the
        // check in the constructor.
        dest.writeByte((byte) (addressComponent != null ? 1 : 0));
        if (addressComponent != null) {
            dest.writeString(addressComponent.province);
            dest.writeString(addressComponent.city);
            dest.writeString(addressComponent.district);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocationResultBean> CREATOR = new Creator<LocationResultBean>() {
        @Override
        public LocationResultBean createFromParcel(Parcel source) {
            return new LocationResultBean(source);
        }

        @Override
        public LocationResultBean[] newArray(int size) {
            return new LocationResultBean[size];
        }
    };
}
