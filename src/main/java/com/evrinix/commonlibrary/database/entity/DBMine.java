/*
 * Holds one user profile record (mid, counts, gender, icons, nickname, sign, volunteerGrade, rank)
 * as a mutable object that DBMineDao stores as a table row and that Android can pass between
 * components as a Parcel. DBMineDao builds instances with the twelve-argument constructor in
 * column order and writes them back through the getters. writeToParcel and the Parcel constructor
 * move the same twelve fields in one fixed order. A new field has to be added to both Parcel paths
 * and to the DAO's column list, or it will be lost on that path.
 */
package com.evrinix.commonlibrary.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DBMine implements Parcelable {

    /**
     * Primary key of the DBMINE row (column _id); DBMineDao overwrites it with the SQLite row id
     * after an insert.
     */
    private long mid;
    private int followCount;
    private int fsCount;
    private int gender;
    private String icons;
    private int isFollow;
    private int mediaCount;
    private String nickName;
    private String sign;
    private int warningCollectCount;
    private String volunteerGrade;
    private int rank;

    /**
     * Argument order matches the DAO's column order, so readEntity can pass cursor columns
     * offset+0 to offset+11 straight through.
     */
    public DBMine(long mid, int followCount, int fsCount, int gender,
                  String icons, int isFollow, int mediaCount, String nickName,
                  String sign, int warningCollectCount, String volunteerGrade,
                  int rank) {
        this.mid = mid;
        this.followCount = followCount;
        this.fsCount = fsCount;
        this.gender = gender;
        this.icons = icons;
        this.isFollow = isFollow;
        this.mediaCount = mediaCount;
        this.nickName = nickName;
        this.sign = sign;
        this.warningCollectCount = warningCollectCount;
        this.volunteerGrade = volunteerGrade;
        this.rank = rank;
    }

    public long getMid() {
        return this.mid;
    }

    /**
     * Also called by DBMineDao.updateKeyAfterInsert to store the new row id.
     */
    public void setMid(long mid) {
        this.mid = mid;
    }

    public int getFollowCount() {
        return this.followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFsCount() {
        return this.fsCount;
    }

    public void setFsCount(int fsCount) {
        this.fsCount = fsCount;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIcons() {
        return this.icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public int getIsFollow() {
        return this.isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getMediaCount() {
        return this.mediaCount;
    }

    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getWarningCollectCount() {
        return this.warningCollectCount;
    }

    public void setWarningCollectCount(int warningCollectCount) {
        this.warningCollectCount = warningCollectCount;
    }

    public String getVolunteerGrade() {
        return this.volunteerGrade;
    }

    public void setVolunteerGrade(String volunteerGrade) {
        this.volunteerGrade = volunteerGrade;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * array of the given size, filled with nulls.
     */
    public static final Creator<DBMine> CREATOR = new Creator<DBMine>() {
        @Override
        public DBMine createFromParcel(Parcel in) {
            return new DBMine(in);
        }

        @Override
        public DBMine[] newArray(int size) {
            return new DBMine[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor or other special Parcel object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so the Parcel constructor must read the same types in
     * exactly this sequence; reading one int too early, for example, would shift every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mid);
        dest.writeInt(this.followCount);
        dest.writeInt(this.fsCount);
        dest.writeInt(this.gender);
        dest.writeString(this.icons);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.mediaCount);
        dest.writeString(this.nickName);
        dest.writeString(this.sign);
        dest.writeInt(this.warningCollectCount);
        dest.writeString(this.volunteerGrade);
        dest.writeInt(this.rank);
    }

    /**
     * Leaves mid and every int at 0 and every String at null until setters fill them.
     */
    public DBMine() {
    }

    /**
     * Reads fields in writeToParcel's order; a String written as null comes back as null.
     */
    protected DBMine(Parcel in) {
        this.mid = in.readLong();
        this.followCount = in.readInt();
        this.fsCount = in.readInt();
        this.gender = in.readInt();
        this.icons = in.readString();
        this.isFollow = in.readInt();
        this.mediaCount = in.readInt();
        this.nickName = in.readString();
        this.sign = in.readString();
        this.warningCollectCount = in.readInt();
        this.volunteerGrade = in.readString();
        this.rank = in.readInt();
    }

    /**
     * Null String fields print inside the quotes as the text null, e.g. nickName='null'.
     */
    @Override
    public String toString() {
        return "DBMine{" +
                "mid=" + mid +
                ", followCount=" + followCount +
                ", fsCount=" + fsCount +
                ", gender=" + gender +
                ", icons='" + icons + '\'' +
                ", isFollow=" + isFollow +
                ", mediaCount=" + mediaCount +
                ", nickName='" + nickName + '\'' +
                ", sign='" + sign + '\'' +
                ", warningCollectCount=" + warningCollectCount +
                '}';
    }
}
