// Stand-in for Baidu's BDLocation: a location fix (type code, coordinates, address). Built by callers/tests only.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeCriteriaException;
    private double latitude, longitude, altitude;
    private float radius;
    private String country, province, city, district, cityCode, street, addrStr, buildingName, floor;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * There is no setter here, so this is always 0; the real SDK gives the altitude of the fix.
     */
    public double getAltitude() {
        return altitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** Sets the address parts; addrStr is the full address line. */
    public void setAddress(String country, String province, String city, String district, String street, String addrStr,
                           String cityCode) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.addrStr = addrStr;
        this.cityCode = cityCode;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /**
     * buildingName and floor are never set in this stub, so these getters and
     * getIndoorLocationSurpportBuidlingName give null; the real SDK fills them from indoor
     * positioning.
     */
    public String getBuildingName() {
        return buildingName;
    }

    public String getFloor() {
        return floor;
    }

    public String getIndoorLocationSurpportBuidlingName() {
        return buildingName;
    }
}
