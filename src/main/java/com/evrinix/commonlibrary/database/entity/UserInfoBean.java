/*
 * Carries a user's full account profile, binding each public field through Gson's @SerializedName
 * to the JSON key of the same spelling. It also lets that profile be passed between Android
 * components as a Parcelable. writeToParcel flattens the 29 fields in declaration order, and the
 * protected Parcel constructor reads them back in that same order. CREATOR is the entry point
 * Android uses to unmarshal. There are no accessors, so callers read and assign the fields
 * directly.
 */
package com.evrinix.commonlibrary.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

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
     * Written with writeStringList, so entry order is kept and a null list is restored as null
     * rather than as an empty list.
     */
    @SerializedName("labels")
    public List<String> labels;
    /**
     * Coordinates are held as Strings here; nothing in this class parses them into numbers.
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
     * mid and phone are 64-bit and go through writeLong/readLong; an int would not hold values
     * above 2147483647.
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
     * Returns 0 because no field is a file descriptor or other special Parcel object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each value's type and position must match the constructor below; labels, for example, is the
     * eighth entry, and reading it at any other position would misalign every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.birthday);
        dest.writeInt(this.gender);
        dest.writeString(this.icons);
        dest.writeString(this.idCard);
        dest.writeInt(this.isFamily);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.isPush);
        dest.writeStringList(this.labels);
        dest.writeString(this.latitude);
        dest.writeInt(this.lockedFlag);
        dest.writeString(this.longitude);
        dest.writeInt(this.memberStatus);
        dest.writeLong(this.mid);
        dest.writeString(this.nickName);
        dest.writeLong(this.phone);
        dest.writeString(this.position);
        dest.writeInt(this.qqBind);
        dest.writeString(this.qqNum);
        dest.writeString(this.realName);
        dest.writeString(this.regTime);
        dest.writeString(this.sign);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.wbBind);
        dest.writeString(this.wechatNum);
        dest.writeInt(this.wxBind);
        dest.writeString(this.volunteerGrade);
        dest.writeString(this.lastLoginDate);
        dest.writeInt(this.rank);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them.
     */
    protected UserInfoBean(Parcel in) {
        this.birthday = in.readString();
        this.gender = in.readInt();
        this.icons = in.readString();
        this.idCard = in.readString();
        this.isFamily = in.readInt();
        this.isFollow = in.readInt();
        this.isPush = in.readInt();
        // Pairs with writeStringList and returns a new ArrayList, or null if a null list was
        // written.
        this.labels = in.createStringArrayList();
        this.latitude = in.readString();
        this.lockedFlag = in.readInt();
        this.longitude = in.readString();
        this.memberStatus = in.readInt();
        this.mid = in.readLong();
        this.nickName = in.readString();
        this.phone = in.readLong();
        this.position = in.readString();
        this.qqBind = in.readInt();
        this.qqNum = in.readString();
        this.realName = in.readString();
        this.regTime = in.readString();
        this.sign = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.wbBind = in.readInt();
        this.wechatNum = in.readString();
        this.wxBind = in.readInt();
        this.volunteerGrade = in.readString();
        this.lastLoginDate = in.readString();
        this.rank = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor;
     * newArray allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
