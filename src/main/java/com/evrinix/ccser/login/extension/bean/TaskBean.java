/*
 * Describes one task delivered as JSON, with its counts, status codes and a param JSON string, and
 * passes it between Android components as a Parcelable. The task type, its count and the
 * credit-card and member-invite flags are all derived by re-parsing param through getParam. isOver
 * only compares the stored status code. Parcel writing and reading share one fixed field order.
 */
package com.evrinix.ccser.login.extension.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.login.extension.preferences.ExtensionConstant;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TaskBean implements Parcelable {
    /**
     * Returns the first key the parsed map yields other than the creditCard and memberInvite
     * flags. The taskType field is used only when param holds no other key.
     */
    public String getTaskType() {
        Set<String> keys = getParam().keySet();
        for (String key : keys) {
            if (!ExtensionConstant.EXTRA_CREDITCARD.equals(key) && !ExtensionConstant.EXTRA_MEMBERINVITE.equals(key)) {
                return key;
            }
        }
        return taskType;
    }

    /**
     * Reads the value stored under the key that getTaskType picks, so this count comes from param
     * and not from the taskCount field. For example, {"channelShare":5,"creditCard":true} picks
     * channelShare, Gson yields 5.0, and the result is 5. If the chosen key is absent, the null
     * Double cannot be unboxed.
     */
    public int getTaskCount() {
        Double param = (Double) getParam().get(getTaskType());
        return new Double(param).intValue();
    }

    /**
     * Needs the creditCard value to be the JSON boolean true; a missing key gives false.
     */
    public boolean isShowCreditCard() {
        return getParam().get(ExtensionConstant.EXTRA_CREDITCARD) != null && (boolean) getParam().get(ExtensionConstant.EXTRA_CREDITCARD);
    }

    /**
     * Only the presence of the key counts, so {"memberInvite":false} still returns true, unlike
     * isShowCreditCard, which also checks the value.
     */
    public boolean isShowMemberInvite() {
        return getParam().get(ExtensionConstant.EXTRA_MEMBERINVITE) != null;
    }

    /**
     * Parses param as a JSON object into a fresh untyped HashMap on every call, with numbers as
     * Double and booleans as Boolean.
     */
    public Map<String, Object> getParam() {
        return new Gson().fromJson(param, HashMap.class);
    }

    /**
     * Any other code, including the default 0 when the JSON omits isOver, reads as not over.
     */
    public boolean isOver() {
        return isOver == 3;
    }

    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel source) {
            return new TaskBean(source);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };

    /**
     * Sets only param, which is enough for the param-derived getters; all other fields keep their
     * defaults.
     */
    public TaskBean(String param) {
        this.param = param;
    }

    public TaskBean() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, so the two must change together.
     * inviteChannelBonus comes back true for any non-zero byte.
     */
    protected TaskBean(Parcel in) {
        this.cash = in.readDouble();
        this.clickContent = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.currency = in.readInt();
        this.icon = in.readString();
        this.id = in.readString();
        this.isOver = in.readInt();
        this.param = in.readString();
        this.ownedCount = in.readInt();
        this.startWeek = in.readInt();
        this.status = in.readInt();
        this.taskCount = in.readInt();
        this.requestType = in.readInt();
        this.requestStatus = in.readInt();
        this.requestUrl = in.readString();
        this.inviteChannelBonus = in.readByte() != 0;
        this.taskType = in.readString();
    }

    @SerializedName("cash")
    public double cash;
    @SerializedName("clickContent")
    public String clickContent;
    @SerializedName("title")
    public String title;//任务名称
    @SerializedName("content")
    public String content;//任务说明
    @SerializedName("currency")
    public int currency;//推广币(分数)
    @SerializedName("icon")
    public String icon;//图标
    @SerializedName("id")
    public String id;//任务Id
    @SerializedName("isOver")
    public int isOver;//为3表示已经没有任务(结束期)
    @SerializedName("param")
    public String param;
    @SerializedName("ownedCount")
    public int ownedCount;//目前已经做了多少次
    public int requestType;
    @SerializedName("requestStatus")
    public int requestStatus;//任务续期状态
    @SerializedName("requestUrl")
    public String requestUrl;//任务续期接口地址
    @SerializedName("inviteChannelBonus")
    public boolean inviteChannelBonus;//邀请频道是否有奖励
    @SerializedName("startWeek")
    public int startWeek;
    @SerializedName("status")
    public int status;
    @SerializedName("taskCount")
    public int taskCount;
    /**
     * Fallback for getTaskType when param holds only creditCard or memberInvite keys, or no keys
     * at all.
     */
    public String taskType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.cash);
        dest.writeString(this.clickContent);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.currency);
        dest.writeString(this.icon);
        dest.writeString(this.id);
        dest.writeInt(this.isOver);
        dest.writeString(this.param);
        dest.writeInt(this.ownedCount);
        dest.writeInt(this.startWeek);
        dest.writeInt(this.status);
        dest.writeInt(this.taskCount);
        dest.writeInt(this.requestType);
        dest.writeInt(this.requestStatus);
        dest.writeString(this.requestUrl);
        dest.writeByte(this.inviteChannelBonus ? (byte) 1 : (byte) 0);
        dest.writeString(this.taskType);
    }
}
