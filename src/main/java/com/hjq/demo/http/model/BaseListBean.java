/*
 * Holds the list payloads a server response can carry (warnings, warning clues, FAQs, warning
 * messages and system messages) plus total counts. Gson fills it through the serialized names, and
 * it can be passed as an Android Parcelable. The Parcel constructor and readFromParcel read fields
 * in exactly the order writeToParcel writes them: the five typed lists first, then total, then
 * totalPages. toString renders the whole object as JSON through the shared Gson instance.
 */
package com.hjq.demo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.network.json.JsonUtils;

import java.util.ArrayList;

public class BaseListBean implements Parcelable {

    @SerializedName("warning")
    public ArrayList<WarningBean> warning;
    @SerializedName("warningClue")
    public ArrayList<WarningClueBean> warningClue;
    @SerializedName("faqs")
    public ArrayList<GetFaqBean> faqs;

    @SerializedName("warningInfos")
    public ArrayList<WarningMsgBean> warningInfos;
    @SerializedName("systemInfos")
    public ArrayList<SystemMsgBean> systemInfos;

    @SerializedName("total")
    public int total;

    @SerializedName("totalPages")
    public int totalPages;


    public BaseListBean() {
    }

    /**
     * Each list's element class supplies the CREATOR that rebuilds its items. A list written as
     * null comes back as null, not as an empty list.
     */
    public BaseListBean(Parcel in) {
        warning = in.createTypedArrayList(WarningBean.CREATOR);
        warningClue = in.createTypedArrayList(WarningClueBean.CREATOR);
        faqs = in.createTypedArrayList(GetFaqBean.CREATOR);
        warningInfos = in.createTypedArrayList(WarningMsgBean.CREATOR);
        systemInfos = in.createTypedArrayList(SystemMsgBean.CREATOR);
        total = in.readInt();
        totalPages = in.readInt();
    }

    public static final Creator<BaseListBean> CREATOR = new Creator<BaseListBean>() {
        @Override
        public BaseListBean createFromParcel(Parcel in) {
            return new BaseListBean(in);
        }

        @Override
        public BaseListBean[] newArray(int size) {
            return new BaseListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel contract. If one side changes without the other, every later
        // read shifts, and total would be taken from list data.
        parcel.writeTypedList(warning);
        parcel.writeTypedList(warningClue);
        parcel.writeTypedList(faqs);
        parcel.writeTypedList(warningInfos);
        parcel.writeTypedList(systemInfos);
        parcel.writeInt(total);
        parcel.writeInt(totalPages);
    }

    /**
     * Refills an existing instance with the same read sequence as the Parcel constructor, so a new
     * field must be added to all three methods.
     */
    public void readFromParcel(Parcel in) {
        warning = in.createTypedArrayList(WarningBean.CREATOR);
        warningClue = in.createTypedArrayList(WarningClueBean.CREATOR);
        faqs = in.createTypedArrayList(GetFaqBean.CREATOR);
        warningInfos = in.createTypedArrayList(WarningMsgBean.CREATOR);
        systemInfos = in.createTypedArrayList(SystemMsgBean.CREATOR);
        total = in.readInt();
        totalPages = in.readInt();
    }

    @Override
    public String toString() {
        return JsonUtils.getGson().toJson(this);
    }
}
