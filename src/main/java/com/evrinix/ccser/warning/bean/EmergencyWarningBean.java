/*
 * Response pairing a list of emergency warnings with a map advertisement, keyed "list" and
 * "mapAdvertising" in JSON. The parcel holds the list written generically, followed by the advert
 * parcelable.
 */
package com.evrinix.ccser.warning.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.advert.bean.AdvertBean;

import java.util.ArrayList;
import java.util.List;

public class EmergencyWarningBean implements Parcelable {

    @SerializedName("list")
    public List<WarnListBean> warnList;
    @SerializedName("mapAdvertising")
    public AdvertBean advertBean;

    public EmergencyWarningBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element with its class name rather than as a typed list, so the
        // reader must supply a class loader.
        dest.writeList(this.warnList);
        dest.writeParcelable(this.advertBean, flags);
    }

    protected EmergencyWarningBean(Parcel in) {
        // Reading into a fresh ArrayList means warnList is never null after unparceling; a null
        // list that was written comes back empty.
        this.warnList = new ArrayList<WarnListBean>();
        in.readList(this.warnList, WarnListBean.class.getClassLoader());
        this.advertBean = in.readParcelable(AdvertBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<EmergencyWarningBean> CREATOR = new Parcelable.Creator<EmergencyWarningBean>() {
        @Override
        public EmergencyWarningBean createFromParcel(Parcel source) {
            return new EmergencyWarningBean(source);
        }

        @Override
        public EmergencyWarningBean[] newArray(int size) {
            return new EmergencyWarningBean[size];
        }
    };
}
