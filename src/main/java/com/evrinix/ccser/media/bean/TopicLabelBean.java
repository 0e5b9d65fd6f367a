/*
 * TopicLabelBean is a topic label, with a name, id, lid, type and add time, filled by Gson from
 * JSON and parceled in field order. It also has an isSelect flag for the selected state, which
 * goes through the parcel as a byte.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TopicLabelBean implements Parcelable{

    @SerializedName("addTime")
    public String addTime;
    @SerializedName("id")
    public int id;
    @SerializedName("lid")
    public int lid;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public int type;

    //是否选中
    public boolean isSelect;

    /**
     * Only the name is set, so id, lid and type stay 0 and addTime stays null.
     */
    public TopicLabelBean(String text) {
        this.name = text;
    }

    public TopicLabelBean() {
    }

    protected TopicLabelBean(Parcel in) {
        this.addTime = in.readString();
        this.id = in.readInt();
        this.lid = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        // isSelect has no explicit JSON key, so Gson matches it by the key "isSelect"; across a
        // parcel it is kept as 1 or 0.
        this.isSelect = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addTime);
        dest.writeInt(this.id);
        dest.writeInt(this.lid);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public static final Creator<TopicLabelBean> CREATOR = new Creator<TopicLabelBean>() {
        @Override
        public TopicLabelBean createFromParcel(Parcel source) {
            return new TopicLabelBean(source);
        }

        @Override
        public TopicLabelBean[] newArray(int size) {
            return new TopicLabelBean[size];
        }
    };
}
