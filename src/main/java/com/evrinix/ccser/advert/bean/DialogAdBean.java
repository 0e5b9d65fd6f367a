/*
 * Extends the advert with a popup id, an activity type and a local isShow flag. Its parcel layout
 * is the whole AdvertBean layout followed by these three fields, so its reads and writes must stay
 * in step with the parent's.
 */
package com.evrinix.ccser.advert.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class DialogAdBean extends AdvertBean {

    public DialogAdBean() {

    }

    @SerializedName("id")
    public int id;

    @SerializedName("type")
    public int type;//活动类型：0：特权活动 1：激活帐号登记 2：后台推广人员

    /**
     * Starts true, and stays true after Gson parsing unless the JSON has an "isShow" key.
     */
    public boolean isShow = true;

    public boolean isScreen() {
        return style == 0;
    }

    protected DialogAdBean(Parcel in) {
        // The parent's slots are consumed first because writeToParcel writes them first.
        super(in);
        this.id = in.readInt();
        this.type = in.readInt();
        this.isShow = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DialogAdBean> CREATOR = new Creator<DialogAdBean>() {
        @Override
        public DialogAdBean createFromParcel(Parcel source) {
            return new DialogAdBean(source);
        }

        @Override
        public DialogAdBean[] newArray(int size) {
            return new DialogAdBean[size];
        }
    };
}
