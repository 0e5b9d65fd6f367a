/*
 * Holds one menu entry that can be passed in a Parcel; the parcel constructor reads icon, text,
 * textColor and check in exactly the order writeToParcel writes them.
 */
package com.evrinix.ccser.popumenu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 菜单项：文字、颜色和选中状态
 */
public class LossMenuItem implements Parcelable {

    public int icon;
    public String text;
    public int textColor;
    public boolean check;

    /**
     * textColor starts at 0 and check at false until they are set.
     */
    public LossMenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    protected LossMenuItem(Parcel in) {
        icon = in.readInt();
        text = in.readString();
        textColor = in.readInt();
        // check travels as one byte, 1 for true and 0 for false; any non-zero byte reads as true.
        check = in.readByte() != 0;
    }

    public static final Creator<LossMenuItem> CREATOR = new Creator<LossMenuItem>() {
        @Override
        public LossMenuItem createFromParcel(Parcel in) {
            return new LossMenuItem(in);
        }

        @Override
        public LossMenuItem[] newArray(int size) {
            return new LossMenuItem[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order or adding a field needs the same change in the parcel constructor,
        // or values land in the wrong fields.
        dest.writeInt(icon);
        dest.writeString(text);
        dest.writeInt(textColor);
        dest.writeByte((byte) (check ? 1 : 0));
    }
}
