/*
 * Carries the full detail of one media post (ids, nickname, content, media, praise and comment
 * counts, comments, mentioned members, topic data and resources) as read from JSON by Gson, on top
 * of the fields inherited from AdvertBean. It moves between components as a Parcel. writeToParcel
 * writes the superclass fields first and then its own, and the protected constructor reads them
 * back in that same order, so the two lists must be edited together. Nested objects and lists are
 * flattened through their own classes' Parcelable code.
 */
package com.evrinix.ccser.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.media.bean.CommentBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.MediaResBean;
import com.evrinix.ccser.media.bean.MembersBean;

import java.util.ArrayList;
import java.util.List;

public class MediaDetailsBean extends AdvertBean {


    /**
     * Two separate JSON keys, addTime and add_time, map to two fields. Gson fills whichever one
     * the response contains and leaves the other null.
     */
    @SerializedName("addTime")
    public String addTime;
    @SerializedName("add_time")
    public String add_time;
    @SerializedName("comment")
    public CommentBean comment;
    @SerializedName("icons")
    public String icons;
    @SerializedName("id")
    public int id;
    @SerializedName("cid")
    public int cid;
    //手机媒体资源信息
    @SerializedName("media")
    public MediaBean media;
    @SerializedName("mid")
    public int mid;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("type")
    public int type;
    @SerializedName("status")
    public int status;
    @SerializedName("content")
    public String content;
    @SerializedName("commentPraiseId")
    public int commentPraiseId;
    @SerializedName("praiseId")
    public int praiseId;
    @SerializedName("parentId")
    public int parentId;
    @SerializedName("praiseCount")
    public int praiseCount;
    @SerializedName("praiseStatus")
    public int praiseStatus;
    @SerializedName("wmid")
    public int wmid;
    /**
     * Declared as a List, but after a round trip through a Parcel it is an ArrayList built by
     * createTypedArrayList.
     */
    @SerializedName("atMembers")
    public List<MembersBean> atMembers;
    @SerializedName("comments")
    public ArrayList<CommentBean> comments;
    @SerializedName("commentsCount")
    public int commentsCount;
    @SerializedName("imgURL")
    public String imgURL;
    @SerializedName("isTopic")
    public int isTopic;
    @SerializedName("mediaResourcesVos")
    public  ArrayList<MediaResBean> mediaResourcesVos;
    @SerializedName("topicLabels")
    public List<String> topicLabels;
    @SerializedName("topicName")
    public String topicName;
    @SerializedName("publishTime")
    public String publishTime;
    @SerializedName("mediaId")
    public int mediaId;
    @SerializedName("isTop")
    public boolean isTop;


    public MediaDetailsBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If the superclass part is written or read differently, every field below shifts, and
        // every later read would start at the wrong position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.addTime);
        dest.writeString(this.add_time);
        // writeParcelable stores the class name before the object, and readParcelable needs
        // CommentBean's class loader to resolve it. A null comment round-trips as null.
        dest.writeParcelable(this.comment, flags);
        dest.writeString(this.icons);
        dest.writeInt(this.id);
        dest.writeInt(this.cid);
        dest.writeParcelable(this.media, flags);
        dest.writeInt(this.mid);
        dest.writeString(this.nickName);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.content);
        dest.writeInt(this.commentPraiseId);
        dest.writeInt(this.praiseId);
        dest.writeInt(this.parentId);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.praiseStatus);
        dest.writeInt(this.wmid);
        dest.writeTypedList(this.atMembers);
        dest.writeTypedList(this.comments);
        dest.writeInt(this.commentsCount);
        dest.writeString(this.imgURL);
        dest.writeInt(this.isTopic);
        dest.writeTypedList(this.mediaResourcesVos);
        // writeStringList stores a null list as -1, which createStringArrayList reads back as
        // null.
        dest.writeStringList(this.topicLabels);
        dest.writeString(this.topicName);
        dest.writeString(this.publishTime);
        dest.writeInt(this.mediaId);
        // isTop goes out as a single byte, 1 or 0, which matches the readByte() != 0 test at the
        // end of the constructor.
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
    }

    /**
     * Each read mirrors one write in writeToParcel. For example, mid, nickName and type follow
     * media as int, string, int, and swapping any pair would misread all later fields.
     */
    protected MediaDetailsBean(Parcel in) {
        super(in);
        this.addTime = in.readString();
        this.add_time = in.readString();
        this.comment = in.readParcelable(CommentBean.class.getClassLoader());
        this.icons = in.readString();
        this.id = in.readInt();
        this.cid = in.readInt();
        this.media = in.readParcelable(MediaBean.class.getClassLoader());
        this.mid = in.readInt();
        this.nickName = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.content = in.readString();
        this.commentPraiseId = in.readInt();
        this.praiseId = in.readInt();
        this.parentId = in.readInt();
        this.praiseCount = in.readInt();
        this.praiseStatus = in.readInt();
        this.wmid = in.readInt();
        this.atMembers = in.createTypedArrayList(MembersBean.CREATOR);
        this.comments = in.createTypedArrayList(CommentBean.CREATOR);
        this.commentsCount = in.readInt();
        this.imgURL = in.readString();
        this.isTopic = in.readInt();
        this.mediaResourcesVos = in.createTypedArrayList(MediaResBean.CREATOR);
        // Rebuilds topicLabels as an ArrayList of strings, whatever List type it held before
        // parcelling.
        this.topicLabels = in.createStringArrayList();
        this.topicName = in.readString();
        this.publishTime = in.readString();
        this.mediaId = in.readInt();
        this.isTop = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MediaDetailsBean> CREATOR = new Parcelable.Creator<MediaDetailsBean>() {
        @Override
        public MediaDetailsBean createFromParcel(Parcel source) {
            return new MediaDetailsBean(source);
        }

        @Override
        public MediaDetailsBean[] newArray(int size) {
            return new MediaDetailsBean[size];
        }
    };
}
