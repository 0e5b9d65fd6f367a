/*
 * Groups the home, start and promoters adverts with a list of dialog adverts into one Gson-parsed
 * response that can be parcelled. The three AdvertBean fields go through writeParcelable, and the
 * list goes through writeTypedList. The Parcel constructor reads them back in the same order,
 * using AdvertBean's class loader and DialogAdBean.CREATOR.
 */
package com.evrinix.ccser.found.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeAdvertBean implements Parcelable {
    @SerializedName("homeAdvertising")
    public AdvertBean homeAdvert;
    @SerializedName("startAdvertising")
    public AdvertBean startAdvert;
    @SerializedName("promotersAdvertising")
    public AdvertBean promotersAd;
    @SerializedName("listAdvertising")
    public ArrayList<DialogAdBean> dialogAdBean;

    public HomeAdvertBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null, so a missing advert in the JSON comes back as null after
        // parceling.
        dest.writeParcelable(this.homeAdvert, flags);
        dest.writeParcelable(this.startAdvert, flags);
        dest.writeParcelable(this.promotersAd, flags);
        // A null list is written as a length of -1, and createTypedArrayList then returns null
        // rather than an empty list.
        dest.writeTypedList(this.dialogAdBean);
    }

    protected HomeAdvertBean(Parcel in) {
        // AdvertBean's class loader lets readParcelable find the class name that writeParcelable
        // stored.
        this.homeAdvert = in.readParcelable(AdvertBean.class.getClassLoader());
        this.startAdvert = in.readParcelable(AdvertBean.class.getClassLoader());
        this.promotersAd = in.readParcelable(AdvertBean.class.getClassLoader());
        this.dialogAdBean = in.createTypedArrayList(DialogAdBean.CREATOR);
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
