/*
 * Represents one help article (title, content, sort order, id and add time) deserialized by Gson
 * and passable as a Parcelable.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HelpBean implements Parcelable {

    @SerializedName("addTime")
    public String addTime;
    @SerializedName("content")
    public String content;
    @SerializedName("id")
    public int id;
    @SerializedName("sort")
    public int sort;
    @SerializedName("title")
    public String title;


    public HelpBean() {
    }

    /**
     * The order is addTime, content, id, sort, title. This differs from GetFaqBean's order despite
     * the similar fields, so parcel code cannot be copied between the two.
     */
    public HelpBean(Parcel in) {
        addTime = in.readString();
        content = in.readString();
        id = in.readInt();
        sort = in.readInt();
        title = in.readString();
    }

    public static final Creator<HelpBean> CREATOR = new Creator<HelpBean>() {
        @Override
        public HelpBean createFromParcel(Parcel in) {
            return new HelpBean(in);
        }

        @Override
        public HelpBean[] newArray(int size) {
            return new HelpBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(addTime);
        parcel.writeString(content);
        parcel.writeInt(id);
        parcel.writeInt(sort);
        parcel.writeString(title);
    }
}
