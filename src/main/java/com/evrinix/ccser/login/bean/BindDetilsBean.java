/*
 * Holds three bind flags that Gson parses from qqBind, wbBind and wxBind, and parcels each one as
 * a single byte. If a JSON key is missing, Gson leaves that flag at its default of false.
 */
package com.evrinix.ccser.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BindDetilsBean implements Parcelable {

    @SerializedName("qqBind")
    public boolean isQqBind;
    @SerializedName("wbBind")
    public boolean isWbBind;
    @SerializedName("wxBind")
    public boolean isWxBind;

    public static final Creator<BindDetilsBean> CREATOR = new Creator<BindDetilsBean>() {
        @Override
        public BindDetilsBean createFromParcel(Parcel in) {
            return new BindDetilsBean(in);
        }

        @Override
        public BindDetilsBean[] newArray(int size) {
            return new BindDetilsBean[size];
        }
    };

    public BindDetilsBean() {
    }

    protected BindDetilsBean(Parcel in) {
        // Any nonzero byte reads as true, and writeToParcel only writes 0 or 1. The three bytes
        // carry no tags, so they must be read in the same qq, wb, wx order used when writing.
        isQqBind = in.readByte() != 0;
        isWbBind = in.readByte() != 0;
        isWxBind = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isQqBind ? 1 : 0));
        dest.writeByte((byte) (isWbBind ? 1 : 0));
        dest.writeByte((byte) (isWxBind ? 1 : 0));
    }
}
