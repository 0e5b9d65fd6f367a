/*
 * Holds a name, an allow value and an mid read from the JSON keys "named", "allow" and "mid", and
 * carries them through a Parcel. The parcel order is mId, allow, named. This differs from the
 * declaration order, but writeToParcel and the Parcel constructor use the same sequence.
 * BabyInfoBean nests this type through writeParcelable.
 */
package com.evrinix.ccser.affection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AllocationBean implements Parcelable {

    @SerializedName("named")
    public String named;
    @SerializedName("allow")
    public int allow;
    @SerializedName("mid")
    public int mId;

    public AllocationBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes mId, allow, named; the Parcel constructor must read back in this same order.
        dest.writeInt(this.mId);
        dest.writeInt(this.allow);
        dest.writeString(this.named);
    }

    protected AllocationBean(Parcel in) {
        this.mId = in.readInt();
        this.allow = in.readInt();
        this.named = in.readString();
    }

    public static final Creator<AllocationBean> CREATOR = new Creator<AllocationBean>() {
        @Override
        public AllocationBean createFromParcel(Parcel source) {
            return new AllocationBean(source);
        }

        @Override
        public AllocationBean[] newArray(int size) {
            return new AllocationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
