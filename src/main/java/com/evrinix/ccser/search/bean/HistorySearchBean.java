/*
 * Carries two lists of past search terms, the hot searches and the member searches. Gson parses
 * them from the annotated keys, and they move between components as a Parcelable. Both lists are
 * written and read in the same order, hot list first.
 */
package com.evrinix.ccser.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HistorySearchBean implements Parcelable {

    @SerializedName("hotSearch")
    public ArrayList<SearchNameBean> hotSearchList;

    @SerializedName("memberSearch")
    public ArrayList<SearchNameBean> memberSearchList;

    public HistorySearchBean() {
    }

    /**
     * Both lists share one element type, so swapping these two reads would quietly put each list
     * into the other field.
     */
    protected HistorySearchBean(Parcel in) {
        hotSearchList = in.createTypedArrayList(SearchNameBean.CREATOR);
        memberSearchList = in.createTypedArrayList(SearchNameBean.CREATOR);
    }

    public static final Creator<HistorySearchBean> CREATOR = new Creator<HistorySearchBean>() {
        @Override
        public HistorySearchBean createFromParcel(Parcel in) {
            return new HistorySearchBean(in);
        }

        @Override
        public HistorySearchBean[] newArray(int size) {
            return new HistorySearchBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(hotSearchList);
        dest.writeTypedList(memberSearchList);
    }
}
