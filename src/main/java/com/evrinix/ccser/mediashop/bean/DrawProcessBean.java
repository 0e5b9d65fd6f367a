/*
 * Holds one step of a process as an int icon value, a name, an explanation and an isShowProcess
 * flag, and can be passed as a Parcelable. Only the icon, the name and the explanation are written
 * to and read from a Parcel, in that order. An instance rebuilt from a Parcel therefore always has
 * isShowProcess false.
 */
package com.evrinix.ccser.mediashop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DrawProcessBean implements Parcelable {

    public boolean isShowProcess;
    public int drawProcessIcon;
    public String drawProcessName;
    public String drawProcessExplain;

    /**
     * The arguments are stored as given. The flag comes last here, but it is declared first.
     */
    public DrawProcessBean(int drawProcessIcon, String drawProcessName, String drawProcessExplain, boolean isShowProcess) {
        this.drawProcessIcon = drawProcessIcon;
        this.drawProcessName = drawProcessName;
        this.drawProcessExplain = drawProcessExplain;
        this.isShowProcess = isShowProcess;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor. isShowProcess is not
        // part of the stream.
        dest.writeInt(this.drawProcessIcon);
        dest.writeString(this.drawProcessName);
        dest.writeString(this.drawProcessExplain);
    }

    public DrawProcessBean() {
    }

    protected DrawProcessBean(Parcel in) {
        this.drawProcessIcon = in.readInt();
        this.drawProcessName = in.readString();
        this.drawProcessExplain = in.readString();
    }

    public static final Parcelable.Creator<DrawProcessBean> CREATOR = new Parcelable.Creator<DrawProcessBean>() {
        @Override
        public DrawProcessBean createFromParcel(Parcel source) {
            return new DrawProcessBean(source);
        }

        @Override
        public DrawProcessBean[] newArray(int size) {
            return new DrawProcessBean[size];
        }
    };
}
