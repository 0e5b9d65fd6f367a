/*
 * Form data for a warning being added or edited: person details, lost time and place, contacts,
 * reward text, status and media items. Parcelable lets it travel between Android components.
 * writeToParcel and the Parcel constructor must read and write fields in exactly the same order
 * and with the same types, or every later field is misread.
 */
package com.evrinix.ccser.warning.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.baselib.network.upload.MediaItem;

import java.util.List;

public class AddWarnBean implements Parcelable {

    /**
     * Only id carries an explicit JSON name, and it matches the field. The other fields use Gson's
     * default naming, which is the field name.
     */
    @SerializedName("id")
    public int id;
    public int cid;
    public String name;
    public int gender;
    public int age;
    public String features;
    public String information;
    public String lostTime;
    public double longitude;
    public double latitude;
    public String lostAddress;
    public String province;
    public String city;
    public String county;
    public String contacts;
    public String phone;
    /**
     * Kept as a String here, while WarnListBean uses an int for the same JSON key.
     */
    public String thanksGold;
    public int status;
    public String delJSONArray;
    /**
     * Written with writeTypedList and read with createTypedArrayList, so a null list comes back as
     * null and each element is rebuilt with MediaItem.CREATOR.
     */
    public List<MediaItem> mediaList;

    public AddWarnBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel format; the constructor below reads in this same sequence.
        dest.writeInt(this.id);
        dest.writeInt(this.cid);
        dest.writeString(this.name);
        dest.writeInt(this.gender);
        dest.writeInt(this.age);
        dest.writeString(this.features);
        dest.writeString(this.information);
        dest.writeString(this.lostTime);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.lostAddress);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.contacts);
        dest.writeString(this.phone);
        dest.writeString(this.thanksGold);
        dest.writeInt(this.status);
        dest.writeString(this.delJSONArray);
        dest.writeTypedList(this.mediaList);
    }

    /**
     * Mirrors writeToParcel field for field. A new field must be added at the same position in
     * both methods.
     */
    protected AddWarnBean(Parcel in) {
        this.id = in.readInt();
        this.cid = in.readInt();
        this.name = in.readString();
        this.gender = in.readInt();
        this.age = in.readInt();
        this.features = in.readString();
        this.information = in.readString();
        this.lostTime = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.lostAddress = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.contacts = in.readString();
        this.phone = in.readString();
        this.thanksGold = in.readString();
        this.status = in.readInt();
        this.delJSONArray = in.readString();
        this.mediaList = in.createTypedArrayList(MediaItem.CREATOR);
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparceling.
     */
    public static final Parcelable.Creator<AddWarnBean> CREATOR = new Parcelable.Creator<AddWarnBean>() {
        @Override
        public AddWarnBean createFromParcel(Parcel source) {
            return new AddWarnBean(source);
        }

        @Override
        public AddWarnBean[] newArray(int size) {
            return new AddWarnBean[size];
        }
    };
}
