/*
 * Holds the access_token and expires_in values parsed by Gson, both kept as strings, and parcels
 * them as two strings in that order.
 */
package com.evrinix.ccser.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WeChatBean implements Parcelable {

    @SerializedName("access_token")
    public String mAccessToken;
    @SerializedName("expires_in")
    public String mExpiresIn;

    public static final Creator<WeChatBean> CREATOR = new Creator<WeChatBean>() {
        @Override
        public WeChatBean createFromParcel(Parcel in) {
            return new WeChatBean(in);
        }

        @Override
        public WeChatBean[] newArray(int size) {
            return new WeChatBean[size];
        }
    };

    public WeChatBean() {
    }

    /**
     * Reads the token before the expiry to match writeToParcel. expires_in stays a string, so any
     * code that needs it as a number must parse it first.
     */
    protected WeChatBean(Parcel in) {
        mAccessToken = in.readString();
        mExpiresIn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAccessToken);
        dest.writeString(mExpiresIn);
    }
}
