/*
 * Holds the card-bag list response, which Gson fills from the discountCoupon and membershipCard
 * JSON keys. It keeps two counts and two lists of MemberCardBean, and it is parceled as the two
 * ints followed by the two typed lists. The counts are stored on their own and are never checked
 * against the list sizes.
 */
package com.evrinix.ccser.user.cardbag.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 卡券列表返回的Bean
 */
public class CardVoucherBean implements Parcelable {
    @SerializedName("discountCouponCount")
    public int couponCount;
    @SerializedName("membershipCardCount")
    public int memberCardCount;
    @SerializedName("discountCouponList")
    public ArrayList<MemberCardBean> couponList;
    @SerializedName("membershipCardList")
    public ArrayList<MemberCardBean> memberCardList;

    public CardVoucherBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.couponCount);
        dest.writeInt(this.memberCardCount);
        // A typed list is written as its length followed by each MemberCardBean's own fields, and
        // a null list is written as length -1. Coupons must come before member cards, because the
        // Parcel constructor reads them in that order.
        dest.writeTypedList(this.couponList);
        dest.writeTypedList(this.memberCardList);
    }

    protected CardVoucherBean(Parcel in) {
        this.couponCount = in.readInt();
        this.memberCardCount = in.readInt();
        // When a null list was written this returns null rather than an empty list, so after a
        // round trip either list can still be null.
        this.couponList = in.createTypedArrayList(MemberCardBean.CREATOR);
        this.memberCardList = in.createTypedArrayList(MemberCardBean.CREATOR);
    }

    public static final Creator<CardVoucherBean> CREATOR = new Creator<CardVoucherBean>() {
        @Override
        public CardVoucherBean createFromParcel(Parcel source) {
            return new CardVoucherBean(source);
        }

        @Override
        public CardVoucherBean[] newArray(int size) {
            return new CardVoucherBean[size];
        }
    };
}
