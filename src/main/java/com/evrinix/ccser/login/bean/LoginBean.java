/*
 * Carries the login token and user info. Gson fills the two fields by their serialized names, and
 * the Parcelable methods let the result pass between Android components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.evrinix.ccser.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinix.commonlibrary.database.entity.UserInfoBean;
import com.google.gson.annotations.SerializedName;

/**
 * 登录结果：token 与用户信息（pwdLogin、repswdnote、isBind、updateMember、updateIcon 返回）
 */
public class LoginBean implements Parcelable {

    @SerializedName("token")
    public String token;
    @SerializedName("userInfo")
    public UserInfoBean userInfo;

    /**
     * Android uses CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel in) {
            return new LoginBean(in);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };

    public LoginBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeParcelable(this.userInfo, flags);
    }

    protected LoginBean(Parcel in) {
        this.token = in.readString();
        // UserInfoBean's class loader lets readParcelable find that class when unparcelling.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
