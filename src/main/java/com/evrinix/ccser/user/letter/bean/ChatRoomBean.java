/*
 * Holds a chat room response: the other party's icon, name and media id, a mutual flag, and the
 * list of ChatRoomListBean messages. Gson fills it from the SerializedName keys. As a Parcelable
 * it writes the scalar fields first and the message list last, with each element written by
 * ChatRoomListBean's own parceling.
 */
package com.evrinix.ccser.user.letter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 聊天内容
 */
public class ChatRoomBean implements Parcelable {

    @SerializedName("mutual")
    public int mutual;
    @SerializedName("list")
    public ArrayList<ChatRoomListBean> chatRoomList;    //聊天内容列表
    @SerializedName("hisIcons")
    public String hisIcons;                             //对方头像
    /**
     * The field is named nickName but maps to the JSON key hisNickName; mediaId below likewise
     * maps to hisMediaId.
     */
    @SerializedName("hisNickName")
    public String nickName;                             //对方名字
    @SerializedName("hisMediaId")
    public int mediaId;                                 //对方媒体id

    public ChatRoomBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mutual);
        dest.writeString(this.hisIcons);
        dest.writeString(this.nickName);
        dest.writeInt(this.mediaId);
        // writeTypedList writes a marker for a null list, and createTypedArrayList reads that back
        // as null, so a missing list stays null after a round trip.
        dest.writeTypedList(this.chatRoomList);
    }

    protected ChatRoomBean(Parcel in) {
        this.mutual = in.readInt();
        this.hisIcons = in.readString();
        this.nickName = in.readString();
        this.mediaId = in.readInt();
        // Must stay last and mirror the write order above.
        this.chatRoomList = in.createTypedArrayList(ChatRoomListBean.CREATOR);
    }

    public static final Creator<ChatRoomBean> CREATOR = new Creator<ChatRoomBean>() {
        @Override
        public ChatRoomBean createFromParcel(Parcel source) {
            return new ChatRoomBean(source);
        }

        @Override
        public ChatRoomBean[] newArray(int size) {
            return new ChatRoomBean[size];
        }
    };
}
