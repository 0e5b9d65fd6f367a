/*
 * RecommendBean is one recommended item, a post with its id, forward and media ids, image,
 * nickname and content, filled by Gson from JSON and carried in RecommendList. It is parceled in
 * the order content, id, forwardId, mediaId, image, nickName, and the constructor reads in that
 * same order.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecommendBean  implements Parcelable{
    @SerializedName("content")
    public String content;
    @SerializedName("id")
    public int id;
    @SerializedName("forwardId")
    public int forwardId;
    @SerializedName("mediaId")
    public int mediaId;
    @SerializedName("image")
    public String image;
    @SerializedName("nickName")
    public String nickName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeInt(this.id);
        dest.writeInt(this.forwardId);
        dest.writeInt(this.mediaId);
        dest.writeString(this.image);
        dest.writeString(this.nickName);
    }

    public RecommendBean() {
    }

    protected RecommendBean(Parcel in) {
        this.content = in.readString();
        this.id = in.readInt();
        this.forwardId = in.readInt();
        this.mediaId = in.readInt();
        this.image = in.readString();
        this.nickName = in.readString();
    }

    /**
     * Built by hand rather than with Gson; null strings print as the text null inside quotes, for
     * example content='null'.
     */
    @Override
    public String toString() {
        return "RecommendBean{" +
                "content='" + content + '\'' +
                ", id=" + id +
                ", forwardId=" + forwardId +
                ", mediaId=" + mediaId +
                ", image='" + image + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }

    /**
     * RecommendList rebuilds its recommend list with this creator.
     */
    public static final Creator<RecommendBean> CREATOR = new Creator<RecommendBean>() {
        @Override
        public RecommendBean createFromParcel(Parcel source) {
            return new RecommendBean(source);
        }

        @Override
        public RecommendBean[] newArray(int size) {
            return new RecommendBean[size];
        }
    };
}
