/*
 * Holds one DNA sample entry (sample number, time added, entrust status, status and an end flag),
 * filled by Gson and passable as a Parcelable. The end flag arrives as an int, and isEnd() turns
 * it into a boolean.
 */
package com.evrinix.ccser.user.archives.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * DNA
 */

public class ChildrenDnaBean implements Parcelable {

    @SerializedName("isEnd")
    public int isEnd; //  是否结束
    /**
     * This is a long, so it is written with writeLong and read with readLong. Changing its type on
     * only one side would shift every later value in the Parcel.
     */
    @SerializedName("addTime")
    public long addTime;//	添加时间
    @SerializedName("entrustStatus")
    public int entrustStatus; //	委托检测状态
    @SerializedName("id")
    public int id;
    @SerializedName("sampleNum")
    public String sampleNum; //DNA样本编号
    @SerializedName("status")
    public int status;

    /**
     * Returns true only when the stored value is exactly 1; 0, negative numbers and values such as
     * 2 all give false. The method shares the field's name, which Java allows because fields and
     * methods live in separate namespaces.
     */
    public boolean isEnd() {
        return isEnd == 1;
    }

    public ChildrenDnaBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The six values go in this order: addTime, entrustStatus, id, sampleNum, status, isEnd. The
     * constructor reads them back in exactly this order and with the same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.addTime);
        dest.writeInt(this.entrustStatus);
        dest.writeInt(this.id);
        dest.writeString(this.sampleNum);
        dest.writeInt(this.status);
        dest.writeInt(this.isEnd);
    }

    protected ChildrenDnaBean(Parcel in) {
        this.addTime = in.readLong();
        this.entrustStatus = in.readInt();
        this.id = in.readInt();
        this.sampleNum = in.readString();
        this.status = in.readInt();
        this.isEnd = in.readInt();
    }

    public static final Parcelable.Creator<ChildrenDnaBean> CREATOR = new Parcelable.Creator<ChildrenDnaBean>() {
        @Override
        public ChildrenDnaBean createFromParcel(Parcel source) {
            return new ChildrenDnaBean(source);
        }

        @Override
        public ChildrenDnaBean[] newArray(int size) {
            return new ChildrenDnaBean[size];
        }
    };
}
