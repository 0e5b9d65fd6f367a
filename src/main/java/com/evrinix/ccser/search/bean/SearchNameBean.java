/*
 * Holds one search term with its numeric id, filled by Gson from the "id" and "searchTerm" keys
 * and sent between components as a Parcelable.
 */
package com.evrinix.ccser.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SearchNameBean implements Parcelable {

    @SerializedName("id")
    public
    int id;

    @SerializedName("searchTerm")
    public
    String searchTerm;

    public SearchNameBean() {
    }

    /**
     * Fields are read in the order writeToParcel writes them, int before string. An id missing
     * from the JSON stays 0, and a missing term stays null.
     */
    protected SearchNameBean(Parcel in) {
        id = in.readInt();
        searchTerm = in.readString();
    }

    public static final Creator<SearchNameBean> CREATOR = new Creator<SearchNameBean>() {
        @Override
        public SearchNameBean createFromParcel(Parcel in) {
            return new SearchNameBean(in);
        }

        @Override
        public SearchNameBean[] newArray(int size) {
            return new SearchNameBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(searchTerm);
    }
}
