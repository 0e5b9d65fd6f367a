/*
 * Holds one media-shop goods record, filled by Gson from the keys in @SerializedName, including
 * nested IntegralGoodsBean lists and a CardVoucherBean. memberCard, gradeBean, integral,
 * platformType and goodsType have no annotation, so Gson can only fill them by field name. The
 * record is passed as a Parcelable. The Parcel constructor and writeToParcel use the same fixed
 * field order, which differs from declaration order, so both must be edited together.
 */
package com.evrinix.ccser.mediashop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.user.cardbag.bean.MemberCardBean;
import com.evrinix.ccser.user.myview.usergrowth.bean.GradeBean;
import com.evrinix.ccser.user.myview.usergrowth.bean.IntegralGoodsBean;

import java.util.ArrayList;

public class MediaGoodsBean implements Parcelable {

    @SerializedName("cardVoucherId")
    public int cardVoucherId;
    @SerializedName("images")
    public ArrayList<String> imgs;
    @SerializedName("discountPrice")
    public double discountPrice;
    @SerializedName("price")
    public double price;
    @SerializedName("title")
    public String title;
    @SerializedName("catName")
    public String catName;
    @SerializedName("volume")
    public int volume;
    @SerializedName("content")
    public String content;
    @SerializedName("catLeafName")
    public String catLeafName;
    @SerializedName("pid")
    public String pid;
    /**
     * The JSON key "url" lands in jupurl.
     */
    @SerializedName("url")
    public String jupurl;
    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("goodThingUrl")
    public String goodThingUrl;
    @SerializedName("recommendType")
    public int recommendType;
    @SerializedName("currentTime")
    public long currentTime;
    @SerializedName("goodsList")
    public ArrayList<IntegralGoodsBean> goodsList;
    @SerializedName("id")
    public int id;
    @SerializedName("goodThingList")
    public ArrayList<IntegralGoodsBean> goodThingList;
    @SerializedName("cardVoucher")
    public CardVoucherBean cardVoucher;
    @SerializedName("source")
    public int source;
    /**
     * This initializer runs through the no-arg constructor, so the value stays 1 when the JSON has
     * no platformType.
     */
    public int platformType = 1;

    public MemberCardBean memberCard;
    public GradeBean gradeBean;
    public IntegralGoodsBean integral;

    public MediaGoodsBean() {
    }

    protected MediaGoodsBean(Parcel in) {
        // Each read must match the write at the same position in writeToParcel. A missing or
        // swapped entry shifts every later field.
        id = in.readInt();
        cardVoucherId = in.readInt();
        // This pairs with writeStringList. A null list is written as a marker and read back as
        // null.
        imgs = in.createStringArrayList();
        jupurl = in.readString();
        discountPrice = in.readDouble();
        price = in.readDouble();
        title = in.readString();
        catLeafName = in.readString();
        catName = in.readString();
        volume = in.readInt();
        goodsId = in.readString();
        pid = in.readString();
        content = in.readString();
        goodThingUrl = in.readString();
        recommendType = in.readInt();
        currentTime = in.readLong();
        // Both lists are rebuilt with IntegralGoodsBean.CREATOR, pairing with writeTypedList. A
        // null list comes back as null.
        goodsList = in.createTypedArrayList(IntegralGoodsBean.CREATOR);
        goodThingList = in.createTypedArrayList(IntegralGoodsBean.CREATOR);
        // readParcelable needs the nested class's loader to recreate the object named in the
        // stream. A null written by writeParcelable reads back as null.
        cardVoucher = in.readParcelable(CardVoucherBean.class.getClassLoader());
        source = in.readInt();
        // goodsType is declared last but travels between source and platformType. Its stream
        // position is what counts, not its declaration.
        goodsType = in.readInt();
        platformType = in.readInt();
        integral = in.readParcelable(IntegralGoodsBean.class.getClassLoader());
        memberCard = in.readParcelable(MemberCardBean.class.getClassLoader());
        gradeBean = in.readParcelable(GradeBean.class.getClassLoader());
    }

    public static final Creator<MediaGoodsBean> CREATOR = new Creator<MediaGoodsBean>() {
        @Override
        public MediaGoodsBean createFromParcel(Parcel in) {
            return new MediaGoodsBean(in);
        }

        @Override
        public MediaGoodsBean[] newArray(int size) {
            return new MediaGoodsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(cardVoucherId);
        dest.writeStringList(imgs);
        dest.writeString(jupurl);
        dest.writeDouble(discountPrice);
        dest.writeDouble(price);
        dest.writeString(title);
        dest.writeString(catLeafName);
        dest.writeString(catName);
        dest.writeInt(volume);
        dest.writeString(goodsId);
        dest.writeString(pid);
        dest.writeString(content);
        dest.writeString(goodThingUrl);
        dest.writeInt(recommendType);
        dest.writeLong(currentTime);
        dest.writeTypedList(goodsList);
        dest.writeTypedList(goodThingList);
        // The flags from the caller are passed on to each nested Parcelable.
        dest.writeParcelable(cardVoucher, flags);
        dest.writeInt(source);
        dest.writeInt(goodsType);
        dest.writeInt(platformType);
        dest.writeParcelable(integral, flags);
        dest.writeParcelable(memberCard, flags);
        dest.writeParcelable(gradeBean, flags);
    }

    /**
     * Defaults to 0 for instances created without a Parcel.
     */
    public int goodsType = 0;
}
