/*
 * Describes one tappable function entry (id, type, name, content link, icon, recently-used flag),
 * filled by Gson and passed between components as a Parcelable. It can also wrap an AdvertBean,
 * which has no JSON key and is set through the one-argument constructor or directly. The parcel
 * read order mirrors the write order field by field.
 */
package com.evrinix.ccser.user.myview.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.advert.bean.AdvertBean;

public class MyFunctionBean implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String name;
    public AdvertBean advertBean;

    public MyFunctionBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    /**
     * The JSON key "content" fills url and "icon" fills appLogo, so the field names do not match
     * the server keys.
     */
    @SerializedName("content")
    public String url;
    @SerializedName("icon")
    public String appLogo;
    @SerializedName("isAddRecentlyUsed")
    public boolean isAddUsed;

    public MyFunctionBean() {
    }

    public static final Parcelable.Creator<MyFunctionBean> CREATOR = new Parcelable.Creator<MyFunctionBean>() {
        @Override
        public MyFunctionBean createFromParcel(Parcel source) {
            return new MyFunctionBean(source);
        }

        @Override
        public MyFunctionBean[] newArray(int size) {
            return new MyFunctionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.appLogo);
        dest.writeByte(this.isAddUsed ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name with the data, so a null advertBean is written
        // and read back as null; the read uses AdvertBean's class loader to find that class.
        dest.writeParcelable(this.advertBean, flags);
    }

    protected MyFunctionBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.url = in.readString();
        this.appLogo = in.readString();
        this.isAddUsed = in.readByte() != 0;
        this.advertBean = in.readParcelable(AdvertBean.class.getClassLoader());
    }
}
