/*
 * MediaDraftBean is a saved draft record that Gson fills from JSON. It holds the draft's comment
 * or forward text and ids, and may carry the whole MediaBean it refers to. It is parceled field by
 * field, and its constructor reads the values back in the same order as writeToParcel writes them.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MediaDraftBean implements Parcelable{
    @SerializedName("addTime")
    public String addTime;
    @SerializedName("commentContent")
    public String commentContent;
    @SerializedName("forwardContent")
    public String forwardContent;
    @SerializedName("id")
    public int id;
    @SerializedName("media")
    public MediaBean media;
    @SerializedName("mid")
    public int mid;
    @SerializedName("type")
    public int type;
    @SerializedName("wmcid")
    public int wmcid;
    @SerializedName("wmfid")
    public int wmfid;
    @SerializedName("wmid")
    public int wmid;

    public MediaDraftBean() {
    }

    protected MediaDraftBean(Parcel in) {
        this.addTime = in.readString();
        this.commentContent = in.readString();
        this.forwardContent = in.readString();
        this.id = in.readInt();
        // Reads the nested post through MediaBean.CREATOR via its class loader; a null media
        // written below is read back as null.
        this.media = in.readParcelable(MediaBean.class.getClassLoader());
        this.mid = in.readInt();
        this.type = in.readInt();
        this.wmcid = in.readInt();
        this.wmfid = in.readInt();
        this.wmid = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addTime);
        dest.writeString(this.commentContent);
        dest.writeString(this.forwardContent);
        dest.writeInt(this.id);
        // The nested post writes its full field list inline, so a draft's parcel grows with every
        // field MediaBean writes.
        dest.writeParcelable(this.media, flags);
        dest.writeInt(this.mid);
        dest.writeInt(this.type);
        dest.writeInt(this.wmcid);
        dest.writeInt(this.wmfid);
        dest.writeInt(this.wmid);
    }

    public static final Creator<MediaDraftBean> CREATOR = new Creator<MediaDraftBean>() {
        @Override
        public MediaDraftBean createFromParcel(Parcel source) {
            return new MediaDraftBean(source);
        }

        @Override
        public MediaDraftBean[] newArray(int size) {
            return new MediaDraftBean[size];
        }
    };
}
