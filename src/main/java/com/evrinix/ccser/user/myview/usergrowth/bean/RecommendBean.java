/*
 * One recommended module (ID, icon URL, description, name, remark), held in GradeBean.listModule,
 * decoded by Gson and parcelled along with it.
 */
package com.evrinix.ccser.user.myview.usergrowth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 签到下方的推荐
 */
public class RecommendBean implements Parcelable {
    @SerializedName("id")
    public int id;//栏目ID

    @SerializedName("imgUrl")
    public String imgUrl;//图标

    @SerializedName("content")
    public String content;//描述

    @SerializedName("name")
    public String name;//名称

    @SerializedName("remark")
    public String remark;//备注

    public RecommendBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id followed by four strings; the private constructor reads them in the same
        // order.
        dest.writeInt(this.id);
        dest.writeString(this.imgUrl);
        dest.writeString(this.content);
        dest.writeString(this.name);
        dest.writeString(this.remark);
    }

    /**
     * Because this constructor is private, outside code gets instances from a Parcel only through
     * CREATOR. GradeBean's readList also goes through CREATOR, which can reach this constructor
     * because it is declared inside the class.
     */
    private RecommendBean(Parcel in) {
        this.id = in.readInt();
        this.imgUrl = in.readString();
        this.content = in.readString();
        this.name = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<RecommendBean> CREATOR = new Creator<RecommendBean>() {
        @Override
        public RecommendBean createFromParcel(Parcel source) {
            return new RecommendBean(source);
        }

        @Override
        public RecommendBean[] newArray(int size) {
            return new RecommendBean[size];
        }
    };
}
