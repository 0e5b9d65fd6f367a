/*
 * Wraps a MemberTokenDataBean together with a share nickname and a type, mapped by Gson from
 * "data", "shareNickName" and "type" and sent between components as a Parcel. The nested data bean
 * is parceled through its own writeToParcel and CREATOR, so a change to that bean's layout also
 * changes the parcel of this bean.
 */
package com.evrinix.ccser.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MemberTokenBean implements Parcelable {

    @SerializedName("data")
    public MemberTokenDataBean data;
    @SerializedName("shareNickName")
    public String shareNickName;
    @SerializedName("type")
    public int type;

    public MemberTokenBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class name, so readParcelable needs a class loader that
        // can find MemberTokenDataBean, and a null data is written and read back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.shareNickName);
        dest.writeInt(this.type);
    }

    protected MemberTokenBean(Parcel in) {
        this.data = in.readParcelable(MemberTokenDataBean.class.getClassLoader());
        this.shareNickName = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<MemberTokenBean> CREATOR = new Parcelable.Creator<MemberTokenBean>() {
        @Override
        public MemberTokenBean createFromParcel(Parcel source) {
            return new MemberTokenBean(source);
        }

        @Override
        public MemberTokenBean[] newArray(int size) {
            return new MemberTokenBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
