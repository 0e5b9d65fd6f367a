/*
 * Holds one task record read from JSON and passed between Android components as a Parcelable, with
 * a nested TaskBean under referrerTaskVo. The task type, the directSign number and the credit-card
 * flag all come from the param JSON string through getParam, which re-parses it on each call. The
 * directSign and isShowCreditCard fields are therefore only copied through the parcel.
 */
package com.evrinix.ccser.login.extension.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.login.extension.preferences.ExtensionConstant;

import java.util.HashMap;
import java.util.Map;

public class ExtensionTaskBean implements Parcelable {

    /**
     * Returns the first param key other than directSign and creditCard; the taskType field is used only when no
     * such key exists. HashMap iteration order is unspecified, so with two or more such keys the
     * result is not fixed.
     */
    public String getTaskType() {
        for (String key : getParam().keySet()) {
            if (!ExtensionConstant.EXTRA_DIRECTSIGN.equals(key)
                    && !ExtensionConstant.EXTRA_CREDITCARD.equals(key)) {
                return key;
            }
        }
        return taskType;
    }

    /**
     * Gson reads JSON numbers in an untyped map as Double, so {"directSign":2} gives 2.0 and then
     * 2, and 2.7 is truncated to 2. The key must be present, because a missing entry leaves a null
     * Double to unbox.
     */
    public int getDirectSign() {
        Double param = (Double) getParam().get(ExtensionConstant.EXTRA_DIRECTSIGN);
        return new Double(param).intValue();
    }

    /**
     * True only when the creditCard value is the JSON boolean true; an absent key gives false.
     */
    public boolean isShowCreditCard() {
        return getParam().get(ExtensionConstant.EXTRA_CREDITCARD) != null && (boolean) getParam().get(ExtensionConstant.EXTRA_CREDITCARD);
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<ExtensionTaskBean> CREATOR = new Creator<ExtensionTaskBean>() {
        @Override
        public ExtensionTaskBean createFromParcel(Parcel source) {
            return new ExtensionTaskBean(source);
        }

        @Override
        public ExtensionTaskBean[] newArray(int size) {
            return new ExtensionTaskBean[size];
        }
    };

    /**
     * param must hold a JSON object. The map is new on each call, so edits to it are not written
     * back to param.
     */
    public Map<String, Object> getParam() {
        return new Gson().fromJson(param, HashMap.class);
    }

    public ExtensionTaskBean() {
    }

    @SerializedName("referrerTaskVo")
    public TaskBean referrertaskvo;
    @SerializedName("cash")
    public double cash;
    @SerializedName("clickContent")
    public String clickContent;
    @SerializedName("content")
    public String content;
    @SerializedName("currency")
    public int currency;
    @SerializedName("icon")
    public String icon;
    @SerializedName("id")
    public String id;
    @SerializedName("isOver")
    public int isOver;
    @SerializedName("param")
    public String param;
    @SerializedName("ownedCount")
    public int ownedCount;
    @SerializedName("requestStatus")
    public int requestStatus;
    @SerializedName("startWeek")
    public int startWeek;
    @SerializedName("status")
    public int status;
    @SerializedName("taskCount")
    public int taskCount;
    @SerializedName("title")
    public String title;
    /**
     * Fallback for getTaskType when every param key is directSign or creditCard.
     */
    public String taskType;
    /**
     * getDirectSign reads param, not this field.
     */
    public int directSign;
    public boolean isShowCreditCard;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the wire format that the Parcel constructor reads back, so adding or
     * reordering a field means changing both. The boolean travels as a byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.referrertaskvo, flags);
        dest.writeDouble(this.cash);
        dest.writeString(this.clickContent);
        dest.writeString(this.content);
        dest.writeInt(this.currency);
        dest.writeString(this.icon);
        dest.writeString(this.id);
        dest.writeInt(this.isOver);
        dest.writeString(this.param);
        dest.writeInt(this.ownedCount);
        dest.writeInt(this.requestStatus);
        dest.writeInt(this.startWeek);
        dest.writeInt(this.status);
        dest.writeInt(this.taskCount);
        dest.writeString(this.title);
        dest.writeString(this.taskType);
        dest.writeInt(this.directSign);
        dest.writeByte(this.isShowCreditCard ? (byte) 1 : (byte) 0);
    }

    protected ExtensionTaskBean(Parcel in) {
        // TaskBean's class loader lets the nested parcelable be recreated; a null referrertaskvo
        // comes back as null.
        this.referrertaskvo = in.readParcelable(TaskBean.class.getClassLoader());
        this.cash = in.readDouble();
        this.clickContent = in.readString();
        this.content = in.readString();
        this.currency = in.readInt();
        this.icon = in.readString();
        this.id = in.readString();
        this.isOver = in.readInt();
        this.param = in.readString();
        this.ownedCount = in.readInt();
        this.requestStatus = in.readInt();
        this.startWeek = in.readInt();
        this.status = in.readInt();
        this.taskCount = in.readInt();
        this.title = in.readString();
        this.taskType = in.readString();
        this.directSign = in.readInt();
        this.isShowCreditCard = in.readByte() != 0;
    }
}
