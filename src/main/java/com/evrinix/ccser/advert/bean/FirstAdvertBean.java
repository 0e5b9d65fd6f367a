/*
 * Wraps one popup advert together with a placement type code. The parcel holds the int type
 * followed by the nested DialogAdBean. writeParcelable stores the nested bean with its class name
 * so that readParcelable can rebuild it.
 */
package com.evrinix.ccser.advert.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FirstAdvertBean implements Parcelable {
    // 1弹窗 2首页标题下位置显示的条形广告 3首页申请团队、申请导师下方的跳转连接 4招聘大厅上方条形广告
    // 5招聘官上方的条形广告
    // 6导师团队上方的条形广告 7导师主页上方的条形广告6、7广告点击跳转后的页面都是背树广告内容的详情页。
    @SerializedName("type")
    public int type;
    @SerializedName("data")
    public DialogAdBean firstAdBean;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // A null firstAdBean is allowed: writeParcelable records a null marker, and readParcelable
        // then returns null.
        dest.writeParcelable(this.firstAdBean, flags);
    }

    public FirstAdvertBean() {
    }

    protected FirstAdvertBean(Parcel in) {
        this.type = in.readInt();
        // DialogAdBean's class loader is passed so that the class name stored in the parcel can be
        // resolved. This read must come after type, to match the write order.
        this.firstAdBean = in.readParcelable(DialogAdBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<FirstAdvertBean> CREATOR = new Parcelable.Creator<FirstAdvertBean>() {
        @Override
        public FirstAdvertBean createFromParcel(Parcel source) {
            return new FirstAdvertBean(source);
        }

        @Override
        public FirstAdvertBean[] newArray(int size) {
            return new FirstAdvertBean[size];
        }
    };
}
