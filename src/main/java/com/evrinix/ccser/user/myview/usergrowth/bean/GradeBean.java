/*
 * Models the level page: level, points and experience, a sign-in flag, several H5 URLs, an advert
 * and a list of RecommendBean modules, all filled by Gson from JSON. It can be rebuilt from a
 * Parcel through CREATOR, and toString turns it back into JSON. Its Parcel form nests AdvertBean
 * and RecommendBean objects, so their own Parcelable code is part of this format.
 */
package com.evrinix.ccser.user.myview.usergrowth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.baselib.network.gson.GsonFactory;
import com.evrinix.ccser.advert.bean.AdvertBean;

import java.util.ArrayList;

/**
 * 我的等级
 */
public class GradeBean implements Parcelable {


    /**
     * Sets only level and integral. Every other int stays 0, and the strings, advert and list stay
     * null.
     */
    public GradeBean(int level, int integral) {
        this.level = level;
        this.integral = integral;
    }

    public GradeBean() {
    }

    @SerializedName("level")
    public int level;//等级

    @SerializedName("maxLevel")
    public int maxLevel;//最大等级

    @SerializedName("integral")
    public int integral;//积分

    @SerializedName("currentExperience")
    public int currentExperience;//当前经验值

    @SerializedName("experience")
    public int experience;//升级经验值

    @SerializedName("advertising")
    public AdvertBean advert;//广告

    @SerializedName("isTodaySign")
    public int isTodaySign;//是否签到 1.已签到  @see{isTodaySign()}

    @SerializedName("goodThingUrl")
    public String goodThingUrl;//查看好物hou跳转H5

    @SerializedName("jackpotPreviewUrl")
    public String jackpotPreviewUrl;//大奖预览

    @SerializedName("integralMallUrl")
    public String integralMallUrl;//积分商城

    @SerializedName("continuousDay")
    public int continuousDay;//已连续签到信息

    @SerializedName("yesterdayIntegral")
    public int yesterdayIntegral;//昨日获得积分

    @SerializedName("listModule")
    public ArrayList<RecommendBean> listModule;//推荐栏目模板

    /**
     * Only the value 1 counts as signed; 0, 2 or any other number gives false.
     */
    public boolean isTodaySign() {
        return isTodaySign == 1;
    }

    @Override
    public String toString() {
        // Serializes the whole bean, including the nested advert and list, with the Gson returned
        // by GsonFactory.getDefault().
        return GsonFactory.getDefault().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.level);
        dest.writeInt(this.maxLevel);
        dest.writeInt(this.integral);
        dest.writeInt(this.currentExperience);
        dest.writeInt(this.experience);
        // The advert is written with its class name so the constructor can rebuild it with
        // AdvertBean's class loader. Flags 0 passes no write options.
        dest.writeParcelable(this.advert, 0);
        dest.writeInt(this.isTodaySign);
        dest.writeString(this.goodThingUrl);
        dest.writeString(this.jackpotPreviewUrl);
        dest.writeString(this.integralMallUrl);
        dest.writeInt(this.continuousDay);
        dest.writeInt(this.yesterdayIntegral);
        // writeList tags each element with its type, so RecommendBean entries come back through
        // that class's CREATOR.
        dest.writeList(this.listModule);
    }

    private GradeBean(Parcel in) {
        this.level = in.readInt();
        this.maxLevel = in.readInt();
        this.integral = in.readInt();
        this.currentExperience = in.readInt();
        this.experience = in.readInt();
        this.advert = in.readParcelable(AdvertBean.class.getClassLoader());
        this.isTodaySign = in.readInt();
        this.goodThingUrl = in.readString();
        this.jackpotPreviewUrl = in.readString();
        this.integralMallUrl = in.readString();
        this.continuousDay = in.readInt();
        this.yesterdayIntegral = in.readInt();
        // The list is created here because readList only adds into an existing list. As a result,
        // listModule is non-null after unparceling.
        listModule = new ArrayList<>();
        in.readList(this.listModule, RecommendBean.class.getClassLoader());
    }

    public static final Creator<GradeBean> CREATOR = new Creator<GradeBean>() {
        @Override
        public GradeBean createFromParcel(Parcel source) {
            return new GradeBean(source);
        }

        @Override
        public GradeBean[] newArray(int size) {
            return new GradeBean[size];
        }
    };
}
