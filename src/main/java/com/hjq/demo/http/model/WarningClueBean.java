/*
 * A Parcelable record of one clue or reply, with public fields set by callers or read from a
 * parcel. The parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * CREATOR calls that constructor to rebuild instances when the object is passed between
 * components.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 预警线索（或回复）
 */
public class WarningClueBean implements Parcelable {

    public String addTime;
    public String content;
    public String icons;
    public List<String> imgUrls;
    public int isPhone;
    public String nickName;
    public int parentId;
    public String parentNickName;
    public String phone;
    public int status;

    public WarningClueBean() {
    }

    protected WarningClueBean(Parcel in) {
        addTime = in.readString();
        content = in.readString();
        icons = in.readString();
        // Reads must match the writes in order and type; adding or moving a field means changing
        // both methods together, or later fields read wrong values.
        imgUrls = in.createStringArrayList();
        isPhone = in.readInt();
        nickName = in.readString();
        parentId = in.readInt();
        parentNickName = in.readString();
        phone = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addTime);
        dest.writeString(content);
        dest.writeString(icons);
        // writeStringList keeps a null list null, and createStringArrayList reads it back as null.
        dest.writeStringList(imgUrls);
        dest.writeInt(isPhone);
        dest.writeString(nickName);
        dest.writeInt(parentId);
        dest.writeString(parentNickName);
        dest.writeString(phone);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WarningClueBean> CREATOR = new Creator<WarningClueBean>() {
        @Override
        public WarningClueBean createFromParcel(Parcel in) {
            return new WarningClueBean(in);
        }

        @Override
        public WarningClueBean[] newArray(int size) {
            return new WarningClueBean[size];
        }
    };
}
