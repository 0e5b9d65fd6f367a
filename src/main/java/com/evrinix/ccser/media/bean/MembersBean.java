/*
 * MembersBean holds one @-mentioned member of a post, with an id and a nickname, filled by Gson
 * and parceled as an int followed by a string. MediaBean keeps these in atMembers and rebuilds
 * them with this CREATOR.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MembersBean implements Parcelable {
    @SerializedName("mid")
    public int mid; //艾特成员id
    @SerializedName("nickName")
    public String nickName; //艾特成员昵称

    public MembersBean() {
    }

    protected MembersBean(Parcel in) {
        this.mid = in.readInt();
        this.nickName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mid);
        dest.writeString(this.nickName);
    }

    /**
     * MediaBean's createTypedArrayList for atMembers relies on this creator.
     */
    public static final Creator<MembersBean> CREATOR = new Creator<MembersBean>() {
        @Override
        public MembersBean createFromParcel(Parcel source) {
            return new MembersBean(source);
        }

        @Override
        public MembersBean[] newArray(int size) {
            return new MembersBean[size];
        }
    };
}
