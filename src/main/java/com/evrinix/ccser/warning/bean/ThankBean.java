/*
 * Response carrying one closeStatus int from JSON. Parcelable so it can be passed between
 * components; the parcel holds only that int.
 */
package com.evrinix.ccser.warning.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThankBean implements Parcelable {

    @SerializedName("closeStatus")
    public int closeStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole parcel is this single int.
        dest.writeInt(this.closeStatus);
    }

    public ThankBean() {
    }

    /**
     * Rebuilds the bean by reading that same int back.
     */
    protected ThankBean(Parcel in) {
        this.closeStatus = in.readInt();
    }

    public static final Parcelable.Creator<ThankBean> CREATOR = new Parcelable.Creator<ThankBean>() {
        @Override
        public ThankBean createFromParcel(Parcel source) {
            return new ThankBean(source);
        }

        @Override
        public ThankBean[] newArray(int size) {
            return new ThankBean[size];
        }
    };
}
