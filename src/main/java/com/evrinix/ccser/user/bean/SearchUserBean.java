/*
 * Holds one user row from a search or list result as Gson fills it from JSON, plus two local
 * flags, isCheck and isClient, that have no JSON key. The whole object, flags included, is
 * parcelled so a screen can hand it to another. writeToParcel writes the fields in an order that
 * differs from their declarations, with mutual right after followStatus, and the private Parcel
 * constructor follows that written order. A new field has to go into both methods at the same
 * position.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SearchUserBean implements Parcelable {

    /**
     * count : 7
     * followStatus : 0
     * icons :
     * mid : 75
     * mutual : 2
     * nickName : 12345
     * sign :
     */

    @SerializedName("count")
    public int count;
    @SerializedName("followStatus")
    public int followStatus;    // 1:已关注 0:未关注
    @SerializedName("icons")
    public String icons;
    @SerializedName("mid")
    public int mid;
    @SerializedName("mutual")
    public int mutual;          // 3:互相关注 2:我的关注 1:他的粉丝
    @SerializedName("nickName")
    public String nickName;
    /**
     * Kept as a long, since an eleven-digit phone number exceeds the int range. It is parcelled
     * with writeLong and readLong.
     */
    @SerializedName("phone")
    public long phone;
    @SerializedName("sign")
    public String sign;
    @SerializedName("mediaId")
    public int mediaId;          // bean为activity传递进来的model必传mediaId

    public boolean isCheck;     // model为guides，groupDetails，groupAdd必需属性
    public boolean isClient;    // model为guides必需属性   标志是第几个Item

    public SearchUserBean() {
    }

    /**
     * Returns true only when followStatus equals 1. Any other value gives false.
     */
    public boolean isNotFollow(){
        return followStatus == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.followStatus);
        dest.writeInt(this.mutual);
        dest.writeString(this.icons);
        dest.writeInt(this.mid);
        dest.writeString(this.nickName);
        dest.writeString(this.sign);
        dest.writeInt(this.mediaId);
        dest.writeLong(this.phone);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isClient ? (byte) 1 : (byte) 0);
    }

    /**
     * Private, but CREATOR sits inside the class and can still call it.
     */
    private SearchUserBean(Parcel in) {
        this.count = in.readInt();
        this.followStatus = in.readInt();
        this.mutual = in.readInt();
        this.icons = in.readString();
        this.mid = in.readInt();
        this.nickName = in.readString();
        this.sign = in.readString();
        this.mediaId = in.readInt();
        this.phone = in.readLong();
        this.isCheck = in.readByte() != 0;
        this.isClient = in.readByte() != 0;
    }

    public static final Creator<SearchUserBean> CREATOR = new Creator<SearchUserBean>() {
        @Override
        public SearchUserBean createFromParcel(Parcel source) {
            return new SearchUserBean(source);
        }

        @Override
        public SearchUserBean[] newArray(int size) {
            return new SearchUserBean[size];
        }
    };
}
