/*
 * Holds one conversation entry of the private message list. Gson fills it from the SerializedName
 * keys, and it travels between Android components as a Parcelable. getNickName builds the display
 * name from the nickname and the remark. writeToParcel and the Parcel constructor must handle
 * fields in the same order, which differs from declaration order.
 */
package com.evrinix.ccser.user.letter.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 私信列表
 */
public class ChatListBean implements Parcelable {

    @SerializedName("named")
    public String named;            //备注
    @SerializedName("createtime")
    public long createtime;         //私信创建时间
    @SerializedName("icons")
    public String icons;            //私信头像
    @SerializedName("unreadCount")
    public int unreadCount;         //未读消息数
    @SerializedName("mid")
    public int mid;                 //私信对方mid
    @SerializedName("mediaId")
    public int mediaId;             //媒体id，1为媒体号
    @SerializedName("nickName")
    public String nickName;         //私信名称

    public ChatListBean() {
    }

    public String getNickName() {
        // With an empty or null remark the nickname is returned alone. Otherwise nickName "Amy"
        // and named "A" give "Amy（A）", with full-width parentheses; a null nickName with a remark
        // gives "null（A）".
        return TextUtils.isEmpty(named) ? nickName : nickName + "（" + named + "）";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // named is written last here, and the Parcel constructor reads it last too; a new field
        // must be added at the same position in both.
        dest.writeLong(this.createtime);
        dest.writeString(this.icons);
        dest.writeInt(this.unreadCount);
        dest.writeInt(this.mid);
        dest.writeInt(this.mediaId);
        dest.writeString(this.nickName);
        dest.writeString(this.named);
    }

    protected ChatListBean(Parcel in) {
        this.createtime = in.readLong();
        this.icons = in.readString();
        this.unreadCount = in.readInt();
        this.mid = in.readInt();
        this.mediaId = in.readInt();
        this.nickName = in.readString();
        this.named = in.readString();
    }

    /**
     * Android looks up this CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ChatListBean> CREATOR = new Creator<ChatListBean>() {
        @Override
        public ChatListBean createFromParcel(Parcel source) {
            return new ChatListBean(source);
        }

        @Override
        public ChatListBean[] newArray(int size) {
            return new ChatListBean[size];
        }
    };
}
