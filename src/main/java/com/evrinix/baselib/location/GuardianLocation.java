/*
 * Converts a Baidu BDLocation into a plain value object. It holds address parts, coordinates,
 * altitude, accuracy radius and indoor details, plus a success or failure status and a message
 * chosen from the location type code. The constructor copies the data fields only for the GPS,
 * offline and network types. toString and from write and read the object as JSON through the
 * shared Gson instance, so a cached string can be turned back into an instance.
 */
package com.evrinix.baselib.location;

import com.baidu.location.BDLocation;
import com.evrinix.baselib.network.gson.GsonFactory;

public class GuardianLocation {
    private String mCountry, mProvince, mCity, mDistrict, mCityCode, mStreet, mAddrStr;
    private String mBuilding, mFloor, mIndoorBuilding;
    private double mLon, mLat, mAlt;
    private float mRadius;
    private LocationStatus status;
    private String errorMsg;
    /**
     * bdLocation must not be null, since getLocType is read first. On a failure type the strings
     * stay null and the coordinates, altitude and radius stay 0; only status and errorMsg are set.
     */
    public GuardianLocation(BDLocation bdLocation) {
        int locType = bdLocation.getLocType();
        if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeNetWorkLocation) {
            status = LocationStatus.STATUS_SUCCESS;
            mCountry = bdLocation.getCountry();
            mProvince = bdLocation.getProvince();
            mCity = bdLocation.getCity();
            mDistrict = bdLocation.getDistrict();
            mCityCode = bdLocation.getCityCode();
            mStreet = bdLocation.getStreet();
            mAddrStr = bdLocation.getAddrStr();
            mLon = bdLocation.getLongitude();
            mLat = bdLocation.getLatitude();
            mAlt = bdLocation.getAltitude();
            mRadius = bdLocation.getRadius();

            mBuilding = bdLocation.getBuildingName();
            mFloor = bdLocation.getFloor();
            mIndoorBuilding = bdLocation.getIndoorLocationSurpportBuidlingName();
        } else {
            status = LocationStatus.STATUS_FAILED;
        }
        // The message is chosen for both outcomes, so a successful result also carries text
        // describing its location type.
        errorMsg = getMsgFromCode(bdLocation.getLocType());
    }

    public String getCountry() {
        return mCountry;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getAddrStr() {
        return mAddrStr;
    }

    public double getLat() {
        return mLat;
    }

    public double getLon() {
        return mLon;
    }

    /**
     * These return the same values as getLat and getLon under longer names.
     */
    public double getLatitude() {
        return mLat;
    }

    public double getLongitude() {
        return mLon;
    }

    public double getAlt() {
        return mAlt;
    }

    public LocationStatus getStatus() {
        return status;
    }

    public String getBuilding() {
        return mBuilding;
    }

    public String getFloor() {
        return mFloor;
    }

    public String getIndoorBuilding() {
        return mIndoorBuilding;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public float getRadius() {
        return mRadius;
    }

    /**
     * This is the only setter; every other field is fixed once the object is built or parsed.
     */
    public void setRadius(float mRadius) {
        this.mRadius = mRadius;
    }

    @Override
    public String toString() {
        // Gson writes the instance fields, including status and errorMsg, so calling from() on
        // this output gives back the same values.
        return GsonFactory.getDefault().toJson(this);
    }

    public static GuardianLocation from(String json) {
        return GsonFactory.getDefault().fromJson(json, GuardianLocation.class);
    }

    public enum LocationStatus {
        STATUS_SUCCESS, STATUS_FAILED,
    }

    /**
     * Maps the type codes 61, 62, 63, 65, 66, 67, 68 and 161 to fixed Chinese messages; any other
     * code falls to the generic failure text.
     */
    private String getMsgFromCode(int errorCode) {
        String msg = null;
        switch (errorCode) {
            case 61:
                msg = "GPS定位结果，GPS定位成功";
                break;
            case 62:
                msg = "无法获取有效定位依据，定位失败，请检查运营商网络或者wifi网络是否正常开启，尝试重新请求定位";
                break;
            case 63:
                msg = "网络异常，没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位";
                break;
            case 65:
                msg = "定位缓存的结果";
                break;
            case 66:
                msg = "离线定位结果";
                break;
            case 67:
                msg = "离线定位失败";
                break;
            case 68:
                msg = "网络连接失败时，查找本地离线定位时对应的返回结果";
                break;
            case 161:
                msg = "网络定位结果，网络定位定位成功";
                break;
            default:
                msg = "定位失败";
                break;
        }
        return msg;
    }
}
