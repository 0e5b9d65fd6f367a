/*
 * Models a user profile decoded from JSON, with each field tied to its key through Gson's
 * SerializedName, and makes it Parcelable for passing between Android components. The only
 * constructor takes a Parcel and is reached through CREATOR. It reads the twenty-nine fields in
 * exactly the order writeToParcel writes them, mixing strings, ints, longs and one string list.
 * Adding or reordering a field means changing both methods in step.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *    desc   : 个人用户信息
 */

public class UserInfoBean implements Parcelable {

    @SerializedName("birthday")
    public String birthday;
    @SerializedName("gender")
    public int gender;
    @SerializedName("icons")
    public String icons;
    @SerializedName("idCard")
    public String idCard;
    @SerializedName("isFamily")
    public int isFamily;
    @SerializedName("isFollow")
    public int isFollow;
    @SerializedName("isPush")
    public int isPush;
    /**
     * Parcelled with writeStringList and restored with createStringArrayList, which yields an
     * ArrayList.
     */
    @SerializedName("labels")
    public List<String> labels;
    /**
     * Coordinates are kept as strings, so they travel through writeString and readString rather
     * than as doubles.
     */
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("lockedFlag")
    public int lockedFlag;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("memberStatus")
    public int memberStatus;
    /**
     * mid and phone are longs and go through readLong and writeLong. Reading either with readInt
     * would desynchronise every later field.
     */
    @SerializedName("mid")
    public long mid;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("phone")
    public long phone;
    @SerializedName("position")
    public String position;
    @SerializedName("qqBind")
    public int qqBind;
    @SerializedName("qqNum")
    public String qqNum;
    @SerializedName("realName")
    public String realName;
    @SerializedName("regTime")
    public String regTime;
    @SerializedName("sign")
    public String sign;
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public int type;
    @SerializedName("wbBind")
    public int wbBind;
    @SerializedName("wechatNum")
    public String wechatNum;
    @SerializedName("wxBind")
    public int wxBind;
    @SerializedName("volunteerGrade")
    public String volunteerGrade;
    @SerializedName("lastLoginDate")
    public String lastLoginDate;
    @SerializedName("rank")
    public int rank;

    /**
     * Each read consumes the next slot of the parcel, so the reads must match writeToParcel one
     * for one in both type and position. A mismatch shifts every field after it.
     */
    public UserInfoBean(Parcel in) {
        birthday = in.readString();
        gender = in.readInt();
        icons = in.readString();
        idCard = in.readString();
        isFamily = in.readInt();
        isFollow = in.readInt();
        isPush = in.readInt();
        // createStringArrayList is the read counterpart of writeStringList at the same position
        // and returns a new ArrayList.
        labels = in.createStringArrayList();
        latitude = in.readString();
        lockedFlag = in.readInt();
        longitude = in.readString();
        memberStatus = in.readInt();
        mid = in.readLong();
        nickName = in.readString();
        phone = in.readLong();
        position = in.readString();
        qqBind = in.readInt();
        qqNum = in.readString();
        realName = in.readString();
        regTime = in.readString();
        sign = in.readString();
        status = in.readInt();
        type = in.readInt();
        wbBind = in.readInt();
        wechatNum = in.readString();
        wxBind = in.readInt();
        volunteerGrade = in.readString();
        lastLoginDate = in.readString();
        rank = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild a user from the data written by writeToParcel.
     * newArray only allocates an empty array.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * Zero means no file descriptors or other special objects are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. This order is the parcel format that the Parcel
     * constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(birthday);
        dest.writeInt(gender);
        dest.writeString(icons);
        dest.writeString(idCard);
        dest.writeInt(isFamily);
        dest.writeInt(isFollow);
        dest.writeInt(isPush);
        dest.writeStringList(labels);
        dest.writeString(latitude);
        dest.writeInt(lockedFlag);
        dest.writeString(longitude);
        dest.writeInt(memberStatus);
        dest.writeLong(mid);
        dest.writeString(nickName);
        dest.writeLong(phone);
        dest.writeString(position);
        dest.writeInt(qqBind);
        dest.writeString(qqNum);
        dest.writeString(realName);
        dest.writeString(regTime);
        dest.writeString(sign);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeInt(wbBind);
        dest.writeString(wechatNum);
        dest.writeInt(wxBind);
        dest.writeString(volunteerGrade);
        dest.writeString(lastLoginDate);
        dest.writeInt(rank);
    }
}
