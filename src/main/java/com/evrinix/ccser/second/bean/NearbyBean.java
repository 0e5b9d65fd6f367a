/*
 * Holds a nearby user's id, avatar path and nickname, which Gson fills from the SerializedName
 * keys or the four-argument constructor sets. It is Parcelable for passing between Android
 * components.
 */
package com.evrinix.ccser.second.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NearbyBean implements Parcelable {

    @SerializedName("icons")
    public String icons;
    @SerializedName("mid")
    public int mid;
    @SerializedName("nickName")
    public String nickName;

    /**
     * This field is not written to the parcel, so a copy rebuilt by CREATOR has it false whatever
     * the sender held.
     */
    public boolean isMeWarn;

    public NearbyBean(int mid, String icons, String nickName, boolean isMeWarn) {
        this.mid = mid;
        this.icons = icons;
        this.nickName = nickName;
        this.isMeWarn = isMeWarn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written as icons, mid, nickName, and the Parcel constructor must read
        // them in that same order.
        dest.writeString(this.icons);
        dest.writeInt(this.mid);
        dest.writeString(this.nickName);
    }

    public NearbyBean() {
    }

    protected NearbyBean(Parcel in) {
        this.icons = in.readString();
        this.mid = in.readInt();
        this.nickName = in.readString();
    }

    public static final Parcelable.Creator<NearbyBean> CREATOR = new Parcelable.Creator<NearbyBean>() {
        @Override
        public NearbyBean createFromParcel(Parcel source) {
            return new NearbyBean(source);
        }

        @Override
        public NearbyBean[] newArray(int size) {
            return new NearbyBean[size];
        }
    };
}
