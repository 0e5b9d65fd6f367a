/*
 * Holds one baby's profile from JSON, including status flags, a list of relation ids and a nested
 * AllocationBean, and carries it through a Parcel. isCreated and isFirstShow turn int flags into
 * booleans. Parceling runs field by field in a fixed order that the Parcel constructor mirrors.
 * The nested bean and the Integer list go through writeParcelable and writeList. isHomePreview has
 * no JSON key and is written last.
 */
package com.evrinix.ccser.affection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BabyInfoBean implements Parcelable {

    @SerializedName("fid")
    public long fid;
    @SerializedName("mid")
    public int mid;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("gender")
    public int gender;
    @SerializedName("id")
    public int id;
    @SerializedName("imgs")
    public String imgUrl;//头像
    @SerializedName("name")
    public String name;
    @SerializedName("nowDate")
    public String nowDate;
    @SerializedName("status")
    public int status;//0:未完善资料，1已完善资料
    @SerializedName("dnaStatus")
    public int dnaStatus;//dna检测状态   -1默认不显示dna检测提醒  1显示dna检测提醒  2已操作，一生有你
    @SerializedName("notRelation")
    public List<Integer> notRelation;//不是我的宝宝显示的关系id空为一直显示
    @SerializedName("familyBranchId")
    public long familyBranchId;
    @SerializedName("created")
    public int created;//是否为创建者   1创建者 0不是创建者
    @SerializedName("isFirstShow")
    public int isFirstShow;//是否为首次创建家族树   1是 0不是
    @SerializedName("allow")
    public int allow;//权限    为1时为隐藏宝宝
    @SerializedName("pointer")
    public int pointer;
    @SerializedName("allowAllocation")
    public AllocationBean allowAllocation;
    @SerializedName("lagTime")
    public int lagTime;
    @SerializedName("superAdmin")
    public String superAdmin;//超级管理员
    @SerializedName("named")
    public String named;

    public boolean isHomePreview;//是否显示预览界面

    /**
     * True only when created is exactly 1; 0 or any other value reads as not the creator.
     */
    public boolean isCreated() {
        return created == 1;
    }

    /**
     * Same rule as isCreated: only the value 1 counts as a first show.
     */
    public boolean isFirstShow() {
        return isFirstShow == 1;
    }

    public BabyInfoBean() {
    }

    protected BabyInfoBean(Parcel in) {
        this.fid = in.readLong();
        this.mid = in.readInt();
        this.birthday = in.readString();
        this.gender = in.readInt();
        this.id = in.readInt();
        this.imgUrl = in.readString();
        this.name = in.readString();
        this.nowDate = in.readString();
        this.status = in.readInt();
        this.dnaStatus = in.readInt();
        // readList fills a list it is given instead of creating one, so a fresh ArrayList is made
        // first; notRelation is therefore never null after unparceling.
        this.notRelation = new ArrayList<>();
        // The Integer class loader lets readList rebuild each boxed element.
        in.readList(this.notRelation, Integer.class.getClassLoader());
        this.familyBranchId = in.readLong();
        this.created = in.readInt();
        this.isFirstShow = in.readInt();
        this.allow = in.readInt();
        this.pointer = in.readInt();
        // writeParcelable stored the class name ahead of the data, so this class loader is used to
        // find AllocationBean's CREATOR; a null bean written earlier reads back as null.
        this.allowAllocation = in.readParcelable(AllocationBean.class.getClassLoader());
        this.lagTime = in.readInt();
        this.superAdmin = in.readString();
        this.named = in.readString();
        this.isHomePreview = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.fid);
        dest.writeInt(this.mid);
        dest.writeString(this.birthday);
        dest.writeInt(this.gender);
        dest.writeInt(this.id);
        dest.writeString(this.imgUrl);
        dest.writeString(this.name);
        dest.writeString(this.nowDate);
        dest.writeInt(this.status);
        dest.writeInt(this.dnaStatus);
        dest.writeList(this.notRelation);
        dest.writeLong(this.familyBranchId);
        dest.writeInt(this.created);
        dest.writeInt(this.isFirstShow);
        dest.writeInt(this.allow);
        dest.writeInt(this.pointer);
        // Flags 0: the nested AllocationBean is written as plain data with no special write flags.
        dest.writeParcelable(this.allowAllocation, 0);
        dest.writeInt(this.lagTime);
        dest.writeString(this.superAdmin);
        dest.writeString(this.named);
        dest.writeByte(this.isHomePreview ? (byte) 1 : (byte) 0);
    }

    public static final Creator<BabyInfoBean> CREATOR = new Creator<BabyInfoBean>() {
        @Override
        public BabyInfoBean createFromParcel(Parcel source) {
            return new BabyInfoBean(source);
        }

        @Override
        public BabyInfoBean[] newArray(int size) {
            return new BabyInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
