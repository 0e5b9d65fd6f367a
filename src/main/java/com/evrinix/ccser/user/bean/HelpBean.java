/*
 * Holds one help article (title, HTML content, sort key and add time) as Gson fills it from JSON,
 * and parcels it to pass between Android components. writeToParcel and the Parcel constructor both
 * use the order addTime, content, id, sort, title. They have to change together, because the
 * Parcel holds only raw values in sequence.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HelpBean implements Parcelable {

    /**
     * addTime : 2018-11-26
     * content : <p>如何买首保</p><p><br/></p><p>&nbsp; &nbsp;如何预约</p><p><br/></p><p>上传的视频方式</p><p><br/></p><p><br/></p>
     * id : 2
     * sort : 0
     * title : 指南
     */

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addTime);
        dest.writeString(this.content);
        dest.writeInt(this.id);
        dest.writeInt(this.sort);
        dest.writeString(this.title);
    }

    /**
     * Mirrors writeToParcel: two strings, two ints, then a string. Reading an int where a string
     * was written corrupts the rest of the read.
     */
    protected HelpBean(Parcel in) {
        this.addTime = in.readString();
        this.content = in.readString();
        this.id = in.readInt();
        this.sort = in.readInt();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<HelpBean> CREATOR = new Parcelable.Creator<HelpBean>() {
        @Override
        public HelpBean createFromParcel(Parcel source) {
            return new HelpBean(source);
        }

        @Override
        public HelpBean[] newArray(int size) {
            return new HelpBean[size];
        }
    };
}
