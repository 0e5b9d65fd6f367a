/*
 * Holds one hotline entry as a name and value string pair read from JSON. It parcels the two
 * strings in the order name then value, and the Parcel constructor reads them back in that order.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotLineBean implements Parcelable {

    /**
     * name : 投诉热线
     */

    @SerializedName("name")
    public String name;
    /**
     * The field comment gives no sample for this key. Like name, it is kept as a string and stays
     * null when the JSON lacks the key.
     */
    @SerializedName("value")
    public String value;

    public HotLineBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    protected HotLineBean(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotLineBean> CREATOR = new Creator<HotLineBean>() {
        @Override
        public HotLineBean createFromParcel(Parcel source) {
            return new HotLineBean(source);
        }

        @Override
        public HotLineBean[] newArray(int size) {
            return new HotLineBean[size];
        }
    };
}
