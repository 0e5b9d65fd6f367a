/*
 * Parcelable longitude and latitude pair; both fields are written to and read from the Parcel in
 * the same order, longitude first.
 */
package com.evrinix.ccser.map.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 经纬度坐标（逆地理编码结果中的 location 也用它）。
 */
public class LocationBean implements Parcelable {

    public double lng;
    public double lat;

    public LocationBean(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    protected LocationBean(Parcel in) {
        // Must read in the order writeToParcel writes, or the two values would swap.
        lng = in.readDouble();
        lat = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lng);
        dest.writeDouble(lat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is how Android rebuilds a LocationBean from a Parcel, including one nested inside
     * LocationResultBean.
     */
    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return new LocationBean(source);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}
