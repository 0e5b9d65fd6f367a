/*
 * Represents an exchange record that Gson reads under the names given in SerializedName and that
 * screens pass to each other as a Parcelable. writeToParcel and the Parcel constructor handle the
 * twelve fields in one fixed order, and CREATOR rebuilds instances through that constructor.
 */
package com.evrinix.ccser.volunteers.ben;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VolunteersBean implements Parcelable {

    @SerializedName("addTime")
    public String addTime;
    @SerializedName("exchangeValue")
    public int exchangeValue;
    @SerializedName("id")
    public int id;
    @SerializedName("mid")
    public int mid;
    @SerializedName("money")
    public double money;
    @SerializedName("name")
    public String name;
    @SerializedName("oneLoveMoney")
    public double oneLoveMoney;
    @SerializedName("oneLoveValue")
    public double oneLoveValue;
    @SerializedName("pid")
    public int pid;
    @SerializedName("state")
    public String state;
    /**
     * VolunteersFragment compares this to "0" to choose the exchange type label.
     */
    @SerializedName("type")
    public String type;
    @SerializedName("username")
    public String username;


    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data has no field names, so this order must match the reads in the Parcel
        // constructor; changing only one side shifts values into the wrong fields.
        dest.writeString(this.addTime);
        dest.writeInt(this.exchangeValue);
        dest.writeInt(this.id);
        dest.writeInt(this.mid);
        dest.writeDouble(this.money);
        dest.writeString(this.name);
        dest.writeDouble(this.oneLoveMoney);
        dest.writeDouble(this.oneLoveValue);
        dest.writeInt(this.pid);
        dest.writeString(this.state);
        dest.writeString(this.type);
        dest.writeString(this.username);
    }

    public VolunteersBean() {
    }

    protected VolunteersBean(Parcel in) {
        this.addTime = in.readString();
        this.exchangeValue = in.readInt();
        this.id = in.readInt();
        this.mid = in.readInt();
        this.money = in.readDouble();
        this.name = in.readString();
        this.oneLoveMoney = in.readDouble();
        this.oneLoveValue = in.readDouble();
        this.pid = in.readInt();
        this.state = in.readString();
        this.type = in.readString();
        this.username = in.readString();
    }

    /**
     * Used by getParcelable and Parcel to rebuild instances through the protected constructor.
     */
    public static final Creator<VolunteersBean> CREATOR = new Creator<VolunteersBean>() {
        @Override
        public VolunteersBean createFromParcel(Parcel source) {
            return new VolunteersBean(source);
        }

        @Override
        public VolunteersBean[] newArray(int size) {
            return new VolunteersBean[size];
        }
    };
}
