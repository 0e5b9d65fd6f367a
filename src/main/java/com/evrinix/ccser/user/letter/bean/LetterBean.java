/*
 * Carries a letter id and an isPrompt flag, which Gson reads from the keys id and isPrompt. It can
 * be passed in a Parcel as one byte for the flag followed by the id as an int.
 */
package com.evrinix.ccser.user.letter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LetterBean implements Parcelable {

    @SerializedName("isPrompt")
    public boolean isPrompt;

    /**
     * The JSON key id maps to this field named letterId.
     */
    @SerializedName("id")
    public int letterId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isPrompt ? (byte) 1 : (byte) 0);
        dest.writeInt(this.letterId);
    }

    public LetterBean() {
    }

    /**
     * Reads the flag byte before the id, mirroring writeToParcel; any non-zero byte means true.
     */
    private LetterBean(Parcel in) {
        this.isPrompt = in.readByte() != 0;
        this.letterId = in.readInt();
    }

    public static final Creator<LetterBean> CREATOR = new Creator<LetterBean>() {
        @Override
        public LetterBean createFromParcel(Parcel source) {
            return new LetterBean(source);
        }

        @Override
        public LetterBean[] newArray(int size) {
            return new LetterBean[size];
        }
    };
}
