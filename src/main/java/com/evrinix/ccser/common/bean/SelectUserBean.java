/*
 * Holds a user's id, icon string and nickname, set directly by callers, and parcels them so the
 * selection can be passed between Android components.
 */
package com.evrinix.ccser.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectUserBean implements Parcelable {

    public int id;
    public String icons;
    public String nickName;

    public SelectUserBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads id, icons and nickName in this same order, so a new field
        // has to be added at the same position in both places.
        dest.writeInt(this.id);
        dest.writeString(this.icons);
        dest.writeString(this.nickName);
    }

    protected SelectUserBean(Parcel in) {
        this.id = in.readInt();
        this.icons = in.readString();
        this.nickName = in.readString();
    }

    public static final Parcelable.Creator<SelectUserBean> CREATOR = new Parcelable.Creator<SelectUserBean>() {
        @Override
        public SelectUserBean createFromParcel(Parcel source) {
            return new SelectUserBean(source);
        }

        @Override
        public SelectUserBean[] newArray(int size) {
            return new SelectUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
