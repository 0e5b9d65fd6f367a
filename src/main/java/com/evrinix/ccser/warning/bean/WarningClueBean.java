/*
 * Holds one clue record that Gson fills from JSON, including a list of image URLs, and carries it
 * across Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order with matching types, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.evrinix.ccser.warning.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarningClueBean implements Parcelable {

    @SerializedName("addTime")
    public String addTime;
    @SerializedName("content")
    public String content;
    @SerializedName("icons")
    public String icons;
    @SerializedName("id")
    public int id;
    /**
     * Stays null when the JSON has no "imgUrls" key.
     */
    @SerializedName("imgUrls")
    public List<String> imgUrls;
    @SerializedName("isPhone")
    public int isPhone;
    @SerializedName("mid")
    public int mid;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("parentId")
    public int parentId;
    @SerializedName("parentNickName")
    public String parentNickName;
    @SerializedName("phone")
    public String phone;
    @SerializedName("status")
    public int status;
    @SerializedName("wid")
    public int wid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must mirror WarningClueBean(Parcel) field by field, because values are
        // read back by position alone.
        dest.writeString(this.addTime);
        dest.writeString(this.content);
        dest.writeString(this.icons);
        dest.writeInt(this.id);
        // writeStringList writes the list size and then each string, so a null list can be sent
        // and read back as null.
        dest.writeStringList(this.imgUrls);
        dest.writeInt(this.isPhone);
        dest.writeInt(this.mid);
        dest.writeString(this.nickName);
        dest.writeInt(this.parentId);
        dest.writeString(this.parentNickName);
        dest.writeString(this.phone);
        dest.writeInt(this.status);
        dest.writeInt(this.wid);
    }

    public WarningClueBean() {
    }

    protected WarningClueBean(Parcel in) {
        this.addTime = in.readString();
        this.content = in.readString();
        this.icons = in.readString();
        this.id = in.readInt();
        // createStringArrayList always builds a new ArrayList rather than reusing the sender's
        // list.
        this.imgUrls = in.createStringArrayList();
        this.isPhone = in.readInt();
        this.mid = in.readInt();
        this.nickName = in.readString();
        this.parentId = in.readInt();
        this.parentNickName = in.readString();
        this.phone = in.readString();
        this.status = in.readInt();
        this.wid = in.readInt();
    }

    /**
     * Android looks up this field by its exact name, CREATOR, when it rebuilds the object from a
     * parcel.
     */
    public static final Creator<WarningClueBean> CREATOR = new Creator<WarningClueBean>() {
        @Override
        public WarningClueBean createFromParcel(Parcel source) {
            return new WarningClueBean(source);
        }

        @Override
        public WarningClueBean[] newArray(int size) {
            return new WarningClueBean[size];
        }
    };
}
