/*
 * Carries an entry with an add time, an id and a text under the JSON key "laber", built by Gson
 * and made Parcelable so it can travel between Android components. writeToParcel and the Parcel
 * constructor move the three fields in the same order: string, int, string.
 */
package com.evrinix.ccser.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetAppearanceBean implements Parcelable {
    @SerializedName("addTime")
    public String addTime;
    @SerializedName("id")
    public int id;
    @SerializedName("laber")
    public String laber;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addTime);
        dest.writeInt(this.id);
        dest.writeString(this.laber);
    }

    /**
     * The no-argument constructor leaves all fields null or zero until Gson or a caller sets them.
     */
    public GetAppearanceBean() {
    }

    protected GetAppearanceBean(Parcel in) {
        this.addTime = in.readString();
        this.id = in.readInt();
        this.laber = in.readString();
    }

    public static final Parcelable.Creator<GetAppearanceBean> CREATOR = new Parcelable.Creator<GetAppearanceBean>() {
        @Override
        public GetAppearanceBean createFromParcel(Parcel source) {
            return new GetAppearanceBean(source);
        }

        @Override
        public GetAppearanceBean[] newArray(int size) {
            return new GetAppearanceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
