/*
 * Gson maps a comment from JSON onto this bean, including a list of MembersBean under atMembers
 * and parent id, mid and nick name fields. The bean can move through a Parcel. The nested list is
 * written as a typed list and rebuilt with MembersBean.CREATOR, which needs MembersBean to be
 * Parcelable. The other ten fields follow in a fixed order that the Parcel constructor mirrors
 * exactly.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentBean implements Parcelable {

    /**
     * Holds the members mentioned in the comment; it stays null when the JSON has no atMembers
     * key.
     */
    @SerializedName("atMembers")
    public ArrayList<MembersBean> atMembers;
    @SerializedName("content")
    public String content;
    @SerializedName("id")
    public int id;
    @SerializedName("mid")
    public int mid;
    @SerializedName("praiseStatus")
    public int praiseStatus;
    @SerializedName("status")
    public int status;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("parentId")
    public int parentId;
    @SerializedName("parentMid")
    public int parentMid;
    @SerializedName("parentNickName")
    public String parentNickName;
    @SerializedName("wmid")
    public int wmid;

    public CommentBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a count followed by each MembersBean, and a null list is stored as
        // a marker that reads back as null rather than an empty list.
        dest.writeTypedList(this.atMembers);
        dest.writeString(this.content);
        dest.writeInt(this.id);
        dest.writeInt(this.mid);
        dest.writeInt(this.praiseStatus);
        dest.writeInt(this.status);
        dest.writeString(this.nickName);
        dest.writeInt(this.parentId);
        dest.writeInt(this.parentMid);
        dest.writeString(this.parentNickName);
        dest.writeInt(this.wmid);
    }

    protected CommentBean(Parcel in) {
        // The list must be read first because it was written first; each element is rebuilt
        // through MembersBean.CREATOR.
        this.atMembers = in.createTypedArrayList(MembersBean.CREATOR);
        this.content = in.readString();
        // The ints and strings after the list are read in the same order writeToParcel wrote them,
        // ending with wmid.
        this.id = in.readInt();
        this.mid = in.readInt();
        this.praiseStatus = in.readInt();
        this.status = in.readInt();
        this.nickName = in.readString();
        this.parentId = in.readInt();
        this.parentMid = in.readInt();
        this.parentNickName = in.readString();
        this.wmid = in.readInt();
    }

    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
