/*
 * Holds one dialog advertisement that Gson parses from JSON and that can be carried across Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share a field order that
 * differs from the declaration order, so they must be edited as a pair. isShow has no annotation,
 * so it is local display state that defaults to shown.
 */
package com.evrinix.ccser.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DialogAdBean implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("urlName")
    public String urlName;
    @SerializedName("slogan")
    public String slogan;
    @SerializedName("style")
    public int style;
    @SerializedName("enterpriseName")
    public String enterpriseName;
    @SerializedName("resourcesUrl")
    public String resourcesUrl;
    @SerializedName("frequency")
    public int frequency;
    @SerializedName("type")
    public int type;//广告类型
    @SerializedName("url")
    public String AdUrl;


    /**
     * Starts true on every new instance; with no SerializedName, Gson matches it only by the field
     * name isShow, and it stays true when the JSON lacks that key.
     */
    public boolean isShow = true;

    // style 0 means full screen
    public boolean isScreen() {
        return style == 0;
    }

    public DialogAdBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order starts with frequency and id, not with the declaration order, and the
        // Parcel constructor mirrors this order.
        dest.writeInt(this.frequency);
        dest.writeInt(this.id);
        dest.writeString(this.resourcesUrl);
        dest.writeInt(this.type);
        dest.writeString(this.AdUrl);
        dest.writeInt(this.style);
        dest.writeString(this.enterpriseName);
        dest.writeString(this.slogan);
        dest.writeString(this.urlName);
        // isShow is parcelled as a byte so that a hidden state survives the trip to another
        // component.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read fields in the same order writeToParcel writes them, ending with the isShow byte,
     * where any nonzero value means true.
     */
    protected DialogAdBean(Parcel in) {
        this.frequency = in.readInt();
        this.id = in.readInt();
        this.resourcesUrl = in.readString();
        this.type = in.readInt();
        this.AdUrl = in.readString();
        this.style = in.readInt();
        this.enterpriseName = in.readString();
        this.slogan = in.readString();
        this.urlName = in.readString();
        this.isShow = in.readByte() != 0;
    }

    public static final Creator<DialogAdBean> CREATOR = new Creator<DialogAdBean>() {
        @Override
        public DialogAdBean createFromParcel(Parcel source) {
            return new DialogAdBean(source);
        }

        @Override
        public DialogAdBean[] newArray(int size) {
            return new DialogAdBean[size];
        }
    };
}
