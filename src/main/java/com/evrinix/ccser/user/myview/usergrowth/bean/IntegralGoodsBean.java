/*
 * Describes one item that can be exchanged for points. It is either a card voucher (ID, exchange
 * count, points cost, level) or a goods-circle product (prices, coupon, images, URLs), and Gson
 * decodes both into the same flat set of fields. Two flags without @SerializedName, isThing and
 * isOpen, sit beside the decoded data and travel through the Parcel too. writeToParcel and the
 * Parcel constructor must keep the same field order, which differs from the declaration order.
 */
package com.evrinix.ccser.user.myview.usergrowth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 积分兑换商品
 */
public class IntegralGoodsBean implements Parcelable {

    public IntegralGoodsBean() {
    }

    public boolean isThing;//是不是好物圈： true(是)，false(不是)
    public boolean isOpen;//是否展开描述 ture(是)，false(不是)

    @SerializedName("cardVoucherId")
    public int cardVoucherId;//卡卷ID

    @SerializedName("exchangeCount")
    public int exchangeCount;//兑换次数（卡券）

    @SerializedName("exchangeIntegral")
    public int exchangeIntegral;//兑换积分（卡券）

    @SerializedName("id")
    public int id;//卡券ID

    @SerializedName("level")
    public int level;//升级等级（卡券）

    @SerializedName("name")
    public String name;//卡券名称

    @SerializedName("channelCustomMenuId")
    public int channelCustomMenuId;//频道自定义列表ID（卡券）

    @SerializedName("originalPrice")
    public double originalPrice;//原价（好物圈）

    /**
     * Read from the JSON key "url", not "marqueeUrl". Renaming the field keeps the mapping, but
     * changing the annotation breaks it.
     */
    @SerializedName("url")
    public String marqueeUrl;//跑马灯跳转地址（好物圈）

    @SerializedName("goodsInfoUrl")
    public String goodsInfoUrl;//商品详情H5地址（好物圈）

    @SerializedName("content")
    public String content;//简介（好物圈）

    @SerializedName("couponUrl")
    public String couponUrl;//优惠券地址（好物圈）

    @SerializedName("isFreeShipment")
    public boolean isFreeShipment;//是否包邮ture（是），false（不是）（好物圈）

    @SerializedName("typeName")
    public String typeName;//奖品用途（好物圈）

    @SerializedName("platformType")
    public int platformType;//平台类型（好物圈）

    @SerializedName("source")
    public int source;//来源（好物圈）

    @SerializedName("imgList")
    public ArrayList<String> imgList;//缩略图集合（好物圈）

    @SerializedName("discountPrice")
    public double discountPrice;//折扣价（好物圈）

    @SerializedName("mainUrl")
    public String mainUrl;//主图（好物圈）

    @SerializedName("price")
    public double price;//现价（好物圈）

    @SerializedName("couponAmount")
    public double couponAmount;//优惠券数（好物圈）

    @SerializedName("title")
    public String title;//标题（好物圈）

    @SerializedName("volume")
    public String volume;//销量（好物圈）

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is six ints, then name, then the goods-circle fields, with the two unannotated
        // flags last. The Parcel constructor mirrors it line for line, so any new field must go at
        // the same position on both sides.
        dest.writeInt(this.id);
        dest.writeInt(this.cardVoucherId);
        dest.writeInt(this.exchangeCount);
        dest.writeInt(this.exchangeIntegral);
        dest.writeInt(this.channelCustomMenuId);
        dest.writeInt(this.level);
        dest.writeString(this.name);
        // Each double takes 8 bytes in the Parcel. Reading another type at this position would
        // corrupt every field after it.
        dest.writeDouble(this.originalPrice);
        dest.writeString(this.marqueeUrl);
        dest.writeString(this.goodsInfoUrl);
        dest.writeString(this.content);
        dest.writeString(this.couponUrl);
        // Booleans go out as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isFreeShipment ? (byte) 1 : (byte) 0);
        dest.writeString(this.typeName);
        dest.writeInt(this.platformType);
        dest.writeInt(this.source);
        // The image URL list is stored as a string list and read back with createStringArrayList,
        // which builds a new ArrayList.
        dest.writeStringList(this.imgList);
        dest.writeDouble(this.discountPrice);
        dest.writeString(this.mainUrl);
        dest.writeDouble(this.price);
        dest.writeDouble(this.couponAmount);
        dest.writeString(this.title);
        dest.writeString(this.volume);
        dest.writeByte(this.isThing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
    }

    protected IntegralGoodsBean(Parcel in) {
        this.id = in.readInt();
        this.cardVoucherId = in.readInt();
        this.exchangeCount = in.readInt();
        this.exchangeIntegral = in.readInt();
        this.channelCustomMenuId = in.readInt();
        this.level = in.readInt();
        this.name = in.readString();
        this.originalPrice = in.readDouble();
        this.marqueeUrl = in.readString();
        this.goodsInfoUrl = in.readString();
        this.content = in.readString();
        this.couponUrl = in.readString();
        this.isFreeShipment = in.readByte() != 0;
        this.typeName = in.readString();
        this.platformType = in.readInt();
        this.source = in.readInt();
        this.imgList = in.createStringArrayList();
        this.discountPrice = in.readDouble();
        this.mainUrl = in.readString();
        this.price = in.readDouble();
        this.couponAmount = in.readDouble();
        this.title = in.readString();
        this.volume = in.readString();
        // The two flags are read last because they were written last.
        this.isThing = in.readByte() != 0;
        this.isOpen = in.readByte() != 0;
    }

    public static final Creator<IntegralGoodsBean> CREATOR = new Creator<IntegralGoodsBean>() {
        @Override
        public IntegralGoodsBean createFromParcel(Parcel source) {
            return new IntegralGoodsBean(source);
        }

        @Override
        public IntegralGoodsBean[] newArray(int size) {
            return new IntegralGoodsBean[size];
        }
    };
}
