/*
 * Represents one menu entry: an int icon, label text, a text colour and a checked flag. The
 * constructor sets only icon and text, leaving textColor at 0 and check at false until their
 * setters run. As a Parcelable it writes and reads the four fields in declaration order, with
 * check stored as a single byte.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 菜单项
 */

public class LossMenuItem implements Parcelable {

    public int icon;
    public String text;
    public int textColor;
    public boolean check;

    public LossMenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }


    /**
     * Restores all four fields, including textColor and check, which the public constructor does
     * not take.
     */
    public LossMenuItem(Parcel in) {
        icon = in.readInt();
        text = in.readString();
        textColor = in.readInt();
        // Any non-zero byte reads back as true, and writeToParcel only writes 1 or 0.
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

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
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
        dest.writeInt(icon);
        dest.writeString(text);
        dest.writeInt(textColor);
        dest.writeByte((byte) (check ? 1 : 0));
    }
}
