/*
 * One speak entry of a live session. It is mapped from JSON by the SerializedName keys and carried
 * across Android components as a Parcelable. LiveSpeakAdapter shows its nickName, content and
 * type, and LiveSpeakEvent carries it.
 */
package com.evrinix.live.livebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LiveSpeakBean implements Parcelable {
    @SerializedName("memberLiveId")
    public int memberLiveId;
    @SerializedName("memberId")
    public int memberId;
    @SerializedName("number")
    public int number;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("content")
    public String content;
    @SerializedName("isUp")
    public boolean isUp;
    @SerializedName("isExit")
    public boolean isExit;
    @SerializedName("type")
    public int type;
    /**
     * The JSON key is iconsList, while the field is icons.
     */
    @SerializedName("iconsList")
    public ArrayList<String> icons;

    public LiveSpeakBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.memberLiveId);
        dest.writeInt(this.memberId);
        dest.writeInt(this.number);
        dest.writeString(this.nickName);
        dest.writeString(this.content);
        dest.writeByte(this.isUp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        // Fields go out in declaration order, with booleans as one byte each. The Parcel
        // constructor reads them back in the same order, so a new field must be added at the same
        // position in both.
        dest.writeStringList(this.icons);
    }

    private LiveSpeakBean(Parcel in) {
        this.memberLiveId = in.readInt();
        this.memberId = in.readInt();
        this.number = in.readInt();
        this.nickName = in.readString();
        this.content = in.readString();
        this.isUp = in.readByte() != 0;
        this.isExit = in.readByte() != 0;
        this.type = in.readInt();
        // createStringArrayList returns a new list, or null when a null list was written.
        this.icons = in.createStringArrayList();
    }

    public static final Parcelable.Creator<LiveSpeakBean> CREATOR = new Parcelable.Creator<LiveSpeakBean>() {
        @Override
        public LiveSpeakBean createFromParcel(Parcel source) {
            return new LiveSpeakBean(source);
        }

        @Override
        public LiveSpeakBean[] newArray(int size) {
            return new LiveSpeakBean[size];
        }
    };
}
