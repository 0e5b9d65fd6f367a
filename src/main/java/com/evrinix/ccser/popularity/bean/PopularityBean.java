/*
 * Holds one page of a follow-list response. Gson maps listAllConcern and listNotConcern into two
 * lists of FocusOrFansBean, plus the last-page flag and total counts. Parceling writes the two
 * typed lists first, then the flag and counts, and the protected constructor reads them back in
 * that same order.
 */
package com.evrinix.ccser.popularity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PopularityBean implements Parcelable{
    @SerializedName("listAllConcern")
    public ArrayList<FocusOrFansBean> allFocusList;
    @SerializedName("listNotConcern")
    public ArrayList<FocusOrFansBean> recFocusList;
    @SerializedName("isLastPage")
    public boolean isLastPage;
    @SerializedName("total")
    public int total;
    @SerializedName("totalPages")
    public int totalPages;

    public PopularityBean() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList marks a null list, so createTypedArrayList returns null for it on read
        // instead of an empty list.
        dest.writeTypedList(allFocusList);
        dest.writeTypedList(recFocusList);
        dest.writeByte((byte) (isLastPage ? 1 : 0));
        dest.writeInt(total);
        dest.writeInt(totalPages);
    }

    protected PopularityBean(Parcel in) {
        // Each entry is rebuilt through FocusOrFansBean.CREATOR. The two lists must be read in the
        // order they were written, or the all-follow and not-followed entries swap.
        allFocusList = in.createTypedArrayList(FocusOrFansBean.CREATOR);
        recFocusList = in.createTypedArrayList(FocusOrFansBean.CREATOR);
        isLastPage = in.readByte() != 0;
        total = in.readInt();
        totalPages = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PopularityBean> CREATOR = new Creator<PopularityBean>() {
        @Override
        public PopularityBean createFromParcel(Parcel in) {
            return new PopularityBean(in);
        }

        @Override
        public PopularityBean[] newArray(int size) {
            return new PopularityBean[size];
        }
    };
}
