/*
 * Response carrying a single warningStatus int from JSON. Parcelable so it can be passed between
 * components; the parcel holds only that int.
 */
package com.evrinix.ccser.warning.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WarnStatusBean implements Parcelable {

    @SerializedName("warningStatus")
    public int warningStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole parcel is this single int.
        dest.writeInt(this.warningStatus);
    }

    public WarnStatusBean() {
    }

    /**
     * Reads back the one int that writeToParcel wrote.
     */
    protected WarnStatusBean(Parcel in) {
        this.warningStatus = in.readInt();
    }

    public static final Parcelable.Creator<WarnStatusBean> CREATOR = new Parcelable.Creator<WarnStatusBean>() {
        @Override
        public WarnStatusBean createFromParcel(Parcel source) {
            return new WarnStatusBean(source);
        }

        @Override
        public WarnStatusBean[] newArray(int size) {
            return new WarnStatusBean[size];
        }
    };
}
