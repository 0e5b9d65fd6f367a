/*
 * Holds a user's profile summary, filled from JSON by Gson through the SerializedName keys and
 * carried between Android components as a Parcelable. Parcel data is read back by position, so
 * writeToParcel and the Parcel constructor must list the same fields in the same order with
 * matching read and write types. A field added in one of them and not in the other would shift
 * every later value.
 */
package com.evrinix.ccser.user.myview.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.advert.bean.AdvertBean;

import java.util.List;

public class InitMineBean implements Parcelable {
    /**
     * Has no SerializedName, so with Gson's default naming policy it is matched by its own field
     * name.
     */
    public int letterNum;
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
    @SerializedName("memberRemark")       //备注
    public String memberRemark;
    @SerializedName("sign")
    public String sign;
    @SerializedName("warningCollectCount")
    public int warningCollectCount;
    @SerializedName("volunteerGrade")//志愿者等级显示
    public String volunteerGrade;
    @SerializedName("rank")//志愿者排名
    public int rank;
    @SerializedName("level")//用户等级
    public int level;
    @SerializedName("isExtensionUser")//是否是推广用户
    public boolean isExtensionUser;
    @SerializedName("mediaId")
    public int mediaId;
    @SerializedName("wxBind")
    public int wxBind;
    @SerializedName("advertisingList")
    public List<AdvertBean> advertList;

    /**
     * The no-argument constructor lets Gson create instances with every field at its default
     * before filling it.
     */
    public InitMineBean() {
    }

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
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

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
        dest.writeString(this.memberRemark);
        dest.writeString(this.sign);
        dest.writeInt(this.warningCollectCount);
        dest.writeString(this.volunteerGrade);
        dest.writeInt(this.rank);
        dest.writeInt(this.level);
        // Parcel has no boolean write here, so true is stored as byte 1 and false as 0; the read
        // side treats any non-zero byte as true.
        dest.writeByte(this.isExtensionUser ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mediaId);
        dest.writeInt(this.wxBind);
        // writeTypedList stores the size and then each element, and a null list is stored as -1,
        // so createTypedArrayList gives back null rather than an empty list.
        dest.writeTypedList(this.advertList);
        // letterNum is written last, so it must also be read last.
        dest.writeInt(this.letterNum);
    }

    /**
     * Reached only through CREATOR, which Android looks up when it rebuilds the object from a
     * Parcel.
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
        this.memberRemark = in.readString();
        this.sign = in.readString();
        this.warningCollectCount = in.readInt();
        this.volunteerGrade = in.readString();
        this.rank = in.readInt();
        this.level = in.readInt();
        this.isExtensionUser = in.readByte() != 0;
        this.mediaId = in.readInt();
        this.wxBind = in.readInt();
        // Depends on AdvertBean exposing a CREATOR that reads back exactly what its writeToParcel
        // wrote.
        this.advertList = in.createTypedArrayList(AdvertBean.CREATOR);
        this.letterNum = in.readInt();
    }
}
