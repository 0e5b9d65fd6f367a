/*
 * Holds one record that Gson fills from the JSON keys named in the @SerializedName annotations,
 * and lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle every field in one fixed order with matching types, and CREATOR calls that
 * constructor when a parcel is read back. toString turns the object back into JSON through the
 * shared Gson instance from GsonFactory. isMe turns the integer flag of the same name into a
 * boolean.
 */
package com.evrinix.ccser.warning.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.baselib.network.gson.GsonFactory;

public class WarningBean implements Parcelable {

    @SerializedName("age")
    public int age;
    @SerializedName("city")
    public String city;
    @SerializedName("collectCount")
    public int collectCount;
    @SerializedName("county")
    public String county;
    @SerializedName("gender")
    public int gender;
    @SerializedName("id")
    public int id;
    @SerializedName("wid")
    public int wid;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("information")
    public String information;
    @SerializedName("lostAddress")
    public String lostAddress;
    @SerializedName("lostTime")
    public String lostTime;
    /**
     * The camelCase keys ("lostAddress", "lostTime") and the snake_case keys ("lost_address",
     * "lost_time") map to separate fields, so Gson fills only the ones present in the JSON and
     * leaves the others null.
     */
    @SerializedName("lost_address")
    public String lost_address;
    @SerializedName("lost_time")
    public String lost_time;
    @SerializedName("mid")
    public long mid;
    @SerializedName("name")
    public String name;
    @SerializedName("province")
    public String province;

    //是否是自己发布的
    public boolean isMe() {
        // Only the exact value 1 counts as true; 0, 2 or a negative value all give false. Java
        // keeps methods and fields in separate namespaces, so this method and the int field isMe
        // can share a name.
        return isMe == 1;
    }

    @SerializedName("status")
    public int status;
    @SerializedName("thanksGold")
    public int thanksGold;
    @SerializedName("nativePlace")
    public String nativePlace;
    @SerializedName("features")
    public String features;
    @SerializedName("phone")
    public String phone;
    @SerializedName("isCollect")
    public int isCollect;
    @SerializedName("isMe")
    public int isMe;

    @SerializedName("isEntrust")
    public int isEntrust;

    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("operateTime")
    public String operateTime;
    @SerializedName("pushDistance")
    public double pushDistance;
    @SerializedName("shareNum")
    public int shareNum;

    @SerializedName("warningClues")
    public int warningClues;

    @SerializedName("warningCollect")
    public int warningCollect;
    @SerializedName("responseMember")
    public int responseMember;
    @SerializedName("level")
    public int level;

    @SerializedName("undergoTime")
    public long undergoTime;
    /**
     * This is the only boolean field, and it crosses the parcel as a single byte.
     */
    @SerializedName("warningComparison")
    public boolean warningComparison;

    @Override
    public String toString() {
        // The output depends on how GsonFactory's default instance is configured, so it may differ
        // from the JSON the bean was parsed from.
        return GsonFactory.getDefault().toJson(this);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels store no field names, only values in sequence, so this order and each write type
        // must exactly match the reads in WarningBean(Parcel). Adding, dropping or reordering a
        // field on one side shifts every later read.
        dest.writeInt(this.age);
        dest.writeString(this.city);
        dest.writeInt(this.collectCount);
        dest.writeString(this.county);
        dest.writeInt(this.gender);
        dest.writeInt(this.id);
        dest.writeInt(this.wid);
        dest.writeString(this.imgUrl);
        dest.writeString(this.information);
        dest.writeString(this.lostAddress);
        dest.writeString(this.lostTime);
        dest.writeString(this.lost_address);
        dest.writeString(this.lost_time);
        dest.writeLong(this.mid);
        dest.writeString(this.name);
        dest.writeString(this.province);
        dest.writeInt(this.status);
        dest.writeInt(this.thanksGold);
        dest.writeString(this.nativePlace);
        dest.writeString(this.features);
        dest.writeString(this.phone);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isMe);
        dest.writeInt(this.isEntrust);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.operateTime);
        dest.writeDouble(this.pushDistance);
        dest.writeInt(this.shareNum);
        dest.writeInt(this.warningClues);
        dest.writeInt(this.warningCollect);
        dest.writeInt(this.responseMember);
        dest.writeInt(this.level);
        dest.writeLong(this.undergoTime);
        // True is written as 1 and false as 0; the reading constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.warningComparison ? (byte) 1 : (byte) 0);
    }

    /**
     * Gson can create instances through this no-argument constructor, so keys missing from the
     * JSON leave their fields at 0, false or null.
     */
    public WarningBean() {
    }

    /**
     * Reads must follow the same order and types as writeToParcel; for example, mid is read with
     * readLong because it was written with writeLong.
     */
    protected WarningBean(Parcel in) {
        this.age = in.readInt();
        this.city = in.readString();
        this.collectCount = in.readInt();
        this.county = in.readString();
        this.gender = in.readInt();
        this.id = in.readInt();
        this.wid = in.readInt();
        this.imgUrl = in.readString();
        this.information = in.readString();
        this.lostAddress = in.readString();
        this.lostTime = in.readString();
        this.lost_address = in.readString();
        this.lost_time = in.readString();
        this.mid = in.readLong();
        this.name = in.readString();
        this.province = in.readString();
        this.status = in.readInt();
        this.thanksGold = in.readInt();
        this.nativePlace = in.readString();
        this.features = in.readString();
        this.phone = in.readString();
        this.isCollect = in.readInt();
        this.isMe = in.readInt();
        this.isEntrust = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.operateTime = in.readString();
        this.pushDistance = in.readDouble();
        this.shareNum = in.readInt();
        this.warningClues = in.readInt();
        this.warningCollect = in.readInt();
        this.responseMember = in.readInt();
        this.level = in.readInt();
        this.undergoTime = in.readLong();
        this.warningComparison = in.readByte() != 0;
    }

    /**
     * Android finds this object by the public static name CREATOR when rebuilding a WarningBean
     * from a parcel, and uses newArray for typed arrays.
     */
    public static final Creator<WarningBean> CREATOR = new Creator<WarningBean>() {
        @Override
        public WarningBean createFromParcel(Parcel source) {
            return new WarningBean(source);
        }

        @Override
        public WarningBean[] newArray(int size) {
            return new WarningBean[size];
        }
    };
}
