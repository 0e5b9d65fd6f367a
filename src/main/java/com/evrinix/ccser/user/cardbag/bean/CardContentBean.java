package com.evrinix.ccser.user.cardbag.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员卡管理标签内容数据
 */
public class CardContentBean implements Parcelable {
    public int contentIcon;
    public String contentName;
    public boolean isCopy;
    public String contentDescribe;

    public CardContentBean(int contentIcon, String contentName, String contentDescribe, boolean isCopy) {
        this.contentIcon = contentIcon;
        this.contentName = contentName;
        this.contentDescribe = contentDescribe;
        this.isCopy = isCopy;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: icon, name, description, then copy flag.
     * A Parcel carries no field names, so reordering either side shifts every later value.
     */
    protected CardContentBean(Parcel in) {
        contentIcon = in.readInt();
        contentName = in.readString();
        contentDescribe = in.readString();
        isCopy = in.readByte() != 0;
    }

    public static final Creator<CardContentBean> CREATOR = new Creator<CardContentBean>() {
        @Override
        public CardContentBean createFromParcel(Parcel in) {
            return new CardContentBean(in);
        }

        @Override
        public CardContentBean[] newArray(int size) {
            return new CardContentBean[size];
        }
    };

    /**
     * A no-arg instance keeps the Java defaults: contentIcon 0, both strings null, isCopy false.
     */
    public CardContentBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contentIcon);
        dest.writeString(contentName);
        dest.writeString(contentDescribe);
        dest.writeByte((byte) (isCopy ? 1 : 0));
    }
}
