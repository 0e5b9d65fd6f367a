/*
 * Adds a list of submenus to a menu entry, forming the top level of the channel menu tree held by
 * MediaHomeBean.
 */
package com.evrinix.ccser.othershome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MenuParentBean extends MenuChildBean {
    @SerializedName("menuChildList")
    public ArrayList<MenuChildBean> menuChildList;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Inherited fields go first and the child list after them, matching super(in), which reads
        // them back before the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.menuChildList);
    }

    public MenuParentBean() {
    }

    protected MenuParentBean(Parcel in) {
        super(in);
        // Children are recreated with MenuChildBean.CREATOR, so each one comes back as a plain
        // MenuChildBean.
        this.menuChildList = in.createTypedArrayList(MenuChildBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MenuParentBean> CREATOR = new Parcelable.Creator<MenuParentBean>() {
        @Override
        public MenuParentBean createFromParcel(Parcel source) {
            return new MenuParentBean(source);
        }

        @Override
        public MenuParentBean[] newArray(int size) {
            return new MenuParentBean[size];
        }
    };
}
