/*
 * Holds a call name, a call id and a selection flag, all set through the constructor rather than
 * by Gson, and carries them through a Parcel. There is no no-arg constructor, so every instance
 * either comes from the three-argument constructor or is rebuilt from a parcel. toString prints
 * all three fields.
 */
package com.evrinix.ccser.affection.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NexusBean implements Parcelable {

    public String callName;
    public int callId;
    /**
     * Public and mutable, so the selection can be flipped after construction; the new value
     * survives parceling.
     */
    public boolean isSelect;

    public NexusBean(String callName, int callId, boolean isSelect) {
        this.callName = callName;
        this.callId = callId;
        this.isSelect = isSelect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.callName);
        dest.writeInt(this.callId);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected NexusBean(Parcel in) {
        this.callName = in.readString();
        this.callId = in.readInt();
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<NexusBean> CREATOR = new Creator<NexusBean>() {
        @Override
        public NexusBean createFromParcel(Parcel source) {
            return new NexusBean(source);
        }

        @Override
        public NexusBean[] newArray(int size) {
            return new NexusBean[size];
        }
    };

    @Override
    public String toString() {
        return "NexusBean{" +
                "callName='" + callName + '\'' +
                ", callId=" + callId +
                ", isSelect=" + isSelect +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
