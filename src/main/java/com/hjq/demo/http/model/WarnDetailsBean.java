/*
 * Extends the warning model with contacts, image URLs and a reason, reusing the parent's JSON
 * mapping and parcel format. The parcel holds the parent's fields first and these three after
 * them. For that reason, both the constructor and writeToParcel call super before handling their
 * own fields.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *    desc   : 预警信息
 */

public class WarnDetailsBean extends WarningBean {

    @SerializedName("contacts")
    public String contacts;
    @SerializedName("imgUrls")
    public List<String> imgUrls;

    @SerializedName("reason")
    public String reason;

    public WarnDetailsBean(Parcel in) {
        super(in);
        contacts = in.readString();
        imgUrls = in.createStringArrayList();
        reason = in.readString();
    }

    public WarnDetailsBean() {
    }

    /**
     * Without its own CREATOR, unparcelling would use the parent's CREATOR and build a plain
     * WarningBean from only the parent's fields.
     */
    public static final Creator<WarnDetailsBean> CREATOR = new Creator<WarnDetailsBean>() {
        @Override
        public WarnDetailsBean createFromParcel(Parcel in) {
            return new WarnDetailsBean(in);
        }

        @Override
        public WarnDetailsBean[] newArray(int size) {
            return new WarnDetailsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contacts);
        dest.writeStringList(imgUrls);
        dest.writeString(reason);
    }
}
