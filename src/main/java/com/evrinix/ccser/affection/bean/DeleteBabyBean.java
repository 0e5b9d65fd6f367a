/*
 * Holds a type code and a message read from the JSON keys "type" and "message". It carries them
 * through a Parcel, writing type first and then message, and the Parcel constructor reads them
 * back in that same order.
 */
package com.evrinix.ccser.affection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeleteBabyBean implements Parcelable {

    @SerializedName("type")
    public int type;
    @SerializedName("message")
    public String message;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.message);
    }

    public DeleteBabyBean() {
    }

    /**
     * Reached through CREATOR when Android rebuilds the bean from a parcel.
     */
    protected DeleteBabyBean(Parcel in) {
        this.type = in.readInt();
        this.message = in.readString();
    }

    public static final Creator<DeleteBabyBean> CREATOR = new Creator<DeleteBabyBean>() {
        @Override
        public DeleteBabyBean createFromParcel(Parcel source) {
            return new DeleteBabyBean(source);
        }

        @Override
        public DeleteBabyBean[] newArray(int size) {
            return new DeleteBabyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
