/*
 * Gathers a member's counts of follows, fans, praises and shares, an icon, a member id and a
 * nickname, together with media details and a menu entry. The media details are a cover, a media
 * id, a type, content, a title and a url. All of these are mapped by Gson from the JSON keys named
 * in the annotations. This bean is the payload nested inside MemberTokenBean. It parcels itself
 * field by field and hands the cover and menu to the Parcelable code of CoverBean and
 * MenuChildBean.
 */
package com.evrinix.ccser.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.found.bean.CoverBean;
import com.evrinix.ccser.othershome.bean.MenuChildBean;

public class MemberTokenDataBean implements Parcelable {
    @SerializedName("followNum")
    public int followNum;
    @SerializedName("fansNum")
    public int fansNum;
    @SerializedName("icons")
    public String icons;
    @SerializedName("memberId")
    public int memberId;
    @SerializedName("nickName")
    public String nickName;


    @SerializedName("praiseNum")
    public int praiseNum;
    @SerializedName("shareNum")
    public int shareNum;

    /**
     * The JSON key "cover" maps to coverBean and "menu" maps to menuChildBean, and either field
     * stays null when its key is absent.
     */
    @SerializedName("cover")
    public CoverBean coverBean;
    @SerializedName("mediaId")
    public int mediaId;
    @SerializedName("type")
    public int type;
    @SerializedName("content")
    public String content;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;

    @SerializedName("menu")
    public MenuChildBean menuChildBean;

    public MemberTokenDataBean() {

    }

    /**
     * The write order differs from the declaration order, because content and title are written
     * before type. The Parcel constructor follows this write order, not the declaration order, and
     * the two must stay in step or the string and int reads will fall out of place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.followNum);
        dest.writeInt(this.fansNum);
        dest.writeString(this.icons);
        dest.writeInt(this.memberId);
        dest.writeString(this.nickName);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.shareNum);
        dest.writeParcelable(this.coverBean, flags);
        dest.writeInt(this.mediaId);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeParcelable(this.menuChildBean, flags);
    }

    protected MemberTokenDataBean(Parcel in) {
        this.followNum = in.readInt();
        this.fansNum = in.readInt();
        this.icons = in.readString();
        this.memberId = in.readInt();
        this.nickName = in.readString();
        this.praiseNum = in.readInt();
        this.shareNum = in.readInt();
        // Each nested bean is read with its own class's loader, so readParcelable can resolve the
        // class name that writeParcelable stored.
        this.coverBean = in.readParcelable(CoverBean.class.getClassLoader());
        this.mediaId = in.readInt();
        this.content = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        this.menuChildBean = in.readParcelable(MenuChildBean.class.getClassLoader());
    }

    public static final Creator<MemberTokenDataBean> CREATOR = new Creator<MemberTokenDataBean>() {
        @Override
        public MemberTokenDataBean createFromParcel(Parcel source) {
            return new MemberTokenDataBean(source);
        }

        @Override
        public MemberTokenDataBean[] newArray(int size) {
            return new MemberTokenDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
