/*
 * Reminder record from the "inform" key of CurrentWarnBean: content text, ids, pointer, status and
 * type. Its parcel layout follows the field order, and the Parcel constructor reads it back the
 * same way.
 */
package com.evrinix.ccser.warning.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RemindBean implements Parcelable {

    @SerializedName("content")
    public String content;
    @SerializedName("id")
    public int id;
    @SerializedName("mid")
    public int mid;
    @SerializedName("pointer")
    public int pointer;
    @SerializedName("status")
    public int status;
    /**
     * Type is a String here, not an int code, so comparisons must use string equality.
     */
    @SerializedName("type")
    public String type;

    public RemindBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order of writes defines the parcel format and must stay in step with the constructor.
        dest.writeString(this.content);
        dest.writeInt(this.id);
        dest.writeInt(this.mid);
        dest.writeInt(this.pointer);
        dest.writeInt(this.status);
        dest.writeString(this.type);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them.
     */
    protected RemindBean(Parcel in) {
        this.content = in.readString();
        this.id = in.readInt();
        this.mid = in.readInt();
        this.pointer = in.readInt();
        this.status = in.readInt();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<RemindBean> CREATOR = new Parcelable.Creator<RemindBean>() {
        @Override
        public RemindBean createFromParcel(Parcel source) {
            return new RemindBean(source);
        }

        @Override
        public RemindBean[] newArray(int size) {
            return new RemindBean[size];
        }
    };
}
