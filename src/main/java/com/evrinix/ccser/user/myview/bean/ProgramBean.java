/*
 * Describes one section of the page: an id, an icon, a name and a list of MyFunctionBean entries,
 * plus itemType, level and an optional userInfo. Only id, icon, name and listProgram go into the
 * Parcel, so a copy rebuilt through CREATOR has itemType and level at 0 and userInfo at null.
 */
package com.evrinix.ccser.user.myview.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProgramBean implements Parcelable {

    /**
     * UserServiceHolder hides the section title when this is 1.
     */
    public int itemType;
    public InitMineBean userInfo;
    @SerializedName("id")
    public int id;
    @SerializedName("icon")
    public String icon;
    @SerializedName("name")
    public String name;
    @SerializedName("listProgram")
    public ArrayList<MyFunctionBean> listProgram;
    public int level;

    public ProgramBean(int itemType) {
        this.itemType = itemType;
    }

    public ProgramBean(int itemType, InitMineBean userInfo) {
        this.itemType = itemType;
        this.userInfo = userInfo;
    }

    public static final Parcelable.Creator<ProgramBean> CREATOR = new Parcelable.Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(Parcel in) {
            return new ProgramBean(in);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.icon);
        dest.writeString(this.name);
        // A null listProgram is written as -1 and read back as null by createTypedArrayList.
        dest.writeTypedList(this.listProgram);
    }

    public ProgramBean() {
    }

    private ProgramBean(Parcel in) {
        this.id = in.readInt();
        this.icon = in.readString();
        this.name = in.readString();
        this.listProgram = in.createTypedArrayList(MyFunctionBean.CREATOR);
    }
}
