/*
 * Holds a Gson-parsed list of ChildrenMsgBean records plus a separate size value, and makes them
 * Parcelable so they can pass between Android components; the list is rebuilt through
 * ChildrenMsgBean.CREATOR.
 */
package com.evrinix.ccser.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChildrenIdBean implements Parcelable {

    @SerializedName("list")
    public ArrayList<ChildrenMsgBean> list;
    @SerializedName("size")
    public int size;



    public ChildrenIdBean() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The constructor reads the parcel in this same order, list first and then size, so both
        // methods must change together.
        dest.writeTypedList(list);
        dest.writeInt(this.size);
    }

    protected ChildrenIdBean(Parcel in) {
        this.list = in.createTypedArrayList(ChildrenMsgBean.CREATOR);
        this.size = in.readInt();
    }

    public static final Creator<ChildrenIdBean> CREATOR = new Creator<ChildrenIdBean>() {
        @Override
        public ChildrenIdBean createFromParcel(Parcel source) {
            return new ChildrenIdBean(source);
        }

        @Override
        public ChildrenIdBean[] newArray(int size) {
            return new ChildrenIdBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
