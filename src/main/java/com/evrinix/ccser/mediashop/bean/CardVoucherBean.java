/*
 * Holds one card voucher, filled by Gson from the JSON keys named in @SerializedName and passed
 * between components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, which differs from declaration order. Both methods must change
 * together, or every later field is misread.
 */
package com.evrinix.ccser.mediashop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CardVoucherBean implements Parcelable {
    /**
     * The JSON key "id" lands in cardVoucherId.
     */
    @SerializedName("id")
    public int cardVoucherId;
    @SerializedName("receiveNumber")
    public int receiveNumber;
    @SerializedName("receiveCount")
    public int receiveCount;
    @SerializedName("endTime")
    public long endTime;
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("isShare")
    public boolean isShare;
    @SerializedName("couponUrl")
    public String couponUrl;
    @SerializedName("couponAmount")
    public double couponAmount;

    protected CardVoucherBean(Parcel in) {
        cardVoucherId = in.readInt();
        couponAmount = in.readDouble();
        couponUrl = in.readString();
        endTime = in.readLong();
        startTime = in.readLong();
        // The boolean travels as one byte: 1 for true, 0 for false.
        isShare = in.readByte() != 0;
        receiveNumber = in.readInt();
        receiveCount = in.readInt();
    }

    public static final Creator<CardVoucherBean> CREATOR = new Creator<CardVoucherBean>() {
        @Override
        public CardVoucherBean createFromParcel(Parcel in) {
            return new CardVoucherBean(in);
        }

        @Override
        public CardVoucherBean[] newArray(int size) {
            return new CardVoucherBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cardVoucherId);
        dest.writeDouble(couponAmount);
        dest.writeString(couponUrl);
        dest.writeLong(endTime);
        dest.writeLong(startTime);
        // Pairs with the readByte check in the Parcel constructor.
        dest.writeByte((byte) (isShare ? 1 : 0));
        dest.writeInt(receiveNumber);
        dest.writeInt(receiveCount);
    }

    /**
     * A public no-arg constructor lets Gson and callers create an empty instance.
     */
    public CardVoucherBean() {
    }
}
