/*
 * Carries app upgrade information decoded from JSON through Gson key names, and is Parcelable so
 * it can be passed between Android components. The Parcel constructor and writeToParcel handle the
 * nine fields in one shared order. isForceUpdate derives its answer from upgradeWay.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 *    desc   : app升级版本信息
 */
public class UpgradeBean implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("background")
    public String background;
    @SerializedName("button")
    public String button;
    @SerializedName("packageSize")
    public String packageSize;
    @SerializedName("updatedInstructions")
    public String updatedInstructions;
    @SerializedName("upgradeWay")
    public int upgradeWay;
    @SerializedName("url")
    public String url;
    @SerializedName("versionNumber")
    public String versionNumber;

    @SerializedName("style")
    public int style;

    public UpgradeBean() {
    }

    /**
     * Must read the same types in the same order that writeToParcel writes them, ending with style
     * in both.
     */
    public UpgradeBean(Parcel in) {
        id = in.readInt();
        background = in.readString();
        button = in.readString();
        packageSize = in.readString();
        updatedInstructions = in.readString();
        upgradeWay = in.readInt();
        url = in.readString();
        versionNumber = in.readString();
        style = in.readInt();
    }

    /**
     * Sets only the display fields. id, packageSize, upgradeWay, url and versionNumber stay at
     * their defaults, so isForceUpdate returns false for such an instance.
     */
    public UpgradeBean(String background, String button, String updatedInstructions, int style) {
        this.background = background;
        this.button = button;
        this.updatedInstructions = updatedInstructions;
        this.style = style;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpgradeBean> CREATOR = new Creator<UpgradeBean>() {
        @Override
        public UpgradeBean createFromParcel(Parcel in) {
            return new UpgradeBean(in);
        }

        @Override
        public UpgradeBean[] newArray(int size) {
            return new UpgradeBean[size];
        }
    };

    /**
     * True only when upgradeWay equals 2. For example, 0 or 1 gives false.
     */
    public boolean isForceUpdate() {
        return upgradeWay == 2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(background);
        dest.writeString(button);
        dest.writeString(packageSize);
        dest.writeString(updatedInstructions);
        dest.writeInt(upgradeWay);
        dest.writeString(url);
        dest.writeString(versionNumber);
        dest.writeInt(style);
    }
}
