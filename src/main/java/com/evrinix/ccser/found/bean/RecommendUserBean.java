/*
 * Describes a recommended user entry (icon, ids, nickname, sign, and follow and media counts)
 * parsed by Gson, on top of AdvertBean's fields. In a Parcel the AdvertBean part comes first,
 * written by super.writeToParcel and read by super(in), followed by the seven fields of this class
 * in one shared order.
 */
package com.evrinix.ccser.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.advert.bean.AdvertBean;

public class RecommendUserBean extends AdvertBean {

    @SerializedName("icons")
    public String icons;
    @SerializedName("mediaId")
    public int mediaId;
    @SerializedName("mid")
    public int mid;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("sign")
    public String sign;

    @SerializedName("followNum")
    public int followNum;
    @SerializedName("mediaNum")
    public int mediaNum;


    public RecommendUserBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the first call so the superclass bytes sit where super(in) expects them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.icons);
        dest.writeInt(this.mediaId);
        dest.writeInt(this.mid);
        dest.writeString(this.nickName);
        dest.writeString(this.sign);

        dest.writeInt(this.followNum);
        dest.writeInt(this.mediaNum);
    }

    protected RecommendUserBean(Parcel in) {
        super(in);
        this.icons = in.readString();
        this.mediaId = in.readInt();
        this.mid = in.readInt();
        this.nickName = in.readString();
        this.sign = in.readString();

        // followNum and mediaNum are read last, after sign, which matches their write position. A
        // new field must be added at the same place in both methods.
        this.followNum = in.readInt();
        this.mediaNum = in.readInt();
    }

    public static final Creator<RecommendUserBean> CREATOR = new Creator<RecommendUserBean>() {
        @Override
        public RecommendUserBean createFromParcel(Parcel source) {
            return new RecommendUserBean(source);
        }

        @Override
        public RecommendUserBean[] newArray(int size) {
            return new RecommendUserBean[size];
        }
    };
}
