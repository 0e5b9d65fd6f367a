/*
 * Holds one user entry that Gson fills from the JSON keys named in SerializedName, and is
 * Parcelable so it can move between Android components. writeToParcel and the Parcel constructor
 * handle the six fields in the same order, and CREATOR rebuilds instances.
 */
package com.evrinix.ccser.second.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class KnowBean implements Parcelable {

    @SerializedName("icons")
    public String icons;
    @SerializedName("mid")
    public int mid;
    @SerializedName("mutual")
    public int mutual;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("sign")
    public String sign;
    @SerializedName("isAddressBook")
    public boolean isAddressBook;

    public KnowBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are read back by position, so a new field must be written and read at the same
        // place in both methods.
        dest.writeString(this.icons);
        dest.writeInt(this.mid);
        dest.writeInt(this.mutual);
        dest.writeString(this.nickName);
        dest.writeString(this.sign);
        // The boolean is written as byte 1 or 0; on reading, any non-zero byte becomes true.
        dest.writeByte((byte) (this.isAddressBook ? 1 : 0));
    }

    protected KnowBean(Parcel in) {
        this.icons = in.readString();
        this.mid = in.readInt();
        this.mutual = in.readInt();
        this.nickName = in.readString();
        this.sign = in.readString();
        this.isAddressBook = in.readByte() != 0;
    }

    public static final Parcelable.Creator<KnowBean> CREATOR = new Parcelable.Creator<KnowBean>() {
        @Override
        public KnowBean createFromParcel(Parcel source) {
            return new KnowBean(source);
        }

        @Override
        public KnowBean[] newArray(int size) {
            return new KnowBean[size];
        }
    };
}
