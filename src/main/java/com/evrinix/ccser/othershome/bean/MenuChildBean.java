/*
 * Describes one channel menu entry (name, content, id, and source, source type and type codes),
 * mapped from JSON and parceled as six fields in a fixed order. It serves directly as a submenu
 * item and as the base class that MenuParentBean extends, so its field order is also the prefix of
 * every parceled parent menu.
 */
package com.evrinix.ccser.othershome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MenuChildBean implements Parcelable {
    @SerializedName("content")
    public String content;
    @SerializedName("id")
    public int id;
    @SerializedName("menuName")
    public String menuName;
    @SerializedName("source")
    public int source;
    @SerializedName("sourceType")
    public int sourceType;
    @SerializedName("type")
    public int type;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeInt(this.id);
        dest.writeString(this.menuName);
        dest.writeInt(this.source);
        dest.writeInt(this.sourceType);
        dest.writeInt(this.type);
    }

    public MenuChildBean() {
    }

    /**
     * Protected so the subclass constructor can call it first and then read its own extra data
     * after these six fields.
     */
    protected MenuChildBean(Parcel in) {
        this.content = in.readString();
        this.id = in.readInt();
        this.menuName = in.readString();
        this.source = in.readInt();
        this.sourceType = in.readInt();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MenuChildBean> CREATOR = new Creator<MenuChildBean>() {
        @Override
        public MenuChildBean createFromParcel(Parcel source) {
            return new MenuChildBean(source);
        }

        @Override
        public MenuChildBean[] newArray(int size) {
            return new MenuChildBean[size];
        }
    };
}
