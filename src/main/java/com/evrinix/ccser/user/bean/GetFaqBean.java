/*
 * Holds one FAQ entry (title, sort key, add time and solution) as Gson fills it from JSON, and
 * parcels it for handing between Android components. The sample in the field comment shows the
 * solution as HTML paragraph markup rather than plain text.
 */
package com.evrinix.ccser.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetFaqBean implements Parcelable {

    /**
     * addTime : 2018-11-25 01:11:22
     * id : 8
     * solution : <p>1.将首份保险给自己买,并提供自己的</p><p><br/></p><p>2.资格证核查:需要达到教师资格证证书要求的年龄</p><p>（幼儿教育教师≥20岁，小学教育教师≥21岁，初中教育教师≥22岁，高中教育教师≥23岁）详情登录平台查看</p><p><br/></p><p>3.提交个人信息：需要本人提供寿险受益人（直系亲属），并且提供受益人的身份证信息</p><p><br/></p><p>4.教师资格证提交：提供教师资格证信息及相对应的：本人。( 身份证和占比 )，醒目",后为系统自动读取是否需要如何填制</p><p><br/></p><p>5.达成条件：需要上面1324步骤均完成后</p><p><br/></p><p>以上条件达成后，我们的工作人员会给您回复，并且提供一个电子保险单！保险状态显示为已生效</p><p><br/></p>
     * sort : 1
     * title : 如何购买小额支付
     */

    @SerializedName("addTime")
    public String addTime;
    @SerializedName("id")
    public int id;
    @SerializedName("solution")
    public String solution;
    @SerializedName("sort")
    public int sort;
    @SerializedName("title")
    public String title;

    public GetFaqBean() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addTime);
        dest.writeInt(this.id);
        dest.writeString(this.solution);
        dest.writeInt(this.sort);
        dest.writeString(this.title);
    }

    /**
     * Reads the fields in the order writeToParcel writes them: string, int, string, int, string.
     * Reordering one side alone shifts every later value.
     */
    protected GetFaqBean(Parcel in) {
        this.addTime = in.readString();
        this.id = in.readInt();
        this.solution = in.readString();
        this.sort = in.readInt();
        this.title = in.readString();
    }

    public static final Creator<GetFaqBean> CREATOR = new Creator<GetFaqBean>() {
        @Override
        public GetFaqBean createFromParcel(Parcel source) {
            return new GetFaqBean(source);
        }

        @Override
        public GetFaqBean[] newArray(int size) {
            return new GetFaqBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
