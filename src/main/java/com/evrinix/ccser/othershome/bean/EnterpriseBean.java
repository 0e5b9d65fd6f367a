/*
 * Carries a channel's benefit-authorization record (an activity rule text with an image, plus a
 * type flag and a card voucher id), mapped from JSON and passed around as a Parcelable. Its two
 * string and two int fields are parceled in a fixed order that the Parcel constructor reads back
 * identically.
 */
package com.evrinix.ccser.othershome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 频道权益授权
 */
public class EnterpriseBean implements Parcelable {
    @SerializedName("activitiesRules")
    public String activitiesRules;
    @SerializedName("img")
    public String img;
    @SerializedName("type")//0-活动信息，1-赠卡券
    public int type;
    /**
     * The JSON key memberCardBagId fills cardVoucherId; an absent key leaves it at 0.
     */
    @SerializedName("memberCardBagId")//卡卷id
    public int cardVoucherId;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activitiesRules);
        dest.writeString(this.img);
        dest.writeInt(this.type);
        dest.writeInt(this.cardVoucherId);
    }

    public EnterpriseBean() {
    }

    protected EnterpriseBean(Parcel in) {
        this.activitiesRules = in.readString();
        this.img = in.readString();
        this.type = in.readInt();
        this.cardVoucherId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EnterpriseBean> CREATOR = new Creator<EnterpriseBean>() {
        @Override
        public EnterpriseBean createFromParcel(Parcel source) {
            return new EnterpriseBean(source);
        }

        @Override
        public EnterpriseBean[] newArray(int size) {
            return new EnterpriseBean[size];
        }
    };
}
