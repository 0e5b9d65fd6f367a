/*
 * Describes an app upgrade, filled by Gson from the JSON keys named in each @SerializedName and
 * passed between components as a Parcelable. writeToParcel and the Parcel constructor move the
 * nine fields in one fixed order, with ints and strings interleaved, so a new field must go in the
 * same position in both. isUpgradeWay reports whether upgradeWay equals 2.
 */
package com.evrinix.ccser.dialog.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpgradeBean implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("background")
    public String background;//背景图片url
    @SerializedName("button")
    public String button;//跳转页面url
    @SerializedName("packageSize")
    public String packageSize;//包大小
    @SerializedName("updatedInstructions")
    public String updatedInstructions;//版本更新的说明
    @SerializedName("upgradeWay")
    public int upgradeWay;//1 后台更新 2前台更新
    @SerializedName("url")
    public String url;//下载url
    @SerializedName("versionNumber")
    public String versionNumber;//版本名称
    @SerializedName("style")
    public int style;//显示的样式

    /**
     * Builds a display-only instance in which id, url, packageSize, versionNumber and upgradeWay
     * keep their defaults of 0 or null, so isUpgradeWay returns false.
     */
    public UpgradeBean(String background, String button, String updatedInstructions, int style) {
        this.background = background;
        this.button = button;
        this.updatedInstructions = updatedInstructions;
        this.style = style;
    }

    public UpgradeBean() {
    }

    /**
     * Any value other than 2 gives false, including 1 and the default 0.
     */
    public boolean isUpgradeWay() {
        return this.upgradeWay == 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.background);
        dest.writeString(this.button);
        dest.writeString(this.packageSize);
        dest.writeString(this.updatedInstructions);
        dest.writeInt(this.upgradeWay);
        dest.writeString(this.url);
        dest.writeString(this.versionNumber);
        dest.writeInt(this.style);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value into the wrong field.
     */
    protected UpgradeBean(Parcel in) {
        this.id = in.readInt();
        this.background = in.readString();
        this.button = in.readString();
        this.packageSize = in.readString();
        this.updatedInstructions = in.readString();
        this.upgradeWay = in.readInt();
        this.url = in.readString();
        this.versionNumber = in.readString();
        this.style = in.readInt();
    }

    public static final Creator<UpgradeBean> CREATOR = new Creator<UpgradeBean>() {
        @Override
        public UpgradeBean createFromParcel(Parcel source) {
            return new UpgradeBean(source);
        }

        @Override
        public UpgradeBean[] newArray(int size) {
            return new UpgradeBean[size];
        }
    };
}
