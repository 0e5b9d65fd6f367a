/*
 * Gson maps the channel binding fields from JSON onto this bean: an address, a master user id, a
 * head portrait, a name and a primary mid. The bean can be sent through a Parcel. writeToParcel
 * and the Parcel constructor must keep the same field order, because Parcel values carry no names.
 */
package com.evrinix.ccser.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BindingChannelBean implements Parcelable {

    /**
     * Ints missing from the JSON stay at 0 and strings stay null, since Gson fills only the keys
     * present.
     */
    @SerializedName("address")
    public String address;
    @SerializedName("channelMasterUserId")
    public int channelMasterUserId;
    @SerializedName("headPortrait")
    public String headPortrait;
    @SerializedName("name")
    public String name;
    @SerializedName("primaryMid")
    public int primaryMid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, int, string, string, int; the Parcel constructor reads in exactly
        // this sequence.
        dest.writeString(this.address);
        dest.writeInt(this.channelMasterUserId);
        dest.writeString(this.headPortrait);
        dest.writeString(this.name);
        dest.writeInt(this.primaryMid);
    }

    public BindingChannelBean() {
    }

    protected BindingChannelBean(Parcel in) {
        // Swapping any two reads here would assign values to the wrong fields, or read a string
        // slot as an int.
        this.address = in.readString();
        this.channelMasterUserId = in.readInt();
        this.headPortrait = in.readString();
        this.name = in.readString();
        this.primaryMid = in.readInt();
    }

    public static final Creator<BindingChannelBean> CREATOR = new Creator<BindingChannelBean>() {
        @Override
        public BindingChannelBean createFromParcel(Parcel source) {
            return new BindingChannelBean(source);
        }

        @Override
        public BindingChannelBean[] newArray(int size) {
            return new BindingChannelBean[size];
        }
    };
}
