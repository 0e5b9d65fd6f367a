/*
 * A Parcelable warning message with public snake_case fields. The parcel constructor and
 * writeToParcel move its twelve fields in the same fixed order, and CREATOR rebuilds instances
 * from a parcel.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预警消息
 */
public class WarningMsgBean implements Parcelable {

    public int type;
    public String add_time;
    public String icons;
    public String nick_name;
    public String content;
    public String name;
    public String imgUrl;
    public int age;
    public int gender;
    public int thanks_gold;
    public String lost_address;
    public String information;

    public WarningMsgBean() {
    }

    protected WarningMsgBean(Parcel in) {
        // This order must mirror writeToParcel field for field, since a parcel carries no names:
        // swapping two string reads would silently exchange their values.
        type = in.readInt();
        add_time = in.readString();
        icons = in.readString();
        nick_name = in.readString();
        content = in.readString();
        name = in.readString();
        imgUrl = in.readString();
        age = in.readInt();
        gender = in.readInt();
        thanks_gold = in.readInt();
        lost_address = in.readString();
        information = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(add_time);
        dest.writeString(icons);
        dest.writeString(nick_name);
        dest.writeString(content);
        dest.writeString(name);
        dest.writeString(imgUrl);
        dest.writeInt(age);
        dest.writeInt(gender);
        dest.writeInt(thanks_gold);
        dest.writeString(lost_address);
        dest.writeString(information);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<WarningMsgBean> CREATOR = new Creator<WarningMsgBean>() {
        @Override
        public WarningMsgBean createFromParcel(Parcel in) {
            return new WarningMsgBean(in);
        }

        @Override
        public WarningMsgBean[] newArray(int size) {
            // Used by the framework to size arrays when reading typed arrays.
            return new WarningMsgBean[size];
        }
    };
}
