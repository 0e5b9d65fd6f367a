/*
 * Pairs a follow flag with a MediaGroupBean of group lists, as parsed by Gson and passed on
 * through Parcels.
 */
package com.evrinix.ccser.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FollowBean implements Parcelable {

    @SerializedName("isFollow")
    public boolean isFollow;
    @SerializedName("listGroup")
    public MediaGroupBean listGroup;

    public FollowBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false, and the constructor reads
        // any nonzero byte as true.
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.listGroup, flags);
    }

    protected FollowBean(Parcel in) {
        this.isFollow = in.readByte() != 0;
        // The class loader lets readParcelable resolve MediaGroupBean from the class name that
        // writeParcelable stored, and a null group comes back as null.
        this.listGroup = in.readParcelable(MediaGroupBean.class.getClassLoader());
    }

    public static final Creator<FollowBean> CREATOR = new Creator<FollowBean>() {
        @Override
        public FollowBean createFromParcel(Parcel source) {
            return new FollowBean(source);
        }

        @Override
        public FollowBean[] newArray(int size) {
            return new FollowBean[size];
        }
    };
}
