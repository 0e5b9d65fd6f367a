/*
 * Holds one group as Gson reads it from JSON, plus a local isCheck selection flag. It moves
 * between components either as a Parcelable or as a JSON string through toString and from. from
 * parses what toString produced, and both use the same GsonFactory default instance, so the pair
 * forms a string round trip.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.baselib.network.gson.GsonFactory;

public class GroupBean implements Parcelable {

    /**
     * count : 1
     * id : 21
     * isNotRemind : false
     * mid : 9
     * name : “空”的账号
     */

    @SerializedName("count")
    public int count;        //分组的人数
    @SerializedName("id")
    public int id;
    @SerializedName("isNotRemind")
    public boolean isNotRemind;    //该分组是否消息免打扰
    @SerializedName("mid")
    public int mid;
    @SerializedName("name")
    public String name;
    /**
     * Filled from the JSON key "status", not "isRemind". isRemind() reports true only for the
     * value 1, so 0, 2 or any other status counts as off.
     */
    @SerializedName("status")
    public int isRemind;

    public boolean isCheck;

    public GroupBean() {
    }

    public boolean isRemind() {
        return isRemind == 1;
    }

    public GroupBean(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }

    public GroupBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return GsonFactory.getDefault().toJson(this);
    }

    public static GroupBean from(String groupBean) {
        return GsonFactory.getDefault().fromJson(groupBean, GroupBean.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.id);
        // Booleans travel as a byte, 1 for true and 0 for false, and the constructor restores them
        // with != 0.
        dest.writeByte(this.isNotRemind ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mid);
        dest.writeString(this.name);
        dest.writeInt(this.isRemind);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    protected GroupBean(Parcel in) {
        this.count = in.readInt();
        this.id = in.readInt();
        this.isNotRemind = in.readByte() != 0;
        this.mid = in.readInt();
        this.name = in.readString();
        this.isRemind = in.readInt();
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel source) {
            return new GroupBean(source);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };
}
