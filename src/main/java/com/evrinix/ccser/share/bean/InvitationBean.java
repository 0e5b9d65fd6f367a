/*
 * Holds the icon, title, subtitle and link of an invitation share, read from JSON by Gson through
 * the SerializedName keys, and lets them move between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep one field order, since values are read back
 * by position; CREATOR is what the platform calls to rebuild single instances and arrays.
 */
package com.evrinix.ccser.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InvitationBean implements Parcelable {
    @SerializedName("icon")
    public String icon;

    @SerializedName("shareSubtitle")
    public String shareSubtitle;

    @SerializedName("shareTitle")
    public String shareTitle;

    @SerializedName("shareUrl")
    public String shareUrl;

    public InvitationBean(String icon, String shareSubtitle, String shareTitle, String shareUrl) {
        this.icon = icon;
        this.shareSubtitle = shareSubtitle;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.shareSubtitle);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareUrl);
    }

    /**
     * Reads in the same order as writeToParcel writes; a null written by writeString comes back as
     * null.
     */
    protected InvitationBean(Parcel in) {
        this.icon = in.readString();
        this.shareSubtitle = in.readString();
        this.shareTitle = in.readString();
        this.shareUrl = in.readString();
    }

    public static final Creator<InvitationBean> CREATOR = new Creator<InvitationBean>() {
        @Override
        public InvitationBean createFromParcel(Parcel source) {
            return new InvitationBean(source);
        }

        @Override
        public InvitationBean[] newArray(int size) {
            return new InvitationBean[size];
        }
    };

    @Override
    public String toString() {
        return "InvitationBean{" +
                "icon='" + icon + '\'' +
                ", shareSubtitle='" + shareSubtitle + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
