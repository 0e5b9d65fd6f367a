/*
 * OwnerLabelBean holds a place with a name, address, phone number, region parts and coordinates,
 * plus a local isSelected state. Only id, name and address have explicit JSON keys; Gson matches
 * the other fields by their own names. The parcel order, with uid after county, is not the
 * declaration order, so writeToParcel and the Parcel constructor must be kept matched to each
 * other. toString gives JSON through the shared Gson.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.baselib.network.gson.GsonFactory;

public class OwnerLabelBean implements Parcelable {
    @SerializedName("id")
    public int id;
    public String uid;
    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;
    public String phoneNum;
    public String province;
    public String city;
    public String county;
    public double longitude;
    public double latitude;
    /**
     * A UI state kept on the object; it has no explicit key but is parceled as a 1/0 byte.
     */
    public boolean isSelected;

    /**
     * Parameter names differ from the fields: detail fills address, lng fills longitude and lat
     * fills latitude. isSelected stays false.
     */
    public OwnerLabelBean(int id, String uid, String name, String detail, String phoneNum, String province, String city, String county, double lng, double lat) {
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.address = detail;
        this.phoneNum = phoneNum;
        this.province = province;
        this.city = city;
        this.county = county;
        this.longitude = lng;
        this.latitude = lat;
    }

    public OwnerLabelBean() {
    }

    @Override
    public String toString() {
        return GsonFactory.getDefault().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.phoneNum);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        // uid goes out after county, not in declaration order; the Parcel constructor reads it in
        // the same place.
        dest.writeString(this.uid);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected OwnerLabelBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.address = in.readString();
        this.phoneNum = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.uid = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<OwnerLabelBean> CREATOR = new Creator<OwnerLabelBean>() {
        @Override
        public OwnerLabelBean createFromParcel(Parcel source) {
            return new OwnerLabelBean(source);
        }

        @Override
        public OwnerLabelBean[] newArray(int size) {
            return new OwnerLabelBean[size];
        }
    };

}
