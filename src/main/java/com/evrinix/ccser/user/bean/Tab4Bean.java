/*
 * Parcelable value holding a title string and an int icon so it can travel through a Parcel, for
 * example inside a Bundle. writeToParcel and the Parcel constructor, which CREATOR calls, must use
 * the same field order.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Tab4Bean implements Parcelable {
    public String title;
    public int icon;

    public Tab4Bean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title first, then icon, in the order Tab4Bean(Parcel) reads them.
        dest.writeString(this.title);
        dest.writeInt(this.icon);
    }

    public Tab4Bean() {
    }

    protected Tab4Bean(Parcel in) {
        this.title = in.readString();
        this.icon = in.readInt();
    }

    public static final Parcelable.Creator<Tab4Bean> CREATOR = new Parcelable.Creator<Tab4Bean>() {
        @Override
        public Tab4Bean createFromParcel(Parcel source) {
            return new Tab4Bean(source);
        }

        @Override
        public Tab4Bean[] newArray(int size) {
            return new Tab4Bean[size];
        }
    };
}
