/*
 * Holds one system message decoded from JSON, with each field bound to its JSON key through Gson's
 * SerializedName, and makes it Parcelable so it can be passed between Android components.
 * writeToParcel writes the fourteen fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so both lists must change together.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SystemMsgBean implements Parcelable {

    @SerializedName("addTime")
    public String addTime;
    @SerializedName("ciId")
    public int ciId;
    @SerializedName("content")
    public String content;
    @SerializedName("id")
    public int id;
    @SerializedName("infoId")
    public int infoId;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public int type;

    @SerializedName("parameId")
    public String parameId;
    @SerializedName("operateReason")
    public String operateReason;
    @SerializedName("operateTime")
    public String operateTime;
    @SerializedName("operateUser")
    public String operateUser;
    @SerializedName("publisher")
    public String publisher;
    @SerializedName("status")
    public String status;

    /**
     * Leaves every field at its Java default (null strings, zero ints) for callers that fill the
     * fields afterwards.
     */
    public SystemMsgBean() {
    }

    /**
     * Each read takes the next value in the parcel, so the types and order here must mirror
     * writeToParcel exactly. Swapping, say, the reads of addTime and ciId would misalign every
     * field after them.
     */
    public SystemMsgBean(Parcel in) {
        addTime = in.readString();
        ciId = in.readInt();
        content = in.readString();
        id = in.readInt();
        infoId = in.readInt();
        thumbnail = in.readString();
        title = in.readString();
        type = in.readInt();
        parameId = in.readString();
        operateReason = in.readString();
        operateTime = in.readString();
        operateUser = in.readString();
        publisher = in.readString();
        status = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when unparcelling. newArray only
     * allocates the array and leaves every slot null.
     */
    public static final Creator<SystemMsgBean> CREATOR = new Creator<SystemMsgBean>() {
        @Override
        public SystemMsgBean createFromParcel(Parcel in) {
            return new SystemMsgBean(in);
        }

        @Override
        public SystemMsgBean[] newArray(int size) {
            return new SystemMsgBean[size];
        }
    };

    /**
     * Zero signals that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addTime);
        dest.writeInt(ciId);
        dest.writeString(content);
        dest.writeInt(id);
        dest.writeInt(infoId);
        dest.writeString(thumbnail);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(parameId);
        dest.writeString(operateReason);
        dest.writeString(operateTime);
        dest.writeString(operateUser);
        dest.writeString(publisher);
        dest.writeString(status);
    }
}
