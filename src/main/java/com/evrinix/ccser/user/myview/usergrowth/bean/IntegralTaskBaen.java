/*
 * Represents one points task from the server, decoded by Gson: texts, icon, rewards, progress
 * counts, a jump type and its target data. requestMessage holds a JSON object string;
 * getRequestMsg parses it into a map, and getUserId and getMediaId read numbers out of that map.
 * The bean is also Parcelable, with writing and reading sharing one field order.
 */
package com.evrinix.ccser.user.myview.usergrowth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分任务
 */
public class IntegralTaskBaen implements Parcelable {

    @SerializedName("content")
    public String content;//描述
    @SerializedName("clickContent")
    public String clickContent;//点击内容，
    @SerializedName("experience")
    public int experience;//获得经验值（仅供参考）
    @SerializedName("icon")
    public String icon;//图标
    @SerializedName("id")
    public int id;//id
    @SerializedName("integral")
    public int integral;//获得积分（仅供参考）
    @SerializedName("isOver")
    public int isOver;//是否已完成： 1(完成)，0(未完成)

    //当任务type=2时有参数，格式参考：{"mid":"...","mediaId":"..."}，
    //当任务type=3时有参数，格式参考：{"cardVoucherId":"...","cardName":"..."}
    // 有参数时客户端用map类型接收，并判断是否有该参数，根据具体字段再判断，如果是数组类型则 数组中的第一个是主要参数，如果非数组 正常处理即可。
    @SerializedName("param")
    public String param;

    @SerializedName("requestMessage")
    public String requestMessage;//连接参数，当跳转类型为2,3时有参数
    @SerializedName("requestUrl")
    public String requestUrl;//跳转连接H5 ,当跳转类型为1时有地址
    @SerializedName("requestStatus")
    public int requestStatus;//跳转类型： 1网络请求，2频道列表，3原生无列表，4原生有列表,0不跳转
    @SerializedName("startWeek")
    public int startWeek;//任务开始日期 比如每周任务，那这里就是 1 代表周一
    @SerializedName("status")
    public int status;//任务状态
    @SerializedName("title")
    public String title;//标题
    @SerializedName("type")
    public int type;//type： 1每日任务，2本周任务，新手任务(任务完成后不可重复)
    @SerializedName("taskCount")
    public int taskCount;//任务数量
    @SerializedName("integralContent")
    public String integralContent;//积分内容描述
    @SerializedName("taskMessage")
    public String taskMessage;//任务描述文字
    @SerializedName("ownedCount")
    public int ownedCount;//已完成的任务数
    @SerializedName("addTime")
    public String addTime;//任务时间

    public IntegralTaskBaen() {
    }

    /**
     * 通过requestMsg获取user_id，mediaId
     */
    public long getUserId() {
        // Gson parses JSON numbers in a raw map as Double, so the cast holds only when "mid" is
        // present as a number. For example, {"mid":1024} yields 1024.0 and then 1024L, while a
        // quoted value would arrive as a String.
        return new Double((Double) getRequestMsg().get("mid")).longValue();
    }

    public int getMediaId() {
        // Follows the same path for "mediaId" but narrows to int by truncation: a parsed 37.0
        // becomes 37, and 37.9 would also become 37.
        return new Double((Double) getRequestMsg().get("mediaId")).intValue();
    }

    /**
     * Builds a new Gson and reparses requestMessage on every call, so getUserId and getMediaId
     * each parse the string again. With the raw HashMap target, each value is a String, Double,
     * Boolean, List or nested Map depending on its JSON type.
     */
    public Map<String, Object> getRequestMsg() {
        Gson gson = new Gson();
        return gson.fromJson(requestMessage, HashMap.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twenty values go out in this order, with strings and ints interleaved. Because a Parcel
        // keeps no names, the constructor must read the same types at the same positions.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.content);
        // param travels as the raw JSON string it was decoded as; nothing here parses it.
        dest.writeString(this.param);
        dest.writeInt(this.integral);
        dest.writeString(this.integralContent);
        dest.writeInt(this.experience);
        dest.writeInt(this.requestStatus);
        dest.writeString(this.requestMessage);
        dest.writeString(this.requestUrl);
        dest.writeString(this.clickContent);
        dest.writeInt(this.startWeek);
        dest.writeInt(this.status);
        dest.writeInt(this.isOver);
        dest.writeInt(this.taskCount);
        dest.writeString(this.taskMessage);
        dest.writeInt(this.ownedCount);
        dest.writeInt(this.type);
        dest.writeString(this.addTime);
    }

    protected IntegralTaskBaen(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.icon = in.readString();
        this.content = in.readString();
        this.param = in.readString();
        this.integral = in.readInt();
        this.integralContent = in.readString();
        this.experience = in.readInt();
        this.requestStatus = in.readInt();
        this.requestMessage = in.readString();
        this.requestUrl = in.readString();
        this.clickContent = in.readString();
        this.startWeek = in.readInt();
        this.status = in.readInt();
        this.isOver = in.readInt();
        this.taskCount = in.readInt();
        this.taskMessage = in.readString();
        this.ownedCount = in.readInt();
        this.type = in.readInt();
        this.addTime = in.readString();
    }

    public static final Creator<IntegralTaskBaen> CREATOR = new Creator<IntegralTaskBaen>() {
        @Override
        public IntegralTaskBaen createFromParcel(Parcel source) {
            return new IntegralTaskBaen(source);
        }

        @Override
        public IntegralTaskBaen[] newArray(int size) {
            return new IntegralTaskBaen[size];
        }
    };
}
