/*
 * Represents one contact in the phone book list, filled by Gson from the server's JSON or by the
 * six-argument constructor, and works out the letter section the contact is filed under.
 * getFirstLetter looks up the first character of name in AppConstant.PINYIN, falls back to the
 * Pinyin library when that entry is empty, and keeps the uppercased first letter of the result, or
 * '#' when it is not A to Z. The result is stored in firstLetter, which travels with PinYin
 * through the Parcel. Parcel writes and reads must stay in the same order.
 */
package com.evrinix.ccser.share.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.utills.AppConstant;

/**
 * 通讯录
 */
public class PhoneBookBean implements Parcelable {
    @SerializedName("isFollow")
    public int isFollow;

    @SerializedName("isInvite")
    public int isInvite; //是否可以邀请

    @SerializedName("isMember")
    public int isMember;//是否是用户

    @SerializedName("mid")
    public int mid;

    @SerializedName("name")
    public String name;

    @SerializedName("nickName")
    public String nickName;

    @SerializedName("icons")
    public String icons;

    @SerializedName("phone")
    public String phone;

    @SerializedName("inviteUrl")
    public String inviteUrl;

    public String PinYin;
    public String firstLetter;//索引

    /**
     * title is stored as name and describe as nickName; isFollow, isInvite and inviteUrl keep
     * their defaults of 0 and null.
     */
    public PhoneBookBean(int mid, String icons, String title, String describe, String phone, int isMember) {
        this.mid = mid;
        this.icons = icons;
        this.name = title;
        this.nickName = describe;
        this.phone = phone;
        this.isMember = isMember;
    }

    /**
     * No-argument form for building an instance field by field; Gson uses such a constructor when
     * one exists.
     */
    public PhoneBookBean() {
    }

    /**
     * 关联拼音做首字母索引
     */
    public String getFirstLetter() {
        // With a null or empty name nothing is computed and the earlier firstLetter, possibly
        // null, is returned.
        if (!TextUtils.isEmpty(name) && name.length() > 0) {
            String tempName = name;
            char nameChar = tempName.charAt(0);
            String tempPYID;
            // The table is checked first; the Pinyin library is consulted only when the table has
            // no text for this character.
            if (TextUtils.isEmpty(AppConstant.PINYIN.get(nameChar))) {
                tempPYID = Pinyin.toPinyin(nameChar);
            } else {
                tempPYID = AppConstant.PINYIN.get(nameChar);
            }
            // If neither source gives text, firstLetter keeps its earlier value.
            if (!TextUtils.isEmpty(tempPYID)) {
                // For a pinyin string such as "zhang" this gives "Z"; a string starting with "3"
                // fails the A to Z test and gives "#".
                String sort = tempPYID.substring(0, 1).toUpperCase();
                if (sort.matches("[A-Z]")) { // 正则表达式，判断首字母是否是英文字母
                    firstLetter = sort.toUpperCase();
                } else {
                    firstLetter = "#";
                }
            }
        }
        return firstLetter;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: four ints, then seven strings ending with
        // PinYin and firstLetter.
        dest.writeInt(this.isFollow);
        dest.writeInt(this.isInvite);
        dest.writeInt(this.isMember);
        dest.writeInt(this.mid);
        dest.writeString(this.name);
        dest.writeString(this.nickName);
        dest.writeString(this.icons);
        dest.writeString(this.phone);
        dest.writeString(this.inviteUrl);
        dest.writeString(this.PinYin);
        dest.writeString(this.firstLetter);
    }

    protected PhoneBookBean(Parcel in) {
        this.isFollow = in.readInt();
        this.isInvite = in.readInt();
        this.isMember = in.readInt();
        this.mid = in.readInt();
        this.name = in.readString();
        this.nickName = in.readString();
        this.icons = in.readString();
        this.phone = in.readString();
        this.inviteUrl = in.readString();
        this.PinYin = in.readString();
        this.firstLetter = in.readString();
    }

    public static final Creator<PhoneBookBean> CREATOR = new Creator<PhoneBookBean>() {
        @Override
        public PhoneBookBean createFromParcel(Parcel source) {
            return new PhoneBookBean(source);
        }

        @Override
        public PhoneBookBean[] newArray(int size) {
            return new PhoneBookBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // icons and firstLetter are left out of the text form.
        return "PhoneBookBean{" +
                "isFollow=" + isFollow +
                ", isInvite=" + isInvite +
                ", isMember=" + isMember +
                ", mid=" + mid +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phone='" + phone + '\'' +
                ", inviteUrl='" + inviteUrl + '\'' +
                ", PinYin='" + PinYin + '\'' +
                '}';
    }
}
