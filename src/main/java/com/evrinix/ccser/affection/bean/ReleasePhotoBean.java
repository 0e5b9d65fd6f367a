/*
 * Holds one group of photos to publish together with its text, coordinates, region names and the
 * branch ids to notify, and carries them between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor write and read the same ten values in the same order, with the photo
 * list second. A new field must go in at the same position in both methods, or every later value
 * is read back into the wrong field.
 */
package com.evrinix.ccser.affection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinix.component.photoselector.entity.Image;

import java.util.ArrayList;

/**
 * 待发布的一组亲情照片（同一拍摄日期），带位置、内容和提醒的亲人。
 */
public class ReleasePhotoBean implements Parcelable {

    public String photoTime;
    /**
     * Starts as an empty list, so a bean made with the no-arg constructor can be appended to at
     * once. The two-argument constructor replaces it with the caller's list as given.
     */
    public ArrayList<Image> photoList = new ArrayList<>();
    public String content;
    public double longitude;
    public double latitude;
    public String province;
    public String city;
    public String county;
    public String address;
    /** 提醒查看的亲人分支 id，逗号分隔 */
    public String childrenFamilyBranchId;

    public ReleasePhotoBean() {
    }

    public ReleasePhotoBean(String photoTime, ArrayList<Image> photoList) {
        this.photoTime = photoTime;
        this.photoList = photoList;
    }

    protected ReleasePhotoBean(Parcel in) {
        photoTime = in.readString();
        // When writeTypedList was given null, createTypedArrayList returns null, so photoList can
        // be null after the bean is read back from a Parcel.
        photoList = in.createTypedArrayList(Image.CREATOR);
        content = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        province = in.readString();
        city = in.readString();
        county = in.readString();
        address = in.readString();
        childrenFamilyBranchId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoTime);
        dest.writeTypedList(photoList);
        dest.writeString(content);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(address);
        dest.writeString(childrenFamilyBranchId);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are among the parcelled values.
        return 0;
    }

    /**
     * Parcel uses this to rebuild beans through the protected constructor and to allocate typed
     * arrays.
     */
    public static final Creator<ReleasePhotoBean> CREATOR = new Creator<ReleasePhotoBean>() {
        @Override
        public ReleasePhotoBean createFromParcel(Parcel source) {
            return new ReleasePhotoBean(source);
        }

        @Override
        public ReleasePhotoBean[] newArray(int size) {
            return new ReleasePhotoBean[size];
        }
    };
}
