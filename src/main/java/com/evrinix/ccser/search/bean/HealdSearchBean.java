/*
 * Holds the grouped results of one search. Gson fills it from the JSON keys named in the
 * annotations, and it is passed between Android components as a Parcelable. The Parcel constructor
 * reads the five lists back in exactly the order writeToParcel writes them, so adding or moving a
 * list means changing both places together. Any list stays null when its key is absent from the
 * JSON.
 */
package com.evrinix.ccser.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.ccser.warning.bean.WarningBean;

import java.util.ArrayList;

public class HealdSearchBean implements Parcelable {
    @SerializedName("familyPhotoList")
    public ArrayList<AffectionPhotoBean> familyPhotoList;

    @SerializedName("mediaChannelList")
    public ArrayList<ChannelMediaBean> mediaChannelList;

    /**
     * The JSON key differs from the field name, so renaming the field keeps the mapping but
     * changing the annotation breaks it.
     */
    @SerializedName("mediaSurroundingList")
    public ArrayList<MediaBean> mediaAudioList;

    @SerializedName("memberList")
    public ArrayList<SearchUserBean> memberList;

    @SerializedName("warningList")
    public ArrayList<WarningBean> warningList;


    public HealdSearchBean() {
    }

    /**
     * writeTypedList records a null list as a marker, so createTypedArrayList gives back null here
     * rather than an empty list.
     */
    protected HealdSearchBean(Parcel in) {
        familyPhotoList = in.createTypedArrayList(AffectionPhotoBean.CREATOR);
        mediaChannelList = in.createTypedArrayList(ChannelMediaBean.CREATOR);
        mediaAudioList = in.createTypedArrayList(MediaBean.CREATOR);
        memberList = in.createTypedArrayList(SearchUserBean.CREATOR);
        warningList = in.createTypedArrayList(WarningBean.CREATOR);
    }

    public static final Creator<HealdSearchBean> CREATOR = new Creator<HealdSearchBean>() {
        @Override
        public HealdSearchBean createFromParcel(Parcel in) {
            return new HealdSearchBean(in);
        }

        @Override
        public HealdSearchBean[] newArray(int size) {
            return new HealdSearchBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(familyPhotoList);
        dest.writeTypedList(mediaChannelList);
        dest.writeTypedList(mediaAudioList);
        dest.writeTypedList(memberList);
        dest.writeTypedList(warningList);
    }
}
