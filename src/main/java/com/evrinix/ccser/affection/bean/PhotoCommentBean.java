/*
 * Holds one comment from JSON together with its replies. Each reply is another PhotoCommentBean,
 * so the data forms a tree of any depth. Parceling recurses through that tree: writeTypedList
 * calls writeToParcel on each reply, and createTypedArrayList rebuilds each one through CREATOR.
 * audioTime is filled from the JSON key "time", and isNotMeComments() turns an int flag into a
 * boolean.
 */
package com.evrinix.ccser.affection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoCommentBean implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public int type;
    @SerializedName("time")
    public long audioTime;
    @SerializedName("content")
    public String content;
    @SerializedName("named")
    public String named;
    @SerializedName("replyNamed")
    public String replyNamed;
    @SerializedName("isNotMeComments")
    public int isNotMeComments;
    @SerializedName("replyList")
    public List<PhotoCommentBean> replyList;

    /**
     * True only when the flag is exactly 1; 0 and other values give false.
     */
    public boolean isNotMeComments() {
        return isNotMeComments == 1;
    }

    public PhotoCommentBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeLong(this.audioTime);
        dest.writeString(this.content);
        dest.writeString(this.named);
        dest.writeString(this.replyNamed);
        dest.writeInt(this.isNotMeComments);
        // Each reply writes its own fields and its own replyList, so a deep tree is parceled
        // recursively; a null replyList comes back as null.
        dest.writeTypedList(this.replyList);
    }

    protected PhotoCommentBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.audioTime = in.readLong();
        this.content = in.readString();
        this.named = in.readString();
        this.replyNamed = in.readString();
        this.isNotMeComments = in.readInt();
        // Uses this class's own CREATOR, so nested replies are rebuilt by the same constructor all
        // the way down.
        this.replyList = in.createTypedArrayList(PhotoCommentBean.CREATOR);
    }

    public static final Creator<PhotoCommentBean> CREATOR = new Creator<PhotoCommentBean>() {
        @Override
        public PhotoCommentBean createFromParcel(Parcel source) {
            return new PhotoCommentBean(source);
        }

        @Override
        public PhotoCommentBean[] newArray(int size) {
            return new PhotoCommentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
