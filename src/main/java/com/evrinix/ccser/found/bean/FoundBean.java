/*
 * Represents one feed item, which may carry a media post, a list of recommended users, a list of
 * activities, an item type and a search term, all mapped from JSON by Gson. Parcelling hands off
 * to MediaBean, RecommendUserBean and ActivityBean, so a change to any of their formats also
 * changes this one.
 */
package com.evrinix.ccser.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.media.bean.MediaBean;

import java.util.ArrayList;

public class FoundBean implements Parcelable {

    @SerializedName("media")
    public MediaBean mediaBean;
    @SerializedName("listMember")
    public ArrayList<RecommendUserBean> listMember;
    @SerializedName("listActivity")
    public ArrayList<ActivityBean> listActivity;
    /**
     * Stored as itemType although the JSON key is type, and the searchTerm key lands in
     * SearchName. The Java names can change without affecting parsing.
     */
    @SerializedName("type")
    public int itemType;
    @SerializedName("searchTerm")
    public String SearchName;

    public FoundBean() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mediaBean, flags);
        dest.writeTypedList(this.listMember);
        dest.writeTypedList(this.listActivity);
        dest.writeInt(this.itemType);
        dest.writeString(this.SearchName);
    }

    protected FoundBean(Parcel in) {
        this.mediaBean = in.readParcelable(MediaBean.class.getClassLoader());
        // RecommendUserBean.CREATOR rebuilds each member, including the AdvertBean fields its
        // constructor reads first.
        this.listMember = in.createTypedArrayList(RecommendUserBean.CREATOR);
        this.listActivity = in.createTypedArrayList(ActivityBean.CREATOR);
        this.itemType = in.readInt();
        this.SearchName = in.readString();
    }

    public static final Creator<FoundBean> CREATOR = new Creator<FoundBean>() {
        @Override
        public FoundBean createFromParcel(Parcel source) {
            return new FoundBean(source);
        }

        @Override
        public FoundBean[] newArray(int size) {
            return new FoundBean[size];
        }
    };
}
