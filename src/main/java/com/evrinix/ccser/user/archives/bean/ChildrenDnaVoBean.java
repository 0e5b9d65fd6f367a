/*
 * Holds a DNA entrust record (sample, images, address, shipping and return numbers, contact data
 * and several status codes), filled from JSON by Gson. writeToParcel puts all 21 fields into the
 * Parcel in declaration order, and the protected constructor reads them back in that same order.
 * Each string, int, long and byte is matched to its own read call. SetUpInBean nests this object
 * inside its own Parcel.
 */
package com.evrinix.ccser.user.archives.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChildrenDnaVoBean implements Parcelable {

    @SerializedName("address")
    public String address;
    @SerializedName("city")
    public String city;
    @SerializedName("county")
    public String county;
    @SerializedName("dnaImg")
    public String dnaImg;
    @SerializedName("entrustImg")
    public String entrustImg;
    @SerializedName("entrustStatus")
    public int entrustStatus; // 委托状态
    @SerializedName("entrustTime")
    public String entrustTime;
    @SerializedName("id")
    public int id;
    @SerializedName("logistics")
    public String logistics;
    @SerializedName("name")
    public String name;
    /**
     * Stored as a long and parcelled with writeLong and readLong, unlike InsuranceBean, which
     * keeps its phone as a String.
     */
    @SerializedName("phone")
    public long phone;
    @SerializedName("province")
    public String province;
    @SerializedName("returnOddNum")
    public String returnOddNum;
    /**
     * A long here, while ChildrenDnaBean keeps the sample number as a String, so values cannot be
     * copied between the two beans without conversion.
     */
    @SerializedName("sampleNum")
    public long sampleNum;//	DNA样本编号
    @SerializedName("signTime")
    public String signTime;
    @SerializedName("status")
    public int status;//:记录状态：-1删除0保存1记录出错
    @SerializedName("statusExplain")
    public String statusExplain;
    @SerializedName("statusName")
    public String statusName;
    @SerializedName("voucher")
    public String voucher;
    @SerializedName("dnaStatus")
    public int dnaStatus;//：dna状态：1待反样、2检测中、3已完成
    /**
     * The Java name differs from the JSON key, and the SerializedName annotation is what links
     * them. Gson reads a JSON boolean into it.
     */
    @SerializedName("extension")
    public boolean isExtension;// 扩增状态：false：不存在，true存在

    public ChildrenDnaVoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.dnaImg);
        dest.writeString(this.entrustImg);
        dest.writeInt(this.entrustStatus);
        dest.writeString(this.entrustTime);
        dest.writeInt(this.id);
        dest.writeString(this.logistics);
        dest.writeString(this.name);
        dest.writeLong(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.returnOddNum);
        dest.writeLong(this.sampleNum);
        dest.writeString(this.signTime);
        dest.writeInt(this.status);
        dest.writeString(this.statusExplain);
        dest.writeString(this.statusName);
        dest.writeString(this.voucher);
        dest.writeInt(this.dnaStatus);
        // Stored as one byte, 1 for true and 0 for false. The constructor's last read turns any
        // non-zero byte back into true.
        dest.writeByte(this.isExtension ? (byte) 1 : (byte) 0);
    }

    /**
     * Each read must match the write at the same position. For example, reading phone with readInt
     * instead of readLong would misalign the position, and every following field would be filled
     * from the wrong bytes.
     */
    protected ChildrenDnaVoBean(Parcel in) {
        this.address = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.dnaImg = in.readString();
        this.entrustImg = in.readString();
        this.entrustStatus = in.readInt();
        this.entrustTime = in.readString();
        this.id = in.readInt();
        this.logistics = in.readString();
        this.name = in.readString();
        this.phone = in.readLong();
        this.province = in.readString();
        this.returnOddNum = in.readString();
        this.sampleNum = in.readLong();
        this.signTime = in.readString();
        this.status = in.readInt();
        this.statusExplain = in.readString();
        this.statusName = in.readString();
        this.voucher = in.readString();
        this.dnaStatus = in.readInt();
        this.isExtension = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ChildrenDnaVoBean> CREATOR = new Parcelable.Creator<ChildrenDnaVoBean>() {
        @Override
        public ChildrenDnaVoBean createFromParcel(Parcel source) {
            return new ChildrenDnaVoBean(source);
        }

        @Override
        public ChildrenDnaVoBean[] newArray(int size) {
            return new ChildrenDnaVoBean[size];
        }
    };
}
