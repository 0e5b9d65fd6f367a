/*
 * Holds per-category unread message counts parsed by Gson, sums them into a total, and supports
 * Parcelable. getCount and getMyMsgCount both overwrite the shared count field, so its value
 * reflects whichever ran last.
 */
package com.evrinix.ccser.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrinix.ccser.utills.AppConstant;

public class InfoTotalBean implements Parcelable {

    @SerializedName("mediaCommentInfo")
    public int mediaCommentInfo;
    @SerializedName("mediaPraiseInfo")
    public int mediaPraiseInfo;
    @SerializedName("mediaRemindInfo")
    public int mediaRemindInfo;
    @SerializedName("privateLetterInfo")
    public int privateLetterInfo;
    @SerializedName("systemInfo")
    public int systemInfo;
    @SerializedName("warningInfo")
    public int warningInfo;
    @SerializedName("isPrivateLetterEdit")
    public boolean isPrivateLetterEdit;

    /**
     * Has no SerializedName; each call to either count method overwrites it, and a parcel restores
     * the last value written.
     */
    public int count;



    public InfoTotalBean() {
    }

    public int getCount() {
        // When AppConstant.isNotBaby is set, private letters are left out; e.g. comments 2,
        // praises 1, reminders 0, system 3, letters 4 gives 6, otherwise 10. warningInfo is never
        // added.
        if(AppConstant.isNotBaby){
            count = mediaCommentInfo+mediaPraiseInfo+mediaRemindInfo+systemInfo;
        }else {
            count = mediaCommentInfo+mediaPraiseInfo+mediaRemindInfo+systemInfo+privateLetterInfo;
        }
        return count;
    }

    /** 返回我的界面未读消息总数*/
    public int getMyMsgCount(){
        // Same sum as the isNotBaby branch of getCount whatever the flag, so private letters are
        // always excluded here.
        count = mediaCommentInfo+mediaPraiseInfo+mediaRemindInfo+systemInfo;
        return count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order, and the Parcel constructor reads in
        // exactly this order, so the two must change together.
        dest.writeInt(this.mediaCommentInfo);
        dest.writeInt(this.mediaPraiseInfo);
        dest.writeInt(this.mediaRemindInfo);
        dest.writeInt(this.systemInfo);
        dest.writeInt(this.warningInfo);
        dest.writeInt(this.privateLetterInfo);
        dest.writeInt(this.count);
        // The boolean is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.isPrivateLetterEdit ? (byte) 1 : (byte) 0);
    }

    protected InfoTotalBean(Parcel in) {
        this.mediaCommentInfo = in.readInt();
        this.mediaPraiseInfo = in.readInt();
        this.mediaRemindInfo = in.readInt();
        this.systemInfo = in.readInt();
        this.warningInfo = in.readInt();
        this.privateLetterInfo = in.readInt();
        this.count = in.readInt();
        this.isPrivateLetterEdit = in.readByte() != 0;
    }

    public static final Creator<InfoTotalBean> CREATOR = new Creator<InfoTotalBean>() {
        @Override
        public InfoTotalBean createFromParcel(Parcel source) {
            return new InfoTotalBean(source);
        }

        @Override
        public InfoTotalBean[] newArray(int size) {
            return new InfoTotalBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
