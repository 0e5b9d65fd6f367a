/*
 * Holds two counts from JSON, branchCount and unreadCount. It carries them through a Parcel as two
 * ints in that order, and the Parcel constructor reads them back in that same order.
 */
package com.evrinix.ccser.affection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FamilyLetterBean implements Parcelable {

    @SerializedName("branchCount")
    public int branchCount;
    @SerializedName("unreadCount")
    public int unreadCount;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.branchCount);
        dest.writeInt(this.unreadCount);
    }

    public FamilyLetterBean() {
    }

    /**
     * Private, so the only way to rebuild this bean from a parcel is through CREATOR.
     */
    private FamilyLetterBean(Parcel in) {
        this.branchCount = in.readInt();
        this.unreadCount = in.readInt();
    }

    public static final Creator<FamilyLetterBean> CREATOR = new Creator<FamilyLetterBean>() {
        @Override
        public FamilyLetterBean createFromParcel(Parcel source) {
            return new FamilyLetterBean(source);
        }

        @Override
        public FamilyLetterBean[] newArray(int size) {
            return new FamilyLetterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
