/*
 * Holds one group member, filled by Gson from the JSON keys named in the annotations, and passes
 * it between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor must handle the fields in the same order, because a Parcel is read back by position
 * and not by name. CREATOR is what the platform calls to rebuild single instances and arrays.
 */
package com.evrinix.ccser.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GroupUserBean implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("followMid")
    public int followMid;
    @SerializedName("mid")
    public long mid;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("icons")
    public String icons;
    @SerializedName("mutual")
    public int mutual;
    public boolean isClean;


    /**
     * Sets only mutual and nickName; all other fields keep their defaults (0, null, false).
     */
    public GroupUserBean(int mutual, String nickName) {
        this.mutual = mutual;
        this.nickName = nickName;
    }

    public GroupUserBean() {
    }

    public static final Creator<GroupUserBean> CREATOR = new Creator<GroupUserBean>() {
        @Override
        public GroupUserBean createFromParcel(Parcel in) {
            return new GroupUserBean(in);
        }

        @Override
        public GroupUserBean[] newArray(int size) {
            return new GroupUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(followMid);
        parcel.writeString(icons);
        parcel.writeInt(id);
        parcel.writeLong(mid);
        parcel.writeInt(mutual);
        parcel.writeString(nickName);
        // The boolean is sent as one byte, 1 for true and 0 for false.
        parcel.writeByte(isClean ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel writes (followMid, icons, id, mid, mutual, nickName,
     * isClean). Swapping any two reads would shift every later value onto the wrong field.
     */
    protected GroupUserBean(Parcel parcel) {
        followMid = parcel.readInt();
        icons = parcel.readString();
        id = parcel.readInt();
        mid = parcel.readLong();
        mutual = parcel.readInt();
        nickName = parcel.readString();
        // Any nonzero byte reads back as true.
        isClean = parcel.readByte() != 0;
    }
}
