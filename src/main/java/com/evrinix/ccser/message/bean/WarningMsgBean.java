/*
 * Holds one notice record, with fields such as name, age, gender and lost_address, as parsed from
 * JSON, and passes it between Android components as a Parcelable. Its eighteen fields are
 * flattened by writeToParcel and restored by the protected Parcel constructor that CREATOR calls,
 * both in declaration order.
 */
package com.evrinix.ccser.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WarningMsgBean implements Parcelable {
    //寻物寻人消息
    @SerializedName("add_time")
    public String add_time;
    @SerializedName("age")
    public int age;
    @SerializedName("clue_id")
    public int clue_id;
    @SerializedName("clueStatus")
    public int clueStatus;
    @SerializedName("content")
    public String content;
    @SerializedName("gender")
    public int gender;
    @SerializedName("icons")
    public String icons;
    @SerializedName("id")
    public int id;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("information")
    public String information;
    @SerializedName("lost_address")
    public String lost_address;
    @SerializedName("mid")
    public int mid;
    @SerializedName("name")
    public String name;
    @SerializedName("nick_name")
    public String nick_name;
    @SerializedName("status")
    public int status;
    @SerializedName("thanks_gold")
    public int thanks_gold;
    @SerializedName("type")
    public int type;
    @SerializedName("wid")
    public int wid;

    public WarningMsgBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: ten ints and eight Strings interleaved exactly as the
        // fields are declared. The constructor below must mirror it, since a Parcel is read by
        // position and type, so a mismatch yields misplaced values rather than a failed lookup by
        // name.
        dest.writeString(this.add_time);
        dest.writeInt(this.age);
        dest.writeInt(this.clue_id);
        dest.writeInt(this.clueStatus);
        dest.writeString(this.content);
        dest.writeInt(this.gender);
        dest.writeString(this.icons);
        dest.writeInt(this.id);
        dest.writeString(this.imgUrl);
        dest.writeString(this.information);
        dest.writeString(this.lost_address);
        dest.writeInt(this.mid);
        dest.writeString(this.name);
        dest.writeString(this.nick_name);
        dest.writeInt(this.status);
        dest.writeInt(this.thanks_gold);
        dest.writeInt(this.type);
        dest.writeInt(this.wid);
    }

    /**
     * Restores each field in the same order writeToParcel used; a field added to one method must
     * be added at the same position in the other.
     */
    protected WarningMsgBean(Parcel in) {
        this.add_time = in.readString();
        this.age = in.readInt();
        this.clue_id = in.readInt();
        this.clueStatus = in.readInt();
        this.content = in.readString();
        this.gender = in.readInt();
        this.icons = in.readString();
        this.id = in.readInt();
        this.imgUrl = in.readString();
        this.information = in.readString();
        this.lost_address = in.readString();
        this.mid = in.readInt();
        this.name = in.readString();
        this.nick_name = in.readString();
        this.status = in.readInt();
        this.thanks_gold = in.readInt();
        this.type = in.readInt();
        this.wid = in.readInt();
    }

    /**
     * Static CREATOR that Android uses to rebuild WarningMsgBean instances, singly or as typed
     * arrays, when reading them out of a Parcel or Bundle.
     */
    public static final Parcelable.Creator<WarningMsgBean> CREATOR = new Parcelable.Creator<WarningMsgBean>() {
        @Override
        public WarningMsgBean createFromParcel(Parcel source) {
            return new WarningMsgBean(source);
        }

        @Override
        public WarningMsgBean[] newArray(int size) {
            return new WarningMsgBean[size];
        }
    };
}
