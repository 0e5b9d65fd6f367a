/*
 * Extends ChannelMerchantsBean with an id and a channelUserId, both filled by Gson from the JSON
 * keys of the same names. When parceled, these two ints follow whatever the parent writes, and
 * reading goes through this class's own CREATOR and Parcel constructor.
 */
package com.evrinix.ccser.user.cardbag.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.media.bean.ChannelMerchantsBean;

/**
 * 卡券商家Bean
 */
public class CardVoucherStoreBean extends ChannelMerchantsBean {

    @SerializedName("id")
    public int id;
    @SerializedName("channelUserId")
    public int channelUserId;

    public CardVoucherStoreBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.channelUserId);
    }

    protected CardVoucherStoreBean(Parcel in) {
        // The parent's fields come first in the Parcel, so super(in) has to consume them before id
        // and channelUserId are read. Swapping these steps would shift every value.
        super(in);
        this.id = in.readInt();
        this.channelUserId = in.readInt();
    }

    public static final Parcelable.Creator<CardVoucherStoreBean> CREATOR = new Parcelable.Creator<CardVoucherStoreBean>() {
        @Override
        public CardVoucherStoreBean createFromParcel(Parcel source) {
            return new CardVoucherStoreBean(source);
        }

        @Override
        public CardVoucherStoreBean[] newArray(int size) {
            return new CardVoucherStoreBean[size];
        }
    };
}
