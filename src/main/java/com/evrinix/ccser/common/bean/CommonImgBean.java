/*
 * Describes one image record with an add time, an id, a csId, a status and two URL fields, mapped
 * by Gson from JSON keys and parceled for passing between Android components. The two-argument
 * constructor sets only img_url and id, leaving the other fields null or zero. The Parcel
 * constructor restores all six fields in the order writeToParcel writes them.
 */
package com.evrinix.ccser.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommonImgBean implements Parcelable {

    @SerializedName("addTime")
    public String addTime;
    @SerializedName("id")
    public int id;
    @SerializedName("csId")
    public int csId;
    @SerializedName("status")
    public int status;
    @SerializedName("imgUrl")
    public String imgUrl;
    /**
     * The keys "imgUrl" and "img_url" are kept in separate fields, so which one holds a value
     * depends on the JSON, and the two-argument constructor fills only this one.
     */
    @SerializedName("img_url")
    public String img_url;

    public CommonImgBean(String img_url, int id) {
        this.img_url = img_url;
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor field for field,
        // because a Parcel is read back strictly in sequence.
        dest.writeString(this.addTime);
        dest.writeInt(this.id);
        dest.writeInt(this.csId);
        dest.writeInt(this.status);
        dest.writeString(this.imgUrl);
        dest.writeString(this.img_url);
    }

    protected CommonImgBean(Parcel in) {
        this.addTime = in.readString();
        this.id = in.readInt();
        this.csId = in.readInt();
        this.status = in.readInt();
        this.imgUrl = in.readString();
        this.img_url = in.readString();
    }

    public static final Parcelable.Creator<CommonImgBean> CREATOR = new Parcelable.Creator<CommonImgBean>() {
        @Override
        public CommonImgBean createFromParcel(Parcel source) {
            return new CommonImgBean(source);
        }

        @Override
        public CommonImgBean[] newArray(int size) {
            return new CommonImgBean[size];
        }
    };

    @Override
    public String toString() {
        return "CommonImgBean{" +
                "addTime='" + addTime + '\'' +
                ", id=" + id +
                ", csId=" + csId +
                ", status=" + status +
                ", imgUrl='" + imgUrl + '\'' +
                ", img_url='" + img_url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
