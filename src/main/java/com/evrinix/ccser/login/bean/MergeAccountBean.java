/*
 * Pairs two MergeUserBean records, parsed from phoneMember and wechatMember, and parcels both as
 * nested Parcelables. The write side and the read side must both keep phoneMember first and
 * wechatMember second, because the Parcel stores them by position with no keys.
 */
package com.evrinix.ccser.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MergeAccountBean implements Parcelable {

    @SerializedName("phoneMember")
    public MergeUserBean phoneMember;
    @SerializedName("wechatMember")
    public MergeUserBean wechatMember;

    public static final Creator<MergeAccountBean> CREATOR = new Creator<MergeAccountBean>() {
        @Override
        public MergeAccountBean createFromParcel(Parcel in) {
            return new MergeAccountBean(in);
        }

        @Override
        public MergeAccountBean[] newArray(int size) {
            return new MergeAccountBean[size];
        }
    };

    public MergeAccountBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.phoneMember, flags);
        dest.writeParcelable(this.wechatMember, flags);
    }

    protected MergeAccountBean(Parcel in) {
        // Both fields use MergeUserBean's class loader. Because the two values have the same type,
        // swapping these two lines would quietly exchange the records instead of failing.
        this.phoneMember = in.readParcelable(MergeUserBean.class.getClassLoader());
        this.wechatMember = in.readParcelable(MergeUserBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
