/*
 * Detailed warning that extends WarningBean with a contact string, a list of image URLs and a
 * reason. Its parcel is the superclass layout followed by these three fields. A dedicated CREATOR
 * makes unparceling produce this subclass.
 */
package com.evrinix.ccser.warning.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarnDetailsBean extends WarningBean {

    @SerializedName("contacts")
    public String contacts;
    @SerializedName("imgUrls")
    public List<String> imgUrls;
    @SerializedName("reason")
    public String reason;

    public WarnDetailsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first, and the constructor calls super(in) first too; reversing
        // either side would shift every field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contacts);
        dest.writeStringList(this.imgUrls);
        dest.writeString(this.reason);
    }

    protected WarnDetailsBean(Parcel in) {
        super(in);
        this.contacts = in.readString();
        // Mirrors writeStringList, so a null list comes back as null.
        this.imgUrls = in.createStringArrayList();
        this.reason = in.readString();
    }

    /**
     * Without this CREATOR, unparceling through the inherited one would produce a plain
     * WarningBean and drop the three extra fields.
     */
    public static final Parcelable.Creator<WarnDetailsBean> CREATOR = new Parcelable.Creator<WarnDetailsBean>() {
        @Override
        public WarnDetailsBean createFromParcel(Parcel source) {
            return new WarnDetailsBean(source);
        }

        @Override
        public WarnDetailsBean[] newArray(int size) {
            return new WarnDetailsBean[size];
        }
    };
}
