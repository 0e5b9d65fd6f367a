/*
 * Carries a bind result that Gson parses from the JSON keys bindContent, bindStatus and
 * memberDetils, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the three fields in the same order: a string, then an int, then
 * the nested MergeUserBean.
 */
package com.evrinix.ccser.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BandWeChatBean implements Parcelable {

    @SerializedName("bindContent")
    public String bindContent;
    @SerializedName("bindStatus")
    public int bindStatus;
    @SerializedName("memberDetils")
    public MergeUserBean memberDetils;

    public static final Creator<BandWeChatBean> CREATOR = new Creator<BandWeChatBean>() {
        @Override
        public BandWeChatBean createFromParcel(Parcel in) {
            return new BandWeChatBean(in);
        }

        @Override
        public BandWeChatBean[] newArray(int size) {
            return new BandWeChatBean[size];
        }
    };

    public BandWeChatBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The nested bean is rebuilt
     * with MergeUserBean's class loader so that its CREATOR can be found.
     */
    protected BandWeChatBean(Parcel in) {
        bindContent = in.readString();
        bindStatus = in.readInt();
        memberDetils = in.readParcelable(MergeUserBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bindContent);
        dest.writeInt(this.bindStatus);
        dest.writeParcelable(this.memberDetils, flags);
    }
}
