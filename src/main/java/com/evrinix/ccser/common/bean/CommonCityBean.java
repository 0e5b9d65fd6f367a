/*
 * Holds a city's id and name, filled by Gson from the "cityId" and "name" keys, and can be passed
 * between Android components as a Parcel. getFirstLetter derives an upper-case index letter from
 * the first character of the name and caches it in FirstLetter. FirstLetter is also written to and
 * read from the parcel, so a letter computed before parceling survives the trip.
 */
package com.evrinix.ccser.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.utills.AppConstant;

public class CommonCityBean implements Parcelable {

    @SerializedName("cityId")
    public int cityId;
    @SerializedName("name")
    public String name;

    public CommonCityBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cityId);
        dest.writeString(this.name);
        // FirstLetter is written third, and the Parcel constructor must read the same three values
        // in the same order; if the orders differ, values land in the wrong fields.
        dest.writeString(this.FirstLetter);
    }

        protected CommonCityBean(Parcel in) {
        this.cityId = in.readInt();
        this.name = in.readString();
        this.FirstLetter = in.readString();
    }

    public static final Parcelable.Creator<CommonCityBean> CREATOR = new Parcelable.Creator<CommonCityBean>() {
        @Override
        public CommonCityBean createFromParcel(Parcel source) {
            return new CommonCityBean(source);
        }

        @Override
        public CommonCityBean[] newArray(int size) {
            return new CommonCityBean[size];
        }
    };

    public String FirstLetter;
    /**
     * Looks the first character up in AppConstant.PINYIN and uses Pinyin.toPinyin only when that
     * lookup gives an empty result. It keeps the first letter of the pinyin if it is A to Z and
     * stores '#' otherwise. For a null or empty name, or an empty pinyin, FirstLetter is left as
     * it was, so the last stored value is returned, which is null on a new bean.
     */
    public String getFirstLetter(){
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 0) {
                char c = name.charAt(0);
                // Prefer the app's own pinyin table, fall back to the pinyin library
                String pinyin = TextUtils.isEmpty(AppConstant.PINYIN.get(c)) ? Pinyin.toPinyin(c) : AppConstant.PINYIN.get(c);
                if (!TextUtils.isEmpty(pinyin)) {
                    // Only the first character of the pinyin is kept, and the non-empty check
                    // above makes sure that character exists.
                    String firstLetter = pinyin.substring(0, 1).toUpperCase();
                    if (firstLetter.matches("[A-Z]")) {
                        FirstLetter = firstLetter.toUpperCase();
                    } else {
                        FirstLetter = "#";
                    }
                }
            }
        }
        return FirstLetter;
    }
    @Override
    public int describeContents() {
        return 0;
    }
}
