/*
 * Describes one member record built from the Gson keys icons, mid, nickName, status and type. It
 * is nested inside BandWeChatBean and MergeAccountBean. Its parcel layout is string, int, string,
 * int, int, and the Parcel constructor reads exactly that sequence back.
 */
package com.evrinix.ccser.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MergeUserBean implements Parcelable {

    @SerializedName("icons")
    public String icons;
    @SerializedName("mid")
    public int mid;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public int type;

    public static final Creator<MergeUserBean> CREATOR = new Creator<MergeUserBean>() {
        @Override
        public MergeUserBean createFromParcel(Parcel in) {
            return new MergeUserBean(in);
        }

        @Override
        public MergeUserBean[] newArray(int size) {
            return new MergeUserBean[size];
        }
    };

    public MergeUserBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icons);
        dest.writeInt(this.mid);
        dest.writeString(this.nickName);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
    }

    /**
     * Any mismatch with writeToParcel shifts every later read. For example, reading mid before
     * icons would put the icons data into an int. Numbers missing from the JSON stay 0 after Gson
     * parsing and are parceled as 0.
     */
    protected MergeUserBean(Parcel in) {
        this.icons = in.readString();
        this.mid = in.readInt();
        this.nickName = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
