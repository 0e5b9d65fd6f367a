/*
 * Holds one profile response, parsed from JSON by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * fifteen fields in one fixed sequence, and CREATOR uses that constructor to rebuild instances.
 */
package com.evrinix.commonlibrary.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InitMineBean implements Parcelable {

    @SerializedName("followCount")
    public int followCount;
    @SerializedName("fsCount")
    public int fsCount;
    @SerializedName("gender")
    public int gender;
    @SerializedName("icons")
    public String icons;
    @SerializedName("isFollow")
    public int isFollow;
    @SerializedName("mediaCount")
    public int mediaCount;
    @SerializedName("mid")
    public int mid;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("sign")
    public String sign;
    @SerializedName("warningCollectCount")
    public int warningCollectCount;
    @SerializedName("volunteerGrade")
    public String volunteerGrade;
    @SerializedName("rank")
    public int rank;
    @SerializedName("isExtensionUser")
    public boolean isExtensionUser;
    @SerializedName("mediaId")
    public int mediaId;
    @SerializedName("wxBind")
    public int wxBind;

    /**
     * The empty constructor lets Gson and callers create an instance and then fill the public
     * fields directly.
     */
    public InitMineBean() {
    }


    /**
     * Reads must match writeToParcel field for field and in the same order. A new field has to go
     * at the same position in both methods, or every later value is read from the wrong bytes.
     */
    protected InitMineBean(Parcel in) {
        this.followCount = in.readInt();
        this.fsCount = in.readInt();
        this.gender = in.readInt();
        this.icons = in.readString();
        this.isFollow = in.readInt();
        this.mediaCount = in.readInt();
        this.mid = in.readInt();
        this.nickName = in.readString();
        this.sign = in.readString();
        this.warningCollectCount = in.readInt();
        this.volunteerGrade = in.readString();
        this.rank = in.readInt();
        // The boolean is sent as a single byte, and any nonzero value reads back as true.
        this.isExtensionUser = in.readByte() != 0;
        this.mediaId = in.readInt();
        this.wxBind = in.readInt();


    }

    /**
     * Android calls createFromParcel to rebuild an instance from a parcel and newArray to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<InitMineBean> CREATOR = new Parcelable.Creator<InitMineBean>() {
        @Override
        public InitMineBean createFromParcel(Parcel source) {
            return new InitMineBean(source);
        }

        @Override
        public InitMineBean[] newArray(int size) {
            return new InitMineBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.followCount);
        dest.writeInt(this.fsCount);
        dest.writeInt(this.gender);
        dest.writeString(this.icons);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.mediaCount);
        dest.writeInt(this.mid);
        dest.writeString(this.nickName);
        dest.writeString(this.sign);
        dest.writeInt(this.warningCollectCount);
        dest.writeString(this.volunteerGrade);
        dest.writeInt(this.rank);
        // Written as 1 or 0 to match the nonzero check on the read side.
        dest.writeByte(this.isExtensionUser ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mediaId);
        dest.writeInt(this.wxBind);

    }

    @Override
    public int describeContents() {
        // Returns zero because none of the written contents is a file descriptor.
        return 0;
    }
}
