/*
 * Holds a user entry as Gson fills it from JSON: icon, nickname, remark and sign strings, the
 * mediaId and mid ids, a mutual int and an isDisturb flag. It parcels all eight fields, and the
 * Parcel constructor reads them in the same order. The field-comment sample shows icons, remark
 * and sign as empty strings, so these fields hold empty text rather than null when the JSON sends
 * them that way.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RemarksBean implements Parcelable {

    /**
     * icons :
     * isDisturb : false
     * mediaId : 67
     * mid : 74
     * mutual : 0
     * nickName : 测试68
     * remark :
     * sign :
     */

    @SerializedName("icons")
    public String icons;
    @SerializedName("isDisturb")
    public boolean isDisturb;
    @SerializedName("mediaId")
    public int mediaId;
    @SerializedName("mid")
    public int mid;
    @SerializedName("mutual")
    public int mutual;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("remark")
    public String remark;
    @SerializedName("sign")
    public String sign;

    public RemarksBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icons);
        // isDisturb is written as one byte, 1 for true and 0 for false, and read back with != 0,
        // so any non-zero byte counts as true.
        dest.writeByte(this.isDisturb ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mediaId);
        dest.writeInt(this.mid);
        dest.writeInt(this.mutual);
        dest.writeString(this.nickName);
        dest.writeString(this.remark);
        dest.writeString(this.sign);
    }

    protected RemarksBean(Parcel in) {
        this.icons = in.readString();
        this.isDisturb = in.readByte() != 0;
        this.mediaId = in.readInt();
        this.mid = in.readInt();
        this.mutual = in.readInt();
        this.nickName = in.readString();
        this.remark = in.readString();
        this.sign = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RemarksBean> CREATOR = new Creator<RemarksBean>() {
        @Override
        public RemarksBean createFromParcel(Parcel source) {
            return new RemarksBean(source);
        }

        @Override
        public RemarksBean[] newArray(int size) {
            return new RemarksBean[size];
        }
    };
}
