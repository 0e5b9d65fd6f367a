/*
 * Gson maps a followed user's fmid, mid, icons and nick name from JSON onto this bean. PinYin and
 * have carry no SerializedName, so Gson matches them by their field names. All six fields go
 * through a Parcel in one fixed order. toString lists every field, and describeContents reports no
 * special contents.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FocusListBean implements Parcelable {

    @SerializedName("fmid")
    public int fmid;
    @SerializedName("mid")
    public int mid;
    @SerializedName("icons")
    public String icons;
    @SerializedName("nickName")
    public String nickName;

    /**
     * Gson, using field names by default, fills this only from a JSON key spelled exactly PinYin.
     */
    public String PinYin;

    public boolean have;

    public FocusListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fmid);
        dest.writeInt(this.mid);
        dest.writeString(this.icons);
        dest.writeString(this.nickName);
        dest.writeString(this.PinYin);
        // Parcel has no boolean write here, so have is stored as one byte, 1 for true and 0 for
        // false; the constructor treats any nonzero byte as true.
        dest.writeByte(have ? (byte) 1 : (byte) 0);
    }

    /**
     * The reads follow the write order: two ints, three strings, then the byte for have.
     */
    protected FocusListBean(Parcel in) {
        this.fmid = in.readInt();
        this.mid = in.readInt();
        this.icons = in.readString();
        this.nickName = in.readString();
        this.PinYin = in.readString();
        this.have = in.readByte() != 0;
    }

    public static final Creator<FocusListBean> CREATOR = new Creator<FocusListBean>() {
        @Override
        public FocusListBean createFromParcel(Parcel source) {
            return new FocusListBean(source);
        }

        @Override
        public FocusListBean[] newArray(int size) {
            return new FocusListBean[size];
        }
    };

    /**
     * Strings are wrapped in single quotes, so a null value prints as 'null'.
     */
    @Override
    public String toString() {
        return "FocusListBean{" +
                "fmid=" + fmid +
                ", mid=" + mid +
                ", icons='" + icons + '\'' +
                ", nickName='" + nickName + '\'' +
                ", PinYin='" + PinYin + '\'' +
                ", have=" + have +
                '}';
    }

    /**
     * Returns 0 because the bean holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
