/*
 * Holds one blocked-user entry that Gson fills from JSON through the @SerializedName keys, and
 * that can pass between Android components as a Parcelable. getFirstLetter derives an uppercase
 * index letter from the first character of nickName, which can be used to group or sort such
 * entries. writeToParcel and the Parcel constructor must keep the same field order, because Parcel
 * data carries no field names.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.utills.AppConstant;

public class BlackListBean implements Parcelable {

    /**
     * icons : ""
     * id : 41
     * isSfollow : 0
     * isSinteract : 0
     * isSpublish : 0
     * mid : 43
     */

    @SerializedName("icons")
    public String icons;
    @SerializedName("id")
    public int id;
    @SerializedName("isSfollow")
    public int isSfollow;
    @SerializedName("isSinteract")
    public int isSinteract;
    @SerializedName("isSpublish")
    public int isSpublish;
    @SerializedName("mid")
    public int mid;
    @SerializedName("nickName")
    public String nickName;

    /**
     * Cache filled by getFirstLetter. It has no JSON key and is not written to the Parcel, so a
     * copy rebuilt from a Parcel holds null here until getFirstLetter runs.
     */
    public String firstLetter;

    /**
     * Looks up the first character of nickName in AppConstant.PINYIN and uses Pinyin.toPinyin only
     * when that lookup gives an empty result, then keeps the first letter uppercased. Example: a
     * result of "zhang" gives "Z", and a result starting with "1" gives "#". A null or empty
     * nickName, or an empty conversion, leaves the previous firstLetter in place, which may be
     * null.
     */
    public String getFirstLetter() {
        if (!TextUtils.isEmpty(nickName) && nickName.length() > 0) {
            char ch = nickName.charAt(0);
            String letter;
            if (TextUtils.isEmpty(AppConstant.PINYIN.get(ch))) {
                letter = Pinyin.toPinyin(ch);
            } else {
                letter = AppConstant.PINYIN.get(ch);
            }
            if (!TextUtils.isEmpty(letter)) {
                String substring = letter.substring(0, 1).toUpperCase();
                if (substring.matches("[A-Z]")) { // 如果不在A-Z中则默认为“#”
                    firstLetter = substring.toUpperCase(); // 先将中文取出拼音再得到其首字母
                } else {
                    firstLetter = "#";
                }
            }
        }
        return firstLetter;
    }

    public BlackListBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icons);
        dest.writeInt(this.id);
        dest.writeInt(this.isSfollow);
        dest.writeInt(this.isSinteract);
        dest.writeInt(this.isSpublish);
        dest.writeInt(this.mid);
        dest.writeString(this.nickName);
    }

    protected BlackListBean(Parcel in) {
        this.icons = in.readString();
        this.id = in.readInt();
        this.isSfollow = in.readInt();
        this.isSinteract = in.readInt();
        this.isSpublish = in.readInt();
        this.mid = in.readInt();
        this.nickName = in.readString();
    }

    public static final Creator<BlackListBean> CREATOR = new Creator<BlackListBean>() {
        @Override
        public BlackListBean createFromParcel(Parcel source) {
            return new BlackListBean(source);
        }

        @Override
        public BlackListBean[] newArray(int size) {
            return new BlackListBean[size];
        }
    };
}
