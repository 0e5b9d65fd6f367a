/*
 * Represents one warning record decoded from JSON, with each field bound to its key through Gson's
 * SerializedName, and makes it Parcelable for passing between Android components. writeToParcel
 * and the Parcel constructor handle thirty-five fields in one fixed order. WarnDetailsBean relies
 * on that order, because it appends its own fields after calling into this class. isMine
 * interprets isMe, and toString passes the whole object to JsonUtils.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.json.JsonUtils;
import com.google.gson.annotations.SerializedName;

/**
 *    desc   : 预警信息
 */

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
     * lostAddress and lost_address bind to two distinct JSON keys, so each is filled only when its
     * own key appears. Both are parcelled separately.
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
    /**
     * Latitude and longitude are doubles here and travel through writeDouble and readDouble.
     */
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
    //预警比对 true 代表已有内容，false代表无
    @SerializedName("warningComparison")
    public boolean warningComparison;


    /**
     * Reads the fields in the exact order writeToParcel writes them. Subclasses such as
     * WarnDetailsBean call this first and then keep reading from the same parcel position, so any
     * change here also shifts their fields.
     */
    public WarningBean(Parcel in) {
        age = in.readInt();
        city = in.readString();
        collectCount = in.readInt();
        county = in.readString();
        gender = in.readInt();
        id = in.readInt();
        wid = in.readInt();
        imgUrl = in.readString();
        information = in.readString();
        lostAddress = in.readString();
        lostTime = in.readString();
        lost_address = in.readString();
        lost_time = in.readString();
        mid = in.readLong();
        name = in.readString();
        province = in.readString();
        status = in.readInt();
        thanksGold = in.readInt();
        nativePlace = in.readString();
        features = in.readString();
        phone = in.readString();
        isCollect = in.readInt();
        isMe = in.readInt();
        isEntrust = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        operateTime = in.readString();
        pushDistance = in.readDouble();
        shareNum = in.readInt();
        warningClues = in.readInt();
        warningCollect = in.readInt();
        responseMember = in.readInt();
        level = in.readInt();
        undergoTime = in.readLong();
        // The boolean travels as one byte. writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        warningComparison = in.readByte() != 0;
    }

    /**
     * Leaves all fields at their Java defaults. WarnDetailsBean's no-arg constructor relies on it
     * through the implicit super call.
     */
    public WarningBean() {
    }

    /**
     * Rebuilds a plain WarningBean only. A subclass parcel needs the subclass's own CREATOR to
     * read its extra fields.
     */
    public static final Creator<WarningBean> CREATOR = new Creator<WarningBean>() {
        @Override
        public WarningBean createFromParcel(Parcel in) {
            return new WarningBean(in);
        }

        @Override
        public WarningBean[] newArray(int size) {
            return new WarningBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True only when isMe is exactly 1. A value of 0, or any other value such as 2, gives false.
     */
    public boolean isMine() {
        return isMe == 1;
    }

    /**
     * Returns whatever the shared JsonUtils instance produces from this object's fields.
     */
    @Override
    public String toString() {
        return JsonUtils.getInstance().toJson(this);
    }

    /**
     * Writes the fields in declaration order, which is the layout that the Parcel constructor and
     * subclasses depend on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(age);
        dest.writeString(city);
        dest.writeInt(collectCount);
        dest.writeString(county);
        dest.writeInt(gender);
        dest.writeInt(id);
        dest.writeInt(wid);
        dest.writeString(imgUrl);
        dest.writeString(information);
        dest.writeString(lostAddress);
        dest.writeString(lostTime);
        dest.writeString(lost_address);
        dest.writeString(lost_time);
        dest.writeLong(mid);
        dest.writeString(name);
        dest.writeString(province);
        dest.writeInt(status);
        dest.writeInt(thanksGold);
        dest.writeString(nativePlace);
        dest.writeString(features);
        dest.writeString(phone);
        dest.writeInt(isCollect);
        dest.writeInt(isMe);
        dest.writeInt(isEntrust);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(operateTime);
        dest.writeDouble(pushDistance);
        dest.writeInt(shareNum);
        dest.writeInt(warningClues);
        dest.writeInt(warningCollect);
        dest.writeInt(responseMember);
        dest.writeInt(level);
        dest.writeLong(undergoTime);
        dest.writeByte((byte) (warningComparison ? 1 : 0));
    }
}
