/*
 * Represents one FAQ entry (title, solution text, sort order, id and add time) deserialized by
 * Gson. BaseListBean uses its CREATOR to rebuild the faqs list from a parcel.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetFaqBean implements Parcelable {

    @SerializedName("addTime")
    public String addTime;
    @SerializedName("id")
    public int id;
    @SerializedName("solution")
    public String solution;
    @SerializedName("sort")
    public int sort;
    @SerializedName("title")
    public String title;

    public GetFaqBean() {
    }

    /**
     * Strings and ints alternate here (addTime, id, solution, sort, title). The read calls must
     * match the write order type by type, or ints get read out of string data.
     */
    public GetFaqBean(Parcel in) {
        addTime = in.readString();
        id = in.readInt();
        solution = in.readString();
        sort = in.readInt();
        title = in.readString();
    }

    public static final Creator<GetFaqBean> CREATOR = new Creator<GetFaqBean>() {
        @Override
        public GetFaqBean createFromParcel(Parcel in) {
            return new GetFaqBean(in);
        }

        @Override
        public GetFaqBean[] newArray(int size) {
            return new GetFaqBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addTime);
        dest.writeInt(id);
        dest.writeString(solution);
        dest.writeInt(sort);
        dest.writeString(title);
    }
}
