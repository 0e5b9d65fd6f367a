/*
 * Holds one shield record made entirely of int fields from JSON: an id, the three isS flags, and
 * the mid and smid identifiers. It parcels the six ints in declaration order, and the Parcel
 * constructor reads them back in that same order. The sample comment shows isSinteract as 2, so
 * these flags are stored as plain ints rather than booleans and are not limited to 0 and 1.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MediaShieldBean implements Parcelable {

    /**
     * id : 4
     * isSfollow : 0
     * isSinteract : 2
     * isSpublish : 0
     * mid : 68
     * smid : 66
     */

    @SerializedName("id")
    public int id;
    @SerializedName("isSfollow")
    public int isSfollow;
    @SerializedName("isSinteract")
    public int isSinteract;
    @SerializedName("isSpublish")
    public int isSpublish;
    @SerializedName("mid")
    public int mid;
    @SerializedName("smid")
    public int smid;

    public MediaShieldBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.isSfollow);
        dest.writeInt(this.isSinteract);
        dest.writeInt(this.isSpublish);
        dest.writeInt(this.mid);
        dest.writeInt(this.smid);
    }

    /**
     * All six values are ints, so a mix-up in order raises no error and only swaps numbers between
     * fields.
     */
    protected MediaShieldBean(Parcel in) {
        this.id = in.readInt();
        this.isSfollow = in.readInt();
        this.isSinteract = in.readInt();
        this.isSpublish = in.readInt();
        this.mid = in.readInt();
        this.smid = in.readInt();
    }

    public static final Creator<MediaShieldBean> CREATOR = new Creator<MediaShieldBean>() {
        @Override
        public MediaShieldBean createFromParcel(Parcel source) {
            return new MediaShieldBean(source);
        }

        @Override
        public MediaShieldBean[] newArray(int size) {
            return new MediaShieldBean[size];
        }
    };
}
