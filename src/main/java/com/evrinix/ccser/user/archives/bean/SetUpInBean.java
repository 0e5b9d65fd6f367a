/*
 * Gathers a child record together with its nested DNA entrust data, image list, personal and
 * location fields, an edit flag, gender and id. The Parcel layout starts with the nested
 * ChildrenDnaVoBean, then the image list, then seven strings and three ints. The private
 * constructor consumes them in exactly that sequence, and CREATOR is the entry point for
 * rebuilding the bean from a Parcel.
 */
package com.evrinix.ccser.user.archives.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.common.bean.CommonImgBean;

import java.util.ArrayList;

/**
 * 建档 bean
 */

public class SetUpInBean implements Parcelable {
    /**
     * childrenDnaVo : DNA委托信息
     * childrenImgs : 图片列表
     * name : 姓名
     * birthday : 生日
     * features : 特征
     * province : 户籍省
     * city : 户籍市
     * county : 户籍县
     * nativePlace : 籍贯
     * isEdit : 是否可编辑
     * gender : 性别
     * id :
     */

    @SerializedName("childrenDnaVo")
    public ChildrenDnaVoBean childrenDnaVo;
    @SerializedName("childrenImgs")
    public ArrayList<CommonImgBean> childrenImgs;
    @SerializedName("name")
    public String name;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("features")
    public String features;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("county")
    public String county;
    @SerializedName("nativePlace")
    public String nativePlace;
    @SerializedName("isEdit")
    public int isEdit;
    @SerializedName("gender")
    public int gender;
    @SerializedName("id")
    public int id;

    public SetUpInBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the nested object's class name before its fields, so the read
        // side can find its CREATOR through ChildrenDnaVoBean's class loader.
        dest.writeParcelable(this.childrenDnaVo, 0);
        // The image list follows the nested object. If either write is moved, the matching reads
        // below must move with it.
        dest.writeList(this.childrenImgs);
        dest.writeString(this.name);
        dest.writeString(this.birthday);
        dest.writeString(this.features);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.nativePlace);
        // The three ints close the layout. A new field must be added at the same position on both
        // the write side and the read side.
        dest.writeInt(this.isEdit);
        dest.writeInt(this.gender);
        dest.writeInt(this.id);
    }

    private SetUpInBean(Parcel in) {
        this.childrenDnaVo = in.readParcelable(ChildrenDnaVoBean.class.getClassLoader());
        // A new list is created before readList, because readList only appends into an existing
        // list.
        this.childrenImgs = new ArrayList<CommonImgBean>();
        in.readList(this.childrenImgs, CommonImgBean.class.getClassLoader());
        this.name = in.readString();
        this.birthday = in.readString();
        this.features = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.nativePlace = in.readString();
        this.isEdit = in.readInt();
        this.gender = in.readInt();
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<SetUpInBean> CREATOR = new Parcelable.Creator<SetUpInBean>() {
        @Override
        public SetUpInBean createFromParcel(Parcel source) {
            return new SetUpInBean(source);
        }

        @Override
        public SetUpInBean[] newArray(int size) {
            return new SetUpInBean[size];
        }
    };
}
