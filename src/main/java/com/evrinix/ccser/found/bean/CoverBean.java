/*
 * Holds one cover entry (URL, video id, a second link field and a type) that Gson maps from JSON
 * and that is carried in Parcels, including inside ChannelCoverBean's cover list.
 */
package com.evrinix.ccser.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CoverBean implements Parcelable {
    @SerializedName("url")
    public String url;
    @SerializedName("videoId")
    public String videoId;
    /**
     * The JSON key is gifKey while the field is gifUrl. Gson goes by the annotation, so renaming
     * the field does not change what is parsed.
     */
    @SerializedName("gifKey")
    public String gifUrl;
    @SerializedName("type")
    public int type;

    public CoverBean() {
    }

    public CoverBean(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.videoId);
        dest.writeString(this.gifUrl);
        dest.writeInt(this.type);
    }

    /**
     * Must read the three strings and then the int, in the same order writeToParcel wrote them.
     */
    protected CoverBean(Parcel in) {
        this.url = in.readString();
        this.videoId = in.readString();
        this.gifUrl = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<CoverBean> CREATOR = new Creator<CoverBean>() {
        @Override
        public CoverBean createFromParcel(Parcel source) {
            return new CoverBean(source);
        }

        @Override
        public CoverBean[] newArray(int size) {
            return new CoverBean[size];
        }
    };
}
