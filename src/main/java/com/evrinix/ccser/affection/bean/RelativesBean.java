/*
 * Holds a relative's fid, name and relation set through the constructor, plus a cid that the
 * constructor does not set. It carries all four values through a Parcel, writing cid first. cid
 * therefore stays 0 on a freshly built bean until something assigns it.
 */
package com.evrinix.ccser.affection.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RelativesBean implements Parcelable {

    public long fid;
    public String named;
    public int relation;

    /**
     * Not set by the public constructor; a freshly built bean keeps 0 until something assigns it.
     */
    public int cid;

    public RelativesBean(long fid, String named, int relation) {
        this.fid = fid;
        this.named = named;
        this.relation = relation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cid is written first even though it is declared last; the Parcel constructor reads in
        // this same order.
        dest.writeInt(this.cid);
        dest.writeLong(this.fid);
        dest.writeString(this.named);
        dest.writeInt(this.relation);
    }

    protected RelativesBean(Parcel in) {
        this.cid = in.readInt();
        this.fid = in.readLong();
        this.named = in.readString();
        this.relation = in.readInt();
    }

    public static final Creator<RelativesBean> CREATOR = new Creator<RelativesBean>() {
        @Override
        public RelativesBean createFromParcel(Parcel source) {
            return new RelativesBean(source);
        }

        @Override
        public RelativesBean[] newArray(int size) {
            return new RelativesBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
