/*
 * Holds a volunteer account record as Gson reads it from JSON: address parts, identity and
 * certificate text, account flags, phone, registration time, password, salt and token strings, and
 * volunteer details. It converts to JSON through toString and moves between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor list the thirty fields in one shared
 * order, and that shared order is all that lets the reader match values to fields.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.baselib.network.gson.GsonFactory;

public class VolunteerBean implements Parcelable {

    @SerializedName("certificate")
    public String certificate;
    @SerializedName("county")
    public String county;
    @SerializedName("crity")
    public String crity;
    @SerializedName("crty")
    public String crty;
    @SerializedName("detailedaddress")
    public String detailedaddress;
    @SerializedName("icons")
    public String icons;
    @SerializedName("id")
    public int id;
    @SerializedName("identitycard")
    public String identitycard;
    /**
     * isEnable is an int under the key "isEnable", while isenable below is a String under the key
     * "isenable". The key case differs, so Gson maps them separately, and each is parcelled on its
     * own.
     */
    @SerializedName("isEnable")
    public int isEnable;
    @SerializedName("isPassword")
    public int isPassword;
    @SerializedName("isdelete")
    public String isdelete;
    @SerializedName("isdonationinsurancetiny")
    public String isdonationinsurancetiny;
    @SerializedName("isenable")
    public String isenable;
    /**
     * mid is a String here, unlike the int mid in the other beans of this package, so it is
     * parcelled with writeString.
     */
    @SerializedName("mid")
    public String mid;
    @SerializedName("password")
    public String password;
    /**
     * phone and registerTime are longs and go through writeLong and readLong. Reading either with
     * readInt would misalign every later field.
     */
    @SerializedName("phone")
    public long phone;
    @SerializedName("pid")
    public int pid;
    @SerializedName("province")
    public String province;
    @SerializedName("qrCode")
    public String qrCode;
    @SerializedName("registerTime")
    public long registerTime;
    @SerializedName("remark")
    public String remark;
    @SerializedName("salt")
    public String salt;
    @SerializedName("sex")
    public String sex;
    @SerializedName("signCode")
    public String signCode;
    @SerializedName("token")
    public String token;
    @SerializedName("type")
    public int type;
    @SerializedName("username")
    public String username;
    @SerializedName("volunteerbirthda")
    public String volunteerbirthda;
    @SerializedName("volunteergrade")
    public String volunteergrade;
    @SerializedName("volunteerpolicy")
    public String volunteerpolicy;

    public VolunteerBean() {
    }

    @Override
    public String toString() {
        return GsonFactory.getDefault().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings, ints and longs in declaration order. The type written for each field has to
     * match the read call at the same position in the constructor; for example, the 16th value,
     * phone, is a long, and so is the 20th, registerTime.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.certificate);
        dest.writeString(this.county);
        dest.writeString(this.crity);
        dest.writeString(this.crty);
        dest.writeString(this.detailedaddress);
        dest.writeString(this.icons);
        dest.writeInt(this.id);
        dest.writeString(this.identitycard);
        dest.writeInt(this.isEnable);
        dest.writeInt(this.isPassword);
        dest.writeString(this.isdelete);
        dest.writeString(this.isdonationinsurancetiny);
        dest.writeString(this.isenable);
        dest.writeString(this.mid);
        dest.writeString(this.password);
        dest.writeLong(this.phone);
        dest.writeInt(this.pid);
        dest.writeString(this.province);
        dest.writeString(this.qrCode);
        dest.writeLong(this.registerTime);
        dest.writeString(this.remark);
        dest.writeString(this.salt);
        dest.writeString(this.sex);
        dest.writeString(this.signCode);
        dest.writeString(this.token);
        dest.writeInt(this.type);
        dest.writeString(this.username);
        dest.writeString(this.volunteerbirthda);
        dest.writeString(this.volunteergrade);
        dest.writeString(this.volunteerpolicy);
    }

    /**
     * Reads the thirty values in writeToParcel's order. Strings, ints and longs take different
     * space in the Parcel, so one missing or swapped call shifts every value after it.
     */
    protected VolunteerBean(Parcel in) {
        this.certificate = in.readString();
        this.county = in.readString();
        this.crity = in.readString();
        this.crty = in.readString();
        this.detailedaddress = in.readString();
        this.icons = in.readString();
        this.id = in.readInt();
        this.identitycard = in.readString();
        this.isEnable = in.readInt();
        this.isPassword = in.readInt();
        this.isdelete = in.readString();
        this.isdonationinsurancetiny = in.readString();
        this.isenable = in.readString();
        this.mid = in.readString();
        this.password = in.readString();
        this.phone = in.readLong();
        this.pid = in.readInt();
        this.province = in.readString();
        this.qrCode = in.readString();
        this.registerTime = in.readLong();
        this.remark = in.readString();
        this.salt = in.readString();
        this.sex = in.readString();
        this.signCode = in.readString();
        this.token = in.readString();
        this.type = in.readInt();
        this.username = in.readString();
        this.volunteerbirthda = in.readString();
        this.volunteergrade = in.readString();
        this.volunteerpolicy = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild a VolunteerBean, or an array
     * of them, from a Parcel.
     */
    public static final Creator<VolunteerBean> CREATOR = new Creator<VolunteerBean>() {
        @Override
        public VolunteerBean createFromParcel(Parcel source) {
            return new VolunteerBean(source);
        }

        @Override
        public VolunteerBean[] newArray(int size) {
            return new VolunteerBean[size];
        }
    };
}
