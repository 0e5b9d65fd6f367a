/*
 * Carries one child record's gender, id, image string and name as parsed by Gson, with a readable
 * toString and Parcelable support so it can travel inside ChildrenIdBean's list.
 */
package com.evrinix.ccser.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChildrenMsgBean implements Parcelable {




    public ChildrenMsgBean() {
    }

    @Override
    public String toString() {
        // imgs and name print inside single quotes, so surrounding spaces or a null value stand
        // out in logs.
        return "ChildrenMsgBean{" +
                "gender=" + gender +
                ", id=" + id +
                ", imgs='" + imgs + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @SerializedName("gender")
    public int gender;
    @SerializedName("id")
    public int id;
    @SerializedName("imgs")
    public String imgs;
    @SerializedName("name")
    public String name;



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes go gender, id, imgs, name, and the Parcel constructor reads in that order;
        // swapping the two int writes would silently exchange gender and id.
        dest.writeInt(this.gender);
        dest.writeInt(this.id);
        dest.writeString(this.imgs);
        dest.writeString(this.name);
    }

    protected ChildrenMsgBean(Parcel in) {
        this.gender = in.readInt();
        this.id = in.readInt();
        this.imgs = in.readString();
        this.name = in.readString();
    }

    public static final Creator<ChildrenMsgBean> CREATOR = new Creator<ChildrenMsgBean>() {
        @Override
        public ChildrenMsgBean createFromParcel(Parcel source) {
            return new ChildrenMsgBean(source);
        }

        @Override
        public ChildrenMsgBean[] newArray(int size) {
            return new ChildrenMsgBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
