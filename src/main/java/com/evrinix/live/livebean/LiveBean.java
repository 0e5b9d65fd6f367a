/*
 * Data for one member's live session. It is filled from JSON by the SerializedName keys and passed
 * between Android components as a Parcelable. toString renders it back to JSON through
 * GsonFactory's default instance.
 */
package com.evrinix.live.livebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.baselib.network.gson.GsonFactory;

public class LiveBean implements Parcelable {

    @SerializedName("isFollow")
    public boolean isFollow;
    /**
     * The JSON key memberId lands in the field mid.
     */
    @SerializedName("memberId")
    public int mid;
    @SerializedName("activityImg")
    public String activityImg;
    @SerializedName("activityUrl")
    public String activityUrl;
    @SerializedName("icons")
    public String icons;
    @SerializedName("liveSource")
    public String liveSource;
    @SerializedName("nickName")
    public String nickName;

    public LiveBean() {
    }

    @Override
    public String toString() {
        return GsonFactory.getDefault().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mid);
        dest.writeString(this.activityImg);
        dest.writeString(this.activityUrl);
        dest.writeString(this.icons);
        dest.writeString(this.liveSource);
        dest.writeString(this.nickName);
        // isFollow is declared first but written last, as one byte: 1 for true, 0 for false. The
        // Parcel constructor must read the fields in exactly this order.
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
    }

    private LiveBean(Parcel in) {
        this.mid = in.readInt();
        this.activityImg = in.readString();
        this.activityUrl = in.readString();
        this.icons = in.readString();
        this.liveSource = in.readString();
        this.nickName = in.readString();
        // Any nonzero byte reads back as true, so the 1 written above restores true.
        this.isFollow = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LiveBean> CREATOR = new Parcelable.Creator<LiveBean>() {
        @Override
        public LiveBean createFromParcel(Parcel source) {
            return new LiveBean(source);
        }

        @Override
        public LiveBean[] newArray(int size) {
            return new LiveBean[size];
        }
    };
}
