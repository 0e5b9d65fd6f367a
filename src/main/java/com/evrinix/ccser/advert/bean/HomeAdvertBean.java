/*
 * Groups every advert slot the home screen gets in one response: a list of popup adverts plus
 * single adverts for the dropdown, launch page, personal entry, promoter popup and privilege
 * activity. Gson fills the annotated fields, while isStartAd and isShowPrivilege are local flags.
 * The whole group parcels as one object that contains nested parcelables. The order in
 * writeToParcel, not the declaration order, defines the layout that the Parcel constructor must
 * follow.
 */
package com.evrinix.ccser.advert.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeAdvertBean implements Parcelable {
    // 弹窗广告
    @SerializedName("listAdvertising")
    public ArrayList<DialogAdBean> dialogAdBean;

    /**
     * It has no annotation, so Gson sets it only from a JSON key with the exact name "isStartAd";
     * otherwise it stays false.
     */
    public boolean isStartAd;

    @SerializedName("homePageDropdown")
    public AdvertBean homePageDropdown; // 首页广告

    @SerializedName("startAdvertising")
    public AdvertBean startAdvert; // 启动页广告下载页

    @SerializedName("homeAdvertising")
    public AdvertBean homeAdvert; // 个人入口 申请页 广告详情页

    @SerializedName("promotersAdvertising")
    public DialogAdBean promotersAd; // 推广人员弹窗广告

    @SerializedName("privilegeActivity")
    public DialogAdBean privilege; // 特权活动

    /**
     * Defaults to true. Gson changes it only if the JSON has an "isShowPrivilege" key, because the
     * field name is used when there is no annotation.
     */
    public boolean isShowPrivilege = true;

    public HomeAdvertBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.homeAdvert, flags);
        dest.writeParcelable(this.startAdvert, flags);
        dest.writeParcelable(this.promotersAd, flags);
        dest.writeParcelable(this.privilege, flags);
        // A null list is written as a length of -1, and createTypedArrayList then returns null
        // rather than an empty list.
        dest.writeTypedList(this.dialogAdBean);
        dest.writeParcelable(this.homePageDropdown, flags);
        dest.writeByte(this.isStartAd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowPrivilege ? (byte) 1 : (byte) 0);
    }

    protected HomeAdvertBean(Parcel in) {
        this.homeAdvert = in.readParcelable(AdvertBean.class.getClassLoader());
        this.startAdvert = in.readParcelable(AdvertBean.class.getClassLoader());
        this.promotersAd = in.readParcelable(DialogAdBean.class.getClassLoader());
        this.privilege = in.readParcelable(DialogAdBean.class.getClassLoader());
        // Uses DialogAdBean.CREATOR directly. The list items are therefore written without class
        // names, and every element comes back as a DialogAdBean.
        this.dialogAdBean = in.createTypedArrayList(DialogAdBean.CREATOR);
        this.homePageDropdown = in.readParcelable(AdvertBean.class.getClassLoader());
        this.isStartAd = in.readByte() != 0;
        this.isShowPrivilege = in.readByte() != 0;
    }

    public static final Creator<HomeAdvertBean> CREATOR = new Creator<HomeAdvertBean>() {
        @Override
        public HomeAdvertBean createFromParcel(Parcel source) {
            return new HomeAdvertBean(source);
        }

        @Override
        public HomeAdvertBean[] newArray(int size) {
            return new HomeAdvertBean[size];
        }
    };
}
