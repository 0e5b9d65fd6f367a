/*
 * Holds the text and links used for sharing (icon, title, subtitle and URL), set all at once by
 * the four-argument constructor or restored from a parcel. The parcel read and write both follow
 * field declaration order, and toString lists all four values.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 分享显示的信息
 */
public class InvitationBean implements Parcelable {

    @SerializedName("icon")
    public String icon;
    @SerializedName("shareSubtitle")
    public String shareSubtitle;
    @SerializedName("shareTitle")
    public String shareTitle;
    @SerializedName("shareUrl")
    public String shareUrl;

    /**
     * All four arguments are Strings assigned by position. Swapping two at a call site still
     * compiles but silently mislabels the share data.
     */
    public InvitationBean(String icon, String shareSubtitle, String shareTitle, String shareUrl) {
        this.icon = icon;
        this.shareSubtitle = shareSubtitle;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
    }

    /**
     * Reads icon, shareSubtitle, shareTitle and shareUrl in the same order writeToParcel writes
     * them. Nulls survive the round trip.
     */
    public InvitationBean(Parcel in) {
        icon = in.readString();
        shareSubtitle = in.readString();
        shareTitle = in.readString();
        shareUrl = in.readString();
    }

    public static final Creator<InvitationBean> CREATOR = new Creator<InvitationBean>() {
        @Override
        public InvitationBean createFromParcel(Parcel in) {
            return new InvitationBean(in);
        }

        @Override
        public InvitationBean[] newArray(int size) {
            return new InvitationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as null inside them.
        return "InvitationBean{" +
                "icon='" + icon + '\'' +
                ", shareSubtitle='" + shareSubtitle + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(shareSubtitle);
        dest.writeString(shareTitle);
        dest.writeString(shareUrl);
    }
}
