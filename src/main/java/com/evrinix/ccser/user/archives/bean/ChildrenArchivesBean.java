/*
 * Extends BabyInfoBean with an add time, features and registered-location fields. The parent
 * writes its own fields to the Parcel first and this class appends its six strings after them. The
 * Parcel constructor calls super(in) first for the same reason, so the read position lines up with
 * the write order.
 */
package com.evrinix.ccser.user.archives.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.affection.bean.BabyInfoBean;

/**
 * 孩子档案
 */

public class ChildrenArchivesBean extends BabyInfoBean {

    @SerializedName("addTime")
    public String addTime;// 添加时间
    @SerializedName("features")
    public String features; //特征
    @SerializedName("province")
    public String province; //户籍省
    @SerializedName("city")
    public String city; //户籍市
    @SerializedName("county")
    public String county; //户籍县
    @SerializedName("nativePlace")
    public String nativePlace; // 籍贯

    public ChildrenArchivesBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must stay first. The parent's values sit at the front of the Parcel, and the
        // constructor below reads them before these strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.addTime);
        dest.writeString(this.features);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.nativePlace);
    }

    protected ChildrenArchivesBean(Parcel in) {
        super(in);
        this.addTime = in.readString();
        this.features = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.nativePlace = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared here so that unparceling builds this subclass through the Parcel constructor above,
     * reading both the parent's fields and the six added strings.
     */
    public static final Parcelable.Creator<ChildrenArchivesBean> CREATOR = new Parcelable.Creator<ChildrenArchivesBean>() {
        @Override
        public ChildrenArchivesBean createFromParcel(Parcel source) {
            return new ChildrenArchivesBean(source);
        }

        @Override
        public ChildrenArchivesBean[] newArray(int size) {
            return new ChildrenArchivesBean[size];
        }
    };
}
