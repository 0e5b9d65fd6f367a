/*
 * Holds a child record that Gson fills from the JSON keys named in each SerializedName and that
 * can travel between Android components as a Parcelable, images included. A Parcel stores values
 * without names, so writeToParcel and the private Parcel constructor must walk the fields in the
 * same order and with the same types. CREATOR is the only way outside code reaches that
 * constructor.
 */
package com.evrinix.ccser.user.archives.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.common.bean.CommonImgBean;

import java.util.ArrayList;

/**
 * 档案-编辑
 */

public class ArchivesDetailBean implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("childIdNumber")
    public String childIdNumber;
    @SerializedName("city")
    public String city;
    @SerializedName("county")
    public String county;
    @SerializedName("features")
    public String features;
    @SerializedName("gender")
    public int gender;
    @SerializedName("isEdit")
    public int isEdit;
    @SerializedName("name")
    public String name;
    @SerializedName("nativePlace")
    public String nativePlace;
    @SerializedName("province")
    public String province;
    @SerializedName("childrenImgs")
    public ArrayList<CommonImgBean> childrenImgs;

    /**
     * Used when the bean is built from JSON or by hand. Every field starts at 0 or null until it
     * is filled.
     */
    public ArchivesDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.birthday);
        dest.writeString(this.childIdNumber);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.features);
        dest.writeInt(this.gender);
        dest.writeInt(this.isEdit);
        dest.writeString(this.name);
        dest.writeString(this.nativePlace);
        dest.writeString(this.province);
        // writeList records the list length, or a null marker, and then each image through the
        // Parcel's generic value writer.
        dest.writeList(this.childrenImgs);
    }

    private ArchivesDetailBean(Parcel in) {
        this.id = in.readInt();
        this.birthday = in.readString();
        this.childIdNumber = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.features = in.readString();
        this.gender = in.readInt();
        this.isEdit = in.readInt();
        this.name = in.readString();
        this.nativePlace = in.readString();
        this.province = in.readString();
        // A new list is made here so that readList has a target to append the stored images to.
        // CommonImgBean's class loader lets the Parcel find the image type when it rebuilds each
        // element.
        this.childrenImgs = new ArrayList<CommonImgBean>();
        in.readList(this.childrenImgs, CommonImgBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ArchivesDetailBean> CREATOR = new Parcelable.Creator<ArchivesDetailBean>() {
        @Override
        public ArchivesDetailBean createFromParcel(Parcel source) {
            return new ArchivesDetailBean(source);
        }

        @Override
        public ArchivesDetailBean[] newArray(int size) {
            return new ArchivesDetailBean[size];
        }
    };
}
