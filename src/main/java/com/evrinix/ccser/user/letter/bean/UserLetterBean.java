/*
 * Holds one personal private message as Gson reads it. It also has isCheckd, a client-side
 * selection flag with no SerializedName, so it never comes from the JSON. The Parcelable form
 * writes all ten fields, isCheckd included, with the two booleans as single bytes. A selection
 * made in the list therefore survives being passed through a Parcel.
 */
package com.evrinix.ccser.user.letter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 个人私信Bean
 */
public class UserLetterBean implements Parcelable {

    @SerializedName("content")
    public String content;

    @SerializedName("createtime")
    public long createtime;            //创建时间

    @SerializedName("icons")
    public String icons;

    @SerializedName("id")
    public int id;

    @SerializedName("isread")
    public boolean isread;

    @SerializedName("mid")
    public int mid;

    @SerializedName("nickName")
    public String nickName;

    /**
     * A preformatted date string kept alongside the numeric createtime, so the two can disagree if
     * only one is updated.
     */
    @SerializedName("time")
    public String time;        //日期

    @SerializedName("type")
    public int type;

    /**
     * Client-side only: Gson never sets it, so it is false on every freshly parsed message until
     * the UI changes it.
     */
    public boolean isCheckd;           //是否选中

    public UserLetterBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeLong(this.createtime);
        dest.writeString(this.icons);
        dest.writeInt(this.id);
        dest.writeByte(this.isread ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mid);
        dest.writeString(this.nickName);
        dest.writeString(this.time);
        dest.writeInt(this.type);
        dest.writeByte(this.isCheckd ? (byte) 1 : (byte) 0);
    }

    /**
     * Protected, so subclasses can also rebuild from a Parcel. It reads fields in exactly the
     * order writeToParcel writes them, with both boolean bytes treated as true when non-zero.
     */
    protected UserLetterBean(Parcel in) {
        this.content = in.readString();
        this.createtime = in.readLong();
        this.icons = in.readString();
        this.id = in.readInt();
        this.isread = in.readByte() != 0;
        this.mid = in.readInt();
        this.nickName = in.readString();
        this.time = in.readString();
        this.type = in.readInt();
        this.isCheckd = in.readByte() != 0;
    }

    public static final Creator<UserLetterBean> CREATOR = new Creator<UserLetterBean>() {
        @Override
        public UserLetterBean createFromParcel(Parcel source) {
            return new UserLetterBean(source);
        }

        @Override
        public UserLetterBean[] newArray(int size) {
            return new UserLetterBean[size];
        }
    };
}
