/*
 * Holds one family member entry, either filled by Gson from JSON or built locally through one of
 * two constructors. The (relation, isExist, fid, allow) constructor builds placeholder entries
 * marked by isExist false, and the (named, relation, isChecked) constructor builds checkable
 * items. equals compares only relation, so list lookups treat two entries with the same relation
 * as the same member. Both local flags are parcelled after the JSON fields.
 */
package com.evrinix.ccser.affection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FamilyGroupBean implements Parcelable {

    @SerializedName("fid")
    public long fid;
    @SerializedName("allow")
    public int allow;
    @SerializedName("icons")
    public String icons;
    @SerializedName("isMe")
    public int isMe;//判断Member 是否为自己    0否  1是
    @SerializedName("mid")
    public int mid;
    @SerializedName("name")
    public String name;
    @SerializedName("named")
    public String named;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("relation")
    public int relation;
    @SerializedName("familyBranchId")
    public long familyBranchId;
    @SerializedName("count")
    public long count;
    @SerializedName("recentTime")
    public long recentTime;
    /**
     * The no-arg constructor runs this initializer when Gson builds the bean, so an entry from
     * JSON keeps true unless its JSON supplies the key.
     */
    public boolean isExist = true;//本地假数据标志   true 为真数据   false为假数据
    public boolean isChecked = true;

    public FamilyGroupBean() {
    }

    /**
     * Placeholder constructor: with isExist false, every other field keeps its default (null
     * strings, 0 numbers) and isChecked stays true.
     */
    public FamilyGroupBean(int relation, boolean isExist, long fid, int allow) {
        this.relation = relation;
        this.isExist = isExist;
        this.fid = fid;
        this.allow = allow;
    }

    /**
     * Builds a selectable item; isExist keeps its default of true.
     */
    public FamilyGroupBean(String named, int relation, boolean isChecked) {
        this.named = named;
        this.relation = relation;
        this.isChecked = isChecked;
    }

    public boolean isMe() {
        return isMe == 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FamilyGroupBean) {
            FamilyGroupBean bean = (FamilyGroupBean) obj;
            return this.relation == bean.relation;
        }
        return super.equals(obj);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.fid);
        dest.writeInt(this.allow);
        dest.writeString(this.icons);
        dest.writeInt(this.isMe);
        dest.writeInt(this.mid);
        dest.writeString(this.name);
        dest.writeString(this.named);
        dest.writeString(this.nickName);
        dest.writeInt(this.relation);
        dest.writeLong(this.familyBranchId);
        dest.writeLong(this.count);
        dest.writeLong(this.recentTime);
        dest.writeByte(this.isExist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected FamilyGroupBean(Parcel in) {
        this.fid = in.readLong();
        this.allow = in.readInt();
        this.icons = in.readString();
        this.isMe = in.readInt();
        this.mid = in.readInt();
        this.name = in.readString();
        this.named = in.readString();
        this.nickName = in.readString();
        this.relation = in.readInt();
        this.familyBranchId = in.readLong();
        this.count = in.readLong();
        this.recentTime = in.readLong();
        this.isExist = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<FamilyGroupBean> CREATOR = new Creator<FamilyGroupBean>() {
        @Override
        public FamilyGroupBean createFromParcel(Parcel source) {
            return new FamilyGroupBean(source);
        }

        @Override
        public FamilyGroupBean[] newArray(int size) {
            return new FamilyGroupBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "FamilyGroupBean{" +
                "fid=" + fid +
                ", allow=" + allow +
                ", icons='" + icons + '\'' +
                ", isMe=" + isMe +
                ", mid=" + mid +
                ", name='" + name + '\'' +
                ", named='" + named + '\'' +
                ", nickName='" + nickName + '\'' +
                ", relation=" + relation +
                ", familyBranchId=" + familyBranchId +
                ", count=" + count +
                ", recentTime=" + recentTime +
                ", isExist=" + isExist +
                ", isChecked=" + isChecked +
                '}';
    }
}
