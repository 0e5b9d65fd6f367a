/*
 * Pairs a HealdSearchBean with an integer item type so that one search result travels as a single
 * Parcelable entry. writeToParcel writes the nested bean and then the int, and the Parcel
 * constructor reads them back in that order.
 */
package com.evrinix.ccser.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchBean implements Parcelable {

    public HealdSearchBean mSearchBean;
    public int mItemType;

    public SearchBean(HealdSearchBean android, int itemType) {
        this.mSearchBean = android;
        this.mItemType = itemType;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mSearchBean, flags);
        dest.writeInt(this.mItemType);
    }


    protected SearchBean(Parcel in) {
        // The class loader lets the Parcel find HealdSearchBean's creator from the class name that
        // writeParcelable stored.
        this.mSearchBean = in.readParcelable(HealdSearchBean.class.getClassLoader());
        this.mItemType = in.readInt();
    }

    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel source) {
            return new SearchBean(source);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
