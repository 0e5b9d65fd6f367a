/*
 * Describes one published post in a channel or personal feed, mapped from JSON keys and carried
 * between screens as a Parcelable, with a nested media preview. writeToParcel and the Parcel
 * constructor share one fixed field order, including the nested mediaPreview, so adding or moving
 * a field means editing both at the same position. toString renders the object back as JSON
 * through GsonFactory.
 */
package com.evrinix.ccser.othershome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.baselib.network.gson.GsonFactory;
import com.evrinix.ccser.media.bean.MediaBean;

public class ChannelMediaBean implements Parcelable {

    @SerializedName("id")//动态id
    public int id;
    @SerializedName("image")
    public String image;
    /**
     * The JSON key gifKey fills gifUrl; renaming the Java field does not change that mapping.
     */
    @SerializedName("gifKey")
    public String gifUrl;
    @SerializedName("isChannel")//0-个人，1-频道
    public int isChannel;
    @SerializedName("praiseCount")
    public int praiseCount;
    @SerializedName("remark")
    public String remark;
    @SerializedName("type")
    public int type;
    @SerializedName("publishTime")
    public String publishTime;
    @SerializedName("mediaPreview")
    public MediaBean mediaPreview;
    @SerializedName("icons")
    public String icons;
    @SerializedName("nickName")
    public String nickName;

    /**
     * Only the value 1 counts as a channel, so 0 and any other value, for example 2, give false.
     */
    public boolean isChannel() {
        return isChannel == 1;
    }

    @Override
    public String toString() {
        return GsonFactory.getDefault().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.image);
        dest.writeString(this.gifUrl);
        dest.writeInt(this.isChannel);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.remark);
        dest.writeInt(this.type);
        dest.writeString(this.publishTime);
        // writeParcelable records the nested object's class name before its data, or a null marker
        // when mediaPreview is null.
        dest.writeParcelable(this.mediaPreview, flags);
        dest.writeString(this.icons);
        dest.writeString(this.nickName);
    }

    public ChannelMediaBean() {
    }

    protected ChannelMediaBean(Parcel in) {
        this.id = in.readInt();
        this.image = in.readString();
        this.gifUrl = in.readString();
        this.isChannel = in.readInt();
        this.praiseCount = in.readInt();
        this.remark = in.readString();
        this.type = in.readInt();
        this.publishTime = in.readString();
        // The MediaBean class loader lets the reader resolve that recorded class name; a null
        // marker gives back null.
        this.mediaPreview = in.readParcelable(MediaBean.class.getClassLoader());
        this.icons = in.readString();
        this.nickName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelMediaBean> CREATOR = new Creator<ChannelMediaBean>() {
        @Override
        public ChannelMediaBean createFromParcel(Parcel source) {
            return new ChannelMediaBean(source);
        }

        @Override
        public ChannelMediaBean[] newArray(int size) {
            return new ChannelMediaBean[size];
        }
    };
}
