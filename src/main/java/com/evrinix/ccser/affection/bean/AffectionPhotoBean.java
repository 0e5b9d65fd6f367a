/*
 * Holds one photo or video post as Gson fills it from JSON, with its media list, its comment list,
 * and praise and follow flags, and carries it between Android components through a Parcel. Several
 * fields take a different JSON key than their own name, such as releaseTime from "addTime" and
 * publisher from "named". writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, and CREATOR is the entry point Android uses to call that constructor. isNotData
 * and babyBirthday carry no @SerializedName; the three-argument constructor sets them for locally
 * built entries.
 */
package com.evrinix.ccser.affection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AffectionPhotoBean implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("resourcesList")
    public ArrayList<FamilyResourcesBean> resourcesList;
    @SerializedName("commentsList")
    public ArrayList<PhotoCommentBean> commentsList;
    @SerializedName("commentsCount")
    public int commentsCount;
    @SerializedName("address")
    public String address;//拍摄地点
    @SerializedName("content")
    public String content;//拍摄心得
    @SerializedName("takingPicturesTime")
    public long takingPicturesTime;//最小月份的拍摄时间
    @SerializedName("type")
    public int type;//拍摄类型  1视频  2图片
    @SerializedName("addTime")
    public long releaseTime;//最近一次发布时间
    @SerializedName("named")
    public String publisher;//发布者名称
    @SerializedName("isNotPraise")
    public boolean isNotPraise;//是否不点过赞   true 没有点过赞   false 已经点过赞了
    @SerializedName("isNotFollow")
    public boolean isNotFollow;//是否没有关注
    @SerializedName("praiseCount")
    public int praiseCount;//点赞数量
    @SerializedName("focusPeople")
    public String focusPeople;//关注人
    /**
     * Kept as the raw int from JSON; isNotMeReleasePeople() turns it into a boolean.
     */
    @SerializedName("isNotMeReleasePeople")
    public int isNotMeReleasePeople;//是否不是我发布的  1是
    @SerializedName("childrenFamilyBranchId")
    public int childrenFamilyBranchId;//小孩某个月的家族树id
    @SerializedName("nickName")
    public String nickName;//我的昵称
    @SerializedName("icons")
    public String icons;//我的头像
    @SerializedName("mid")
    public int mid;
    @SerializedName("allow")
    public int allow;
    @SerializedName("iconsRecord")
    public String iconsRecord;
    @SerializedName("namedPraise")
    public String namedPraise;
    @SerializedName("recordCount")
    public int recordCount;

    /**
     * Travels through the parcel as its last byte, so a placeholder entry keeps this flag across a
     * round trip.
     */
    public boolean isNotData;// 是否没有数据   用于最后一条的判断

    public String babyBirthday;//宝宝的生日

    public AffectionPhotoBean() {
    }

    /**
     * Builds a local entry carrying only a time, a birthday and the isNotData flag; both lists
     * stay null and every int field stays 0.
     */
    public AffectionPhotoBean(long takingPicturesTime, String babyBirthday, boolean isNotData) {
        this.takingPicturesTime = takingPicturesTime;
        this.babyBirthday = babyBirthday;
        this.isNotData = isNotData;
    }

    /**
     * True only when the field is exactly 1; the default 0 and any other value give false.
     */
    public boolean isNotMeReleasePeople() {
        return isNotMeReleasePeople == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // writeTypedList writes each element through its own writeToParcel; a null list is written
        // as a -1 length and comes back as null rather than empty.
        dest.writeTypedList(this.resourcesList);
        dest.writeTypedList(this.commentsList);
        dest.writeInt(this.commentsCount);
        dest.writeString(this.address);
        dest.writeString(this.content);
        dest.writeLong(this.takingPicturesTime);
        dest.writeInt(this.type);
        dest.writeLong(this.releaseTime);
        dest.writeString(this.publisher);
        // Booleans go out as a single byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isNotPraise ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNotFollow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.focusPeople);
        dest.writeInt(this.isNotMeReleasePeople);
        dest.writeInt(this.childrenFamilyBranchId);
        dest.writeString(this.nickName);
        dest.writeString(this.icons);
        dest.writeInt(this.mid);
        dest.writeInt(this.allow);
        dest.writeString(this.iconsRecord);
        dest.writeString(this.namedPraise);
        dest.writeInt(this.recordCount);
        dest.writeString(this.babyBirthday);
        dest.writeByte(this.isNotData ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so one misplaced read shifts
     * every value after it.
     */
    protected AffectionPhotoBean(Parcel in) {
        this.id = in.readInt();
        // Rebuilds the nested lists through the element classes' own CREATORs.
        this.resourcesList = in.createTypedArrayList(FamilyResourcesBean.CREATOR);
        this.commentsList = in.createTypedArrayList(PhotoCommentBean.CREATOR);
        this.commentsCount = in.readInt();
        this.address = in.readString();
        this.content = in.readString();
        this.takingPicturesTime = in.readLong();
        this.type = in.readInt();
        this.releaseTime = in.readLong();
        this.publisher = in.readString();
        this.isNotPraise = in.readByte() != 0;
        this.isNotFollow = in.readByte() != 0;
        this.praiseCount = in.readInt();
        this.focusPeople = in.readString();
        this.isNotMeReleasePeople = in.readInt();
        this.childrenFamilyBranchId = in.readInt();
        this.nickName = in.readString();
        this.icons = in.readString();
        this.mid = in.readInt();
        this.allow = in.readInt();
        this.iconsRecord = in.readString();
        this.namedPraise = in.readString();
        this.recordCount = in.readInt();
        this.babyBirthday = in.readString();
        this.isNotData = in.readByte() != 0;
    }

    public static final Creator<AffectionPhotoBean> CREATOR = new Creator<AffectionPhotoBean>() {
        @Override
        public AffectionPhotoBean createFromParcel(Parcel source) {
            return new AffectionPhotoBean(source);
        }

        @Override
        public AffectionPhotoBean[] newArray(int size) {
            return new AffectionPhotoBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
