/*
 * Holds the header data of a media account's home page: profile text, counts, certification
 * details, a tree of channel menus and an optional benefit-authorization record. Gson fills it
 * from JSON by the @SerializedName keys, and it travels between Android components as a Parcelable
 * whose nested menus and EnterpriseBean are parceled through their own writeToParcel methods. The
 * Parcel constructor must read the 23 fields in exactly the order writeToParcel writes them, since
 * a single mismatch shifts every later read. isCertification and isMutual turn the raw int codes
 * into booleans.
 */
package com.evrinix.ccser.othershome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 媒体首页-头部
 */
public class MediaHomeBean implements Parcelable {
    /**
     * Certification level code; isCertification treats any positive value as certified.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("certificationTime")//认证时间
    public String certificationTime;
    @SerializedName("enterpriseName")//企业认证名称
    public String enterpriseName;
    @SerializedName("labelName")//标签
    public String labelName;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("followNum")//关注人数
    public int followNum;
    @SerializedName("forwardCount")
    public int forwardCount;//分享总数
    @SerializedName("mutual")
    public int mutual;//是否互粉
    @SerializedName("sign")
    public String sign;//签名
    @SerializedName("icons")
    public String icons;//头像
    @SerializedName("mid")
    public int mid;
    @SerializedName("background")
    public String background;//背景
    @SerializedName("registrationNumber")//注册号
    public String registrationNumber;
    @SerializedName("scopeBusiness")//经营范围
    public String scopeBusiness;
    @SerializedName("certificationInstructions")//资质说明
    public String certificationInstructions;
    @SerializedName("briefIntroduction")//简介
    public String briefIntroduction;
    @SerializedName("address")
    public String address;
    @SerializedName("isOfficial")
    public boolean isOfficial;//是否是官方
    @SerializedName("shareNum")
    public int shareNum;
    @SerializedName("praiseNum")
    public int praiseNum;
    @SerializedName("releaseCount")
    public int releaseCount;//总发布数，单位：条
    /**
     * The JSON key menuParentList fills menuparent; each element can carry its own child menu
     * list.
     */
    @SerializedName("menuParentList")
    public ArrayList<MenuParentBean> menuparent;//频道菜单
    @SerializedName("enterpriseJointActivities")//频道权益授权
    public EnterpriseBean enterpriseJoint;

    /**
     * Any type above 0 counts as certified: type 2 gives true, while 0 or a negative value gives
     * false.
     */
    public boolean isCertification() {
        return type > 0;
    }

    /**
     * Only mutual == 1 means a mutual follow; 0 or any other code gives false.
     */
    public boolean isMutual() {
        return mutual == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.certificationTime);
        dest.writeString(this.enterpriseName);
        dest.writeString(this.labelName);
        dest.writeString(this.nickName);
        dest.writeInt(this.followNum);
        dest.writeInt(this.forwardCount);
        dest.writeInt(this.mutual);
        dest.writeString(this.sign);
        dest.writeString(this.icons);
        dest.writeInt(this.mid);
        dest.writeString(this.background);
        dest.writeString(this.registrationNumber);
        dest.writeString(this.scopeBusiness);
        dest.writeString(this.certificationInstructions);
        dest.writeString(this.briefIntroduction);
        dest.writeString(this.address);
        // isOfficial is written as one byte, 1 for true and 0 for false; the reader maps any
        // nonzero byte back to true.
        dest.writeByte(this.isOfficial ? (byte) 1 : (byte) 0);
        dest.writeInt(this.shareNum);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.releaseCount);
        // writeTypedList writes the element count and then each MenuParentBean's own fields; a
        // null list is written as count -1.
        dest.writeTypedList(this.menuparent);
        dest.writeParcelable(this.enterpriseJoint, flags);
    }

    public MediaHomeBean() {
    }

    protected MediaHomeBean(Parcel in) {
        this.type = in.readInt();
        this.certificationTime = in.readString();
        this.enterpriseName = in.readString();
        this.labelName = in.readString();
        this.nickName = in.readString();
        this.followNum = in.readInt();
        this.forwardCount = in.readInt();
        this.mutual = in.readInt();
        this.sign = in.readString();
        this.icons = in.readString();
        this.mid = in.readInt();
        this.background = in.readString();
        this.registrationNumber = in.readString();
        this.scopeBusiness = in.readString();
        this.certificationInstructions = in.readString();
        this.briefIntroduction = in.readString();
        this.address = in.readString();
        this.isOfficial = in.readByte() != 0;
        this.shareNum = in.readInt();
        this.praiseNum = in.readInt();
        this.releaseCount = in.readInt();
        // Each element is rebuilt with MenuParentBean.CREATOR, so menus come back with their child
        // lists, and a count of -1 yields a null list rather than an empty one.
        this.menuparent = in.createTypedArrayList(MenuParentBean.CREATOR);
        this.enterpriseJoint = in.readParcelable(EnterpriseBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaHomeBean> CREATOR = new Creator<MediaHomeBean>() {
        @Override
        public MediaHomeBean createFromParcel(Parcel source) {
            return new MediaHomeBean(source);
        }

        @Override
        public MediaHomeBean[] newArray(int size) {
            return new MediaHomeBean[size];
        }
    };
}
