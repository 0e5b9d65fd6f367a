/*
 * Holds one report type: an id and a name filled from JSON under the Gson names, plus an
 * isSelected flag used for display, and can travel through a Bundle as a Parcelable.
 */
package com.evrinix.ccser.report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReportBean implements Parcelable {
  
  @SerializedName("id")
  public int id;
  @SerializedName("name")
  public String name;
  public boolean isSelected;
  
  public ReportBean(String name) {
    this.name = name;
  }
  
  public ReportBean() {
  }
  
  @Override public int describeContents() {
    return 0;
  }
  
  @Override public void writeToParcel(Parcel dest, int flags) {
    // Fields are written as id, name, then isSelected as one byte; the Parcel constructor reads
    // them back in the same order, so both must change together.
    dest.writeInt(this.id);
    dest.writeString(this.name);
    dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
  }
  
  protected ReportBean(Parcel in) {
    this.id = in.readInt();
    this.name = in.readString();
    this.isSelected = in.readByte() != 0;
  }
  
  public static final Parcelable.Creator<ReportBean> CREATOR =
      new Parcelable.Creator<ReportBean>() {
        @Override public ReportBean createFromParcel(Parcel source) {
          return new ReportBean(source);
        }
        
        @Override public ReportBean[] newArray(int size) {
          return new ReportBean[size];
        }
      };
}
