/*
 * Holds one system or review message as parsed from JSON, with Gson mapping each field to the key
 * in its SerializedName, and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens the fields, and the protected Parcel constructor, reached through
 * CREATOR, reads them back, so both must keep the same sequence of types and fields.
 */
package com.evrinix.ccser.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SystemMsgBean implements Parcelable {
    //系统消息+后台审核信息
    @SerializedName("addTime")
    public String addTime;
    @SerializedName("ciId")
    public int ciId;
    @SerializedName("content")
    public String content;
    @SerializedName("id")
    public int id;
    @SerializedName("infoId")
    public int infoId;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public int type;

    @SerializedName("status")
    public String status;
    @SerializedName("operateReason")
    public String operateReason;
    @SerializedName("operateTime")
    public String operateTime;
    @SerializedName("operateUser")
    public String operateUser;
    @SerializedName("publisher")
    public String publisher;
    @SerializedName("parameId")
    public String parameId;

    public SystemMsgBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so this sequence is the format. parameId goes right after
        // type and status goes last, unlike the declaration order. The constructor below must read
        // in exactly this order, or every later field gets a shifted value.
        dest.writeString(this.addTime);
        dest.writeInt(this.ciId);
        dest.writeString(this.content);
        dest.writeInt(this.id);
        dest.writeInt(this.infoId);
        dest.writeString(this.thumbnail);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.parameId);

        dest.writeString(this.operateReason);
        dest.writeString(this.operateTime);
        dest.writeString(this.operateUser);
        dest.writeString(this.publisher);
        dest.writeString(this.status);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; adding a field means inserting
     * a write and a read at the same position in both methods.
     */
    protected SystemMsgBean(Parcel in) {
        this.addTime = in.readString();
        this.ciId = in.readInt();
        this.content = in.readString();
        this.id = in.readInt();
        this.infoId = in.readInt();
        this.thumbnail = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.parameId = in.readString();

        this.operateReason = in.readString();
        this.operateTime = in.readString();
        this.operateUser = in.readString();
        this.publisher = in.readString();
        this.status = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<SystemMsgBean> CREATOR = new Parcelable.Creator<SystemMsgBean>() {
        @Override
        public SystemMsgBean createFromParcel(Parcel source) {
            return new SystemMsgBean(source);
        }

        @Override
        public SystemMsgBean[] newArray(int size) {
            return new SystemMsgBean[size];
        }
    };
}
