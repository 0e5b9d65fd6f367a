/*
 * Response holding the current warnings list, an optional reminder and a flag telling whether the
 * warning is the user's own. Gson maps the "list", "inform" and "isMyWarning" keys onto these
 * fields. The parcel layout is the flag byte, then the typed warning list, then the reminder, read
 * back in that same order.
 */
package com.evrinix.ccser.warning.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CurrentWarnBean implements Parcelable {
    @SerializedName("list")
    public ArrayList<WarningBean> warnList;
    @SerializedName("inform")
    public RemindBean remind;
    @SerializedName("isMyWarning")
    public boolean isMyWarning;

    public CurrentWarnBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as byte 1 or 0 and is read back as "not zero". The write order here
        // differs from the field order and must match the constructor.
        dest.writeByte(this.isMyWarning ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.warnList);
        dest.writeParcelable(this.remind, flags);
    }

    protected CurrentWarnBean(Parcel in) {
        this.isMyWarning = in.readByte() != 0;
        // Each element is rebuilt with WarningBean.CREATOR; a null list is read back as null.
        this.warnList = in.createTypedArrayList(WarningBean.CREATOR);
        // RemindBean's class loader is passed so the nested parcelable can be resolved; a null
        // reminder is read back as null.
        this.remind = in.readParcelable(RemindBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CurrentWarnBean> CREATOR = new Parcelable.Creator<CurrentWarnBean>() {
        @Override
        public CurrentWarnBean createFromParcel(Parcel source) {
            return new CurrentWarnBean(source);
        }

        @Override
        public CurrentWarnBean[] newArray(int size) {
            return new CurrentWarnBean[size];
        }
    };
}
