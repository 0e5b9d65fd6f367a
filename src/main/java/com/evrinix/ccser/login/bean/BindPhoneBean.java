/*
 * Collects a login and bind response in eleven Gson-filled fields, three of which nest other
 * beans: BindDetilsBean, LoginBean and MergeAccountBean. The object is parceled with those nested
 * beans written through writeParcelable. The Parcel constructor reads the eleven values in the
 * same sequence writeToParcel writes them, so adding or reordering a field means changing both
 * methods together.
 */
package com.evrinix.ccser.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BindPhoneBean implements Parcelable {

    @SerializedName("bindDetils")
    public BindDetilsBean bindDetils;
    @SerializedName("mid")
    public int mid;
    @SerializedName("isBind")
    public boolean isBind;
    @SerializedName("openId")
    public String openId;
    @SerializedName("isRegister")
    public boolean isRegister;
    @SerializedName("loginType")
    public int loginType;
    @SerializedName("loginStatus")
    public boolean loginStatus;
    @SerializedName("accessToken")
    public String accessToken;
    @SerializedName("loginDetils")
    public LoginBean loginDetils;
    @SerializedName("content")
    public String content;
    @SerializedName("mergeMembers")
    public MergeAccountBean mergeMembers;

    public static final Creator<BindPhoneBean> CREATOR = new Creator<BindPhoneBean>() {
        @Override
        public BindPhoneBean createFromParcel(Parcel in) {
            return new BindPhoneBean(in);
        }

        @Override
        public BindPhoneBean[] newArray(int size) {
            return new BindPhoneBean[size];
        }
    };

    public BindPhoneBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: nested bean, int, byte, string, byte, int, byte,
        // string, nested bean, string, nested bean. Booleans go out as single bytes, 1 or 0,
        // because the constructor decodes them with != 0.
        dest.writeParcelable(this.bindDetils, flags);
        dest.writeInt(this.mid);
        dest.writeByte(this.isBind ? (byte) 1 : (byte) 0);
        dest.writeString(this.openId);
        dest.writeByte(this.isRegister ? (byte) 1 : (byte) 0);
        dest.writeInt(this.loginType);
        dest.writeByte(this.loginStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.accessToken);
        dest.writeParcelable(this.loginDetils, flags);
        dest.writeString(this.content);
        dest.writeParcelable(this.mergeMembers, flags);
    }

    protected BindPhoneBean(Parcel in) {
        // Each nested bean is read with its own class's loader. A nested bean that was null when
        // writeParcelable wrote it comes back as null, so callers must null-check bindDetils,
        // loginDetils and mergeMembers.
        this.bindDetils = in.readParcelable(BindDetilsBean.class.getClassLoader());
        this.mid = in.readInt();
        this.isBind = in.readByte() != 0;
        this.openId = in.readString();
        this.isRegister = in.readByte() != 0;
        this.loginType = in.readInt();
        this.loginStatus = in.readByte() != 0;
        this.accessToken = in.readString();
        this.loginDetils = in.readParcelable(LoginBean.class.getClassLoader());
        this.content = in.readString();
        this.mergeMembers = in.readParcelable(MergeAccountBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
