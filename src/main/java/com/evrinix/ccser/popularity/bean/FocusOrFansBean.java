/*
 * Holds one user entry in a follow or fan list. Gson fills the annotated fields from JSON, while
 * type, isCheck, sectionName and isRec carry list-display state set on the client. The object
 * moves between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor handle the same sixteen fields in the same order, so any added field must go into
 * both at the same position.
 */
package com.evrinix.ccser.popularity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FocusOrFansBean implements Parcelable{
    @SerializedName("attentionHimCount")
    //关注我的数量
    public int attentionHimCount;
    @SerializedName("attentionHimName")
    //关注我的昵称
    public String attentionHimName;
    @SerializedName("fansCount")
    //关注该用户的数量
    public int fansCount;
    @SerializedName("icons")
    //用户图标
    public String icons;
    @SerializedName("mediaId")
    //总媒体id
    public int mediaId;
    @SerializedName("mid")
    //用户uid
    public int mid;
    @SerializedName("mutual")
    //是否互相关注
    public int mutual;
    @SerializedName("nickName")
    //用户昵称
    public String nickName;
    @SerializedName("sign")
    //个性签名
    public String sign;
    @SerializedName("labelName")
    //标签名
    public String labelName;
    @SerializedName("gender")
    //性别
    public int gender;
    @SerializedName("city")
    //城市
    public String city;

    //用于控制item类型

    public int type;
    //长按多选使用
    public boolean isCheck;
    //分割布局显示的文字
    public String sectionName;
    //判断是否有提示布局
    public boolean isRec;



    public FocusOrFansBean() {
    }

    /**
     * Rebuilds an entry from a parcel. Parcel stores no field names, so these reads must follow
     * writeToParcel exactly. Adding a field to only one side shifts every later value, for example
     * a String would be read where an int was written.
     */
    private FocusOrFansBean(Parcel in) {
        fansCount = in.readInt();
        attentionHimCount = in.readInt();
        attentionHimName = in.readString();
        icons = in.readString();
        mediaId = in.readInt();
        mid = in.readInt();
        mutual = in.readInt();
        nickName = in.readString();
        sign = in.readString();
        labelName = in.readString();
        gender = in.readInt();
        city = in.readString();
        type = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false. Any nonzero byte reads back as
        // true.
        isCheck = in.readByte() != 0;
        sectionName = in.readString();
        isRec = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // fansCount is written first although it is declared third. The order in this method, not
        // declaration order, is the contract with the Parcel constructor.
        dest.writeInt(fansCount);
        dest.writeInt(attentionHimCount);
        dest.writeString(attentionHimName);
        dest.writeString(icons);
        dest.writeInt(mediaId);
        dest.writeInt(mid);
        dest.writeInt(mutual);
        dest.writeString(nickName);
        dest.writeString(sign);
        dest.writeString(labelName);
        dest.writeInt(gender);
        dest.writeString(city);
        dest.writeInt(type);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(sectionName);
        dest.writeByte((byte) (isRec?1:0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers use this to rebuild single entries and arrays of them; PopularityBean's
     * createTypedArrayList is one such reader.
     */
    public static final Creator<FocusOrFansBean> CREATOR = new Creator<FocusOrFansBean>() {
        @Override
        public FocusOrFansBean createFromParcel(Parcel in) {
            return new FocusOrFansBean(in);
        }

        @Override
        public FocusOrFansBean[] newArray(int size) {
            return new FocusOrFansBean[size];
        }
    };
}
