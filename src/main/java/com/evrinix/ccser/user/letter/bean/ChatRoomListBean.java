/*
 * Represents one message in a chat room. Gson fills the server fields, while removeTime, isRead
 * and the two delete flags are client-side state with no SerializedName. getRemoveTime turns the
 * absolute removal time into seconds left, using TResponse's clock. The Parcelable form carries
 * all thirteen fields, including the client-side flags, with each boolean as one byte; the write
 * and read orders must match.
 */
package com.evrinix.ccser.user.letter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.baselib.network.TResponse;

/**
 * 聊天内容列表
 */
public class ChatRoomListBean implements Parcelable {

    @SerializedName("content")
    public String content;              //聊天内容
    @SerializedName("createtime")
    public long createtime;             //创建时间
    @SerializedName("icons")
    public String icons;                //发送头像
    @SerializedName("id")
    public int id;                      //私信id
    @SerializedName("mid")
    public int mid;                     //发送mid
    @SerializedName("recevieIcons")
    public String recevieIcons;         //接收头像

    @SerializedName("receviemid")
    public int receviemid;              //接受mid

    @SerializedName("time")
    public String time;                 //格式化时间
    @SerializedName("type")
    public int type;

    /**
     * An absolute time in milliseconds on the same clock as TResponse.currentTimeMillis, as
     * getRemoveTime's division by 1000 requires.
     */
    public long removeTime;             //移除时间
    public boolean isRead;              //是否已读

    public boolean isShowDelete;        //是否显示删除按钮
    public boolean isCheckDelete;       //是否选中删除

    /**
     * Sets every field except recevieIcons, isShowDelete and isCheckDelete, which keep null or
     * false.
     */
    public ChatRoomListBean(int id, String content, long createtime, String icons, int mid, int receviemid, String time, int type, long removeTime, boolean isRead) {
        this.id = id;
        this.content = content;
        this.createtime = createtime;
        this.icons = icons;
        this.mid = mid;
        this.receviemid = receviemid;
        this.time = time;
        this.type = type;
        this.removeTime = removeTime;
        this.isRead = isRead;
    }

    //剩余时间，单位秒
    public int getRemoveTime() {
        // Both times are cut to whole seconds before the subtraction. For example, removeTime
        // 65000 and a clock of 5500 give 65 - 5 = 60. A removal time already past gives a negative
        // result, and a difference beyond int range loses its high bits in the cast.
        return (int) (removeTime / 1000 - TResponse.currentTimeMillis() / 1000);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeLong(this.createtime);
        dest.writeString(this.icons);
        dest.writeInt(this.id);
        dest.writeInt(this.mid);
        dest.writeString(this.recevieIcons);
        dest.writeInt(this.receviemid);
        dest.writeString(this.time);
        dest.writeInt(this.type);
        dest.writeLong(this.removeTime);
        // Each boolean is one byte, 1 for true; on reading, any non-zero byte becomes true.
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheckDelete ? (byte) 1 : (byte) 0);
    }

    /**
     * Private, so instances come from a Parcel only through CREATOR; fields are read in exactly
     * the order writeToParcel writes them.
     */
    private ChatRoomListBean(Parcel in) {
        this.content = in.readString();
        this.createtime = in.readLong();
        this.icons = in.readString();
        this.id = in.readInt();
        this.mid = in.readInt();
        this.recevieIcons = in.readString();
        this.receviemid = in.readInt();
        this.time = in.readString();
        this.type = in.readInt();
        this.removeTime = in.readLong();
        this.isRead = in.readByte() != 0;
        this.isShowDelete = in.readByte() != 0;
        this.isCheckDelete = in.readByte() != 0;
    }

    public static final Creator<ChatRoomListBean> CREATOR = new Creator<ChatRoomListBean>() {
        @Override
        public ChatRoomListBean createFromParcel(Parcel source) {
            return new ChatRoomListBean(source);
        }

        @Override
        public ChatRoomListBean[] newArray(int size) {
            return new ChatRoomListBean[size];
        }
    };
}
