/*
 * Holds one menu entry's display name and implements Parcelable so it can be passed in a Bundle or
 * Intent.
 */
package com.evrinix.ccser.dialog.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuBean implements Parcelable {
    public String menuName;

    public MenuBean() {
    }

    public MenuBean(String menuName) {
        this.menuName = menuName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the only field, and the Parcel constructor must read it back in the same order.
        dest.writeString(this.menuName);
    }

    protected MenuBean(Parcel in) {
        this.menuName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild MenuBean instances and arrays
     * from a Parcel.
     */
    public static final Creator<MenuBean> CREATOR = new Creator<MenuBean>() {
        @Override
        public MenuBean createFromParcel(Parcel source) {
            return new MenuBean(source);
        }

        @Override
        public MenuBean[] newArray(int size) {
            return new MenuBean[size];
        }
    };
}
