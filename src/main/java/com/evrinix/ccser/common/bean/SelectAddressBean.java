/*
 * Holds a chosen address as province, city and country names, each with an integer id, plus a type
 * value. None of the fields carries a Gson annotation, so callers set them directly. The bean is
 * Parcelable so a selection can be passed between Android components, with writeToParcel and the
 * Parcel constructor moving the seven fields in the same order.
 */
package com.evrinix.ccser.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectAddressBean implements Parcelable {

    public int type;

    public String province;
    public int provinceid;

    public String city;
    public int cityid;


    public String country;
    public int countryid;

    public SelectAddressBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is type first, then a name and an id for each level from province to country,
        // and the reads must follow exactly this sequence, because a shifted read would put an id
        // where a string is expected.
        dest.writeInt(this.type);
        dest.writeString(this.province);
        dest.writeInt(this.provinceid);
        dest.writeString(this.city);
        dest.writeInt(this.cityid);
        dest.writeString(this.country);
        dest.writeInt(this.countryid);
    }

    protected SelectAddressBean(Parcel in) {
        this.type = in.readInt();
        this.province = in.readString();
        this.provinceid = in.readInt();
        this.city = in.readString();
        this.cityid = in.readInt();
        this.country = in.readString();
        this.countryid = in.readInt();
    }

    public static final Parcelable.Creator<SelectAddressBean> CREATOR = new Parcelable.Creator<SelectAddressBean>() {
        @Override
        public SelectAddressBean createFromParcel(Parcel source) {
            return new SelectAddressBean(source);
        }

        @Override
        public SelectAddressBean[] newArray(int size) {
            return new SelectAddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
