/*
 * Describes one member card or discount coupon. Gson fills its 34 public fields by the JSON keys
 * named in the annotations, and CardVoucherBean uses the same class for both of its lists.
 * writeToParcel and the Parcel constructor move every field in one fixed order with a matching
 * type: int, String, long, byte or double. Any field added, removed or retyped has to change in
 * both methods at the same position. Otherwise every later value is read from the wrong bytes.
 */
package com.evrinix.ccser.user.cardbag.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 会员卡Bean
 */
public class MemberCardBean implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("addTime")
    public String addTime;
    @SerializedName("cardVoucherId")
    public int cardVoucherId;
    @SerializedName("cardNumber")
    public String cardNumber;
    @SerializedName("channelCustomMenuId")
    public int channelCustomMenuId; // 频道用户自定义菜单ID
    @SerializedName("goodsId")
    public int goodsId;
    @SerializedName("channelMerchantsId")
    public int channelMerchantsId;
    @SerializedName("day")
    public int day;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("explain")
    public String explain;
    @SerializedName("logo")
    public String logo;
    @SerializedName("memberId")
    public int memberId; // 会员Id
    @SerializedName("name")
    public String name;
    @SerializedName("operatingHints")
    public String operatingHints;
    @SerializedName("periodValidity")
    public int periodValidity; // 有效期
    @SerializedName("phone")
    public String phone;
    @SerializedName("platformType")
    public int platformType;
    @SerializedName("privilegeExplain")
    public String privilegeExplain;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("useHours")
    public String useHours;
    @SerializedName("storesType")
    public int storesType;
    @SerializedName("type")
    public int type;
    @SerializedName("useExplain")
    public String useExplain; // 使用说明
    @SerializedName("menuType")
    public int menuType; // 频道菜单类型
    @SerializedName("content")
    public String content;
    @SerializedName("couponUrl")
    public String couponUrl;
    @SerializedName("status")
    public int status;
    /**
     * Declared as long, so it is written with writeLong and read with readLong. Using writeInt on
     * one side would take 4 bytes instead of 8 and shift every field after it.
     */
    @SerializedName("countDown")
    public long countDown;
    /**
     * The JSON key is "copy" while the field is isCopy, so renaming the field does not change what
     * Gson reads, but renaming the annotation does.
     */
    @SerializedName("copy")
    public boolean isCopy;
    @SerializedName("classification")
    public int classification;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("icons")
    public String icons;
    @SerializedName("source")
    public int source;
    @SerializedName("couponAmount")
    public double couponAmount;

    public MemberCardBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 34 fields in declaration order. The Parcel holds no field names, so the
     * constructor below depends only on this order and on each value's type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.addTime);
        dest.writeInt(this.cardVoucherId);
        dest.writeString(this.cardNumber);
        dest.writeInt(this.channelCustomMenuId);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.channelMerchantsId);
        dest.writeInt(this.day);
        dest.writeString(this.endTime);
        dest.writeString(this.explain);
        dest.writeString(this.logo);
        dest.writeInt(this.memberId);
        dest.writeString(this.name);
        dest.writeString(this.operatingHints);
        dest.writeInt(this.periodValidity);
        dest.writeString(this.phone);
        dest.writeInt(this.platformType);
        dest.writeString(this.privilegeExplain);
        dest.writeString(this.startTime);
        dest.writeString(this.useHours);
        dest.writeInt(this.storesType);
        dest.writeInt(this.type);
        dest.writeString(this.useExplain);
        dest.writeInt(this.menuType);
        dest.writeString(this.content);
        dest.writeString(this.couponUrl);
        dest.writeInt(this.status);
        dest.writeLong(this.countDown);
        // A Parcel has no boolean write here, so the flag is stored as a byte: true becomes 1 and
        // false becomes 0.
        dest.writeByte(this.isCopy ? (byte) 1 : (byte) 0);
        dest.writeInt(classification);
        dest.writeString(this.nickName);
        dest.writeString(this.icons);
        dest.writeInt(this.source);
        dest.writeDouble(this.couponAmount);
    }

    /**
     * Mirrors writeToParcel line for line, 34 reads in total. Each read must use the same type as
     * the matching write, for example readLong for countDown and readDouble for couponAmount.
     */
    protected MemberCardBean(Parcel in) {
        this.id = in.readInt();
        this.addTime = in.readString();
        this.cardVoucherId = in.readInt();
        this.cardNumber = in.readString();
        this.channelCustomMenuId = in.readInt();
        this.goodsId = in.readInt();
        this.channelMerchantsId = in.readInt();
        this.day = in.readInt();
        this.endTime = in.readString();
        this.explain = in.readString();
        this.logo = in.readString();
        this.memberId = in.readInt();
        this.name = in.readString();
        this.operatingHints = in.readString();
        this.periodValidity = in.readInt();
        this.phone = in.readString();
        this.platformType = in.readInt();
        this.privilegeExplain = in.readString();
        this.startTime = in.readString();
        this.useHours = in.readString();
        this.storesType = in.readInt();
        this.type = in.readInt();
        this.useExplain = in.readString();
        this.menuType = in.readInt();
        this.content = in.readString();
        this.couponUrl = in.readString();
        this.status = in.readInt();
        this.countDown = in.readLong();
        // Any nonzero byte reads as true, so the 1 written for true comes back as true and 0 comes
        // back as false.
        this.isCopy = in.readByte() != 0;
        this.classification = in.readInt();
        this.nickName = in.readString();
        this.icons = in.readString();
        this.source = in.readInt();
        this.couponAmount = in.readDouble();
    }

    /**
     * Used by CardVoucherBean's createTypedArrayList to rebuild each element of its lists.
     */
    public static final Parcelable.Creator<MemberCardBean> CREATOR = new Parcelable.Creator<MemberCardBean>() {
        @Override
        public MemberCardBean createFromParcel(Parcel source) {
            return new MemberCardBean(source);
        }

        @Override
        public MemberCardBean[] newArray(int size) {
            return new MemberCardBean[size];
        }
    };
}
