/*
 * MediaBean holds one media post as Gson fills it from JSON through the @SerializedName keys, and
 * extends AdvertBean so the inherited advert fields, such as isAdvertising, come along with it.
 * Server flags are stored as ints and read as booleans by comparing them with 1, and isDelete
 * looks at status 3 on both the post and its forwarded original. For passing between Android
 * components the object is a Parcelable: writeToParcel and the Parcel constructor each handle the
 * AdvertBean part first and then every field in one fixed order, so the two lists must stay in
 * step. toString turns the whole object into JSON with the shared Gson from GsonFactory.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.evrinix.baselib.network.gson.GsonFactory;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.found.bean.ChannelCoverBean;
import com.evrinix.ccser.found.bean.MediaForwardBean;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;

import java.util.ArrayList;

/***
 * 备注：媒体bean
 */
public class MediaBean extends AdvertBean {

    @SerializedName("commentCount")
    public int commentCount;
    @SerializedName("content")
    public String content;
    @SerializedName("forwardCount")
    public int forwardCount;
    @SerializedName("forward")
    public MediaForwardBean forward;
    @SerializedName("forwardId")
    public int forwardId;
    @SerializedName("icons")
    public String icons;
    @SerializedName("id")
    public int id;
    @SerializedName("image")
    public String image;
    @SerializedName("isNotCollect")
    public int isNotCollect;
    /**
     * Private, so other classes read it only through isNotComment(), but Gson still fills it and
     * it still goes through the parcel.
     */
    @SerializedName("isNotComment")
    private int isNotComment;
    @SerializedName("isNotFollow")
    public int isNotFollow;
    @SerializedName("isNotFollowState")
    public int isNotFollowState;
    @SerializedName("isNotForward")
    public int isNotForward;
    @SerializedName("isNotPraise")
    public int isNotPraise;
    @SerializedName("isNotPraiseState")
    public int isNotPraiseState;
    @SerializedName("mediaResources")
    public ArrayList<MediaResBean> mediaResources;
    @SerializedName("mid")
    public int mid;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("phoneModel")
    public String phoneModel;
    @SerializedName("praiseCount")
    public int praiseCount;
    @SerializedName("publishTime")
    public String publishTime;
    @SerializedName("requestTime")
    public String requestTime;
    @SerializedName("remark")
    public String remark;
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public int type;

    @SerializedName("mediaId")
    public int mediaId;
    @SerializedName("isChannel")
    public int isChannel;
    @SerializedName("heatCount")
    public int heatCount;
    @SerializedName("readingCount")
    public int readingCount;
    @SerializedName("isHeat")
    public boolean isHeat;
    @SerializedName("isDetailsPage")
    public boolean isDetailsPage;

    @SerializedName("title")
    public String title;
    /**
     * Private with no accessor here; Gson still sets it from "heat", and it keeps its slot in the
     * parcel order.
     */
    @SerializedName("heat")
    private int heat;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("positionName")
    public String positionName;
    @SerializedName("atMembers")
    public ArrayList<MembersBean> atMembers;

    @SerializedName("imgURL")
    public String imgURL;//广告链接
    /**
     * The JSON key "mapAdvertising" fills this nested AdvertBean, which is separate from the
     * advert fields this object inherits from AdvertBean.
     */
    @SerializedName("mapAdvertising")
    public AdvertBean advertising;//广告媒体

    @SerializedName("background")
    public String background; //频道背景图
    @SerializedName("channelAbstract")
    public String channelAbstract;//频道摘要介绍
    @SerializedName("mediaChannelCover")
    public ChannelCoverBean mediaChannelCover;
    @SerializedName("isOfficial")
    public boolean isOfficial; //是否是官方的
    @SerializedName("listRecommend")
    public ArrayList<ChannelMediaBean> recommendList;

    @SerializedName("channelMerchants")
    public ChannelMerchantsBean channelMerchants;

    public boolean isOwner;

    public int mCid;


    public MediaBean() {
    }

    /**
     * Sets only the listed fields; every other field keeps its default of 0, null or false until
     * Gson or a caller sets it.
     */
    public MediaBean(String channelAbstract,
                     int commentCount,
                     int forwardCount,
                     int heatCount,
                     String icons,
                     int id,
                     boolean isAdvertising,
                     boolean isDetailsPage,
                     boolean isHeat,
                     int isNotFollow,
                     int isNotPraise,
                     ChannelCoverBean mediaChannelCover, int mid,
                     String nickName, int praiseCount, String publishTime) {
        this.channelAbstract = channelAbstract;
        this.commentCount = commentCount;
        this.forwardCount = forwardCount;
        this.heatCount = heatCount;
        this.icons = icons;
        this.id = id;
        this.isAdvertising = isAdvertising;
        this.isDetailsPage = isDetailsPage;
        this.isHeat = isHeat;
        this.isNotFollow = isNotFollow;
        this.isNotPraise = isNotPraise;
        this.mediaChannelCover = mediaChannelCover;
        this.mid = mid;
        this.nickName = nickName;
        this.praiseCount = praiseCount;
        this.publishTime = publishTime;
    }

    /**
     * Only the value 1 counts as set; 0, the default, or any other number such as 2 gives false.
     * Example: isNotCollect = 1 returns true, 0 returns false.
     */
    public boolean isNotCollect() {
        return this.isNotCollect == 1;
    }

    public boolean isNotComment() {
        return this.isNotComment == 1;
    }

    public boolean isNotFollow() {
        return this.isNotFollow == 1;
    }

    public boolean isNotFollowState() {
        return this.isNotFollowState == 1;
    }

    public boolean isNotForward() {
        return this.isNotForward == 1;
    }

    public boolean isNotPraise() {
        return this.isNotPraise == 1;
    }

    public boolean isNotPraiseState() {
        return this.isNotPraiseState == 1;
    }

    /**
     * A post counts as deleted when its own status is 3, or when it forwards an original whose
     * status is 3. Example: status 1 with forward.status 3 returns true; status 1 with forward
     * null returns false.
     */
    public boolean isDelete() {
        if (this.status == 3) {
            return true;
        }
        // forward is null for a post that is not a forward, so the original is only checked when
        // one exists.
        if (this.forward != null) {
            if (this.forward.status == 3) {
                return true;
            }
        }
        return false;
    }

    public boolean isChannel() {
        return this.isChannel == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first because MediaBean(Parcel) calls super(in) before reading
        // its own fields; both sides must agree on this order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.commentCount);
        dest.writeString(this.content);
        dest.writeInt(this.forwardCount);
        // writeParcelable writes a marker for null, so a null forward comes back as null from
        // readParcelable.
        dest.writeParcelable(this.forward, flags);
        dest.writeInt(this.forwardId);
        dest.writeString(this.icons);
        dest.writeInt(this.id);
        dest.writeString(this.image);
        dest.writeInt(this.isNotCollect);
        dest.writeInt(this.isNotComment);
        dest.writeInt(this.isNotFollow);
        dest.writeInt(this.isNotFollowState);
        dest.writeInt(this.isNotForward);
        dest.writeInt(this.isNotPraise);
        dest.writeInt(this.isNotPraiseState);
        // writeTypedList writes a null list as a -1 length, and createTypedArrayList then returns
        // null, so null and empty lists each keep their state.
        dest.writeTypedList(this.mediaResources);
        dest.writeInt(this.mid);
        dest.writeString(this.nickName);
        dest.writeString(this.phoneModel);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.publishTime);
        dest.writeString(this.requestTime);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.mediaId);
        dest.writeInt(this.isChannel);
        dest.writeInt(this.heatCount);
        dest.writeInt(this.readingCount);
        // Booleans go out as one byte, 1 or 0, and the constructor reads them back as "not 0".
        dest.writeByte(this.isHeat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDetailsPage ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeInt(this.heat);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.positionName);
        dest.writeTypedList(this.atMembers);
        dest.writeString(this.imgURL);
        dest.writeParcelable(this.advertising, flags);
        dest.writeString(this.background);
        dest.writeString(this.channelAbstract);
        dest.writeParcelable(this.mediaChannelCover, flags);
        dest.writeByte(this.isOfficial ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.recommendList);
        dest.writeParcelable(this.channelMerchants, flags);
        // isOwner and mCid are not in the JSON keys, but they still survive parceling because they
        // are written here.
        dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mCid);
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order and with the same types. If a
     * field is added to only one side, every value after it is read from the wrong slot.
     */
    protected MediaBean(Parcel in) {
        super(in);
        this.commentCount = in.readInt();
        this.content = in.readString();
        this.forwardCount = in.readInt();
        // The class loader lets Parcel find the nested class's CREATOR; a null written by
        // writeParcelable comes back as null.
        this.forward = in.readParcelable(MediaForwardBean.class.getClassLoader());
        this.forwardId = in.readInt();
        this.icons = in.readString();
        this.id = in.readInt();
        this.image = in.readString();
        this.isNotCollect = in.readInt();
        this.isNotComment = in.readInt();
        this.isNotFollow = in.readInt();
        this.isNotFollowState = in.readInt();
        this.isNotForward = in.readInt();
        this.isNotPraise = in.readInt();
        this.isNotPraiseState = in.readInt();
        this.mediaResources = in.createTypedArrayList(MediaResBean.CREATOR);
        this.mid = in.readInt();
        this.nickName = in.readString();
        this.phoneModel = in.readString();
        this.praiseCount = in.readInt();
        this.publishTime = in.readString();
        this.requestTime = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.mediaId = in.readInt();
        this.isChannel = in.readInt();
        this.heatCount = in.readInt();
        this.readingCount = in.readInt();
        this.isHeat = in.readByte() != 0;
        this.isDetailsPage = in.readByte() != 0;
        this.title = in.readString();
        this.heat = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.positionName = in.readString();
        // Each typed list is rebuilt with its element class's CREATOR, which must match the type
        // that writeTypedList was given.
        this.atMembers = in.createTypedArrayList(MembersBean.CREATOR);
        this.imgURL = in.readString();
        this.advertising = in.readParcelable(AdvertBean.class.getClassLoader());
        this.background = in.readString();
        this.channelAbstract = in.readString();
        this.mediaChannelCover = in.readParcelable(ChannelCoverBean.class.getClassLoader());
        this.isOfficial = in.readByte() != 0;
        this.recommendList = in.createTypedArrayList(ChannelMediaBean.CREATOR);
        this.channelMerchants = in.readParcelable(ChannelMerchantsBean.class.getClassLoader());
        this.isOwner = in.readByte() != 0;
        this.mCid = in.readInt();
    }

    /**
     * Parcel uses this to rebuild a MediaBean, for example when MediaDraftBean reads its nested
     * media with readParcelable.
     */
    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };

    @Override
    public String toString() {
        // Uses Gson, so nested beans and lists appear in the output as well, under their JSON key
        // names.
        return GsonFactory.getDefault().toJson(this);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
