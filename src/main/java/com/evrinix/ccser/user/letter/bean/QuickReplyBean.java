/*
 * One quick reply option with icon, content and title strings filled by Gson. UserLetterAdapter
 * receives a list of these from getQuickReply and passes it to ChatRoomFragment.launch. Parceling
 * writes and reads the three strings in the order icon, content, title.
 */
package com.evrinix.ccser.user.letter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 快速回复
 */
public class QuickReplyBean implements Parcelable {

    @SerializedName("icon")
    public String icon;

    @SerializedName("content")
    public String content;

    @SerializedName("title")
    public String title;

    public QuickReplyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.content);
        dest.writeString(this.title);
    }

    /**
     * Private and reached only through CREATOR. Reading must keep writeToParcel's order, because a
     * Parcel stores no field names and a swap would silently put strings in the wrong fields.
     */
    private QuickReplyBean(Parcel in) {
        this.icon = in.readString();
        this.content = in.readString();
        this.title = in.readString();
    }

    public static final Creator<QuickReplyBean> CREATOR = new Creator<QuickReplyBean>() {
        @Override
        public QuickReplyBean createFromParcel(Parcel source) {
            return new QuickReplyBean(source);
        }

        @Override
        public QuickReplyBean[] newArray(int size) {
            return new QuickReplyBean[size];
        }
    };
}
