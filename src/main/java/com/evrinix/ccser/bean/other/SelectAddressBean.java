/*
 * Holds a chosen province, city and country, with optional numeric ids and a type. All of them are
 * set only through one of the two constructors and read back by getters.
 */
package com.evrinix.ccser.bean.other;

import java.io.Serializable;

/** 选中的省市区 */
public class SelectAddressBean implements Serializable {
    private int type;
    private String province;
    private int provinceid;
    private String city;
    private int cityid;
    private String country;
    private int countryid;

    /**
     * In the name-only form, type and all three ids keep the int default 0, so a reader cannot
     * tell an id of 0 from a missing id.
     */
    public SelectAddressBean(String province, String city, String country) {
        this.province = province;
        this.city = city;
        this.country = country;
    }

    /**
     * Full form, for a caller that also knows the numeric ids and a type code.
     */
    public SelectAddressBean(int type, String province, int provinceid, String city, int cityid, String country, int countryid) {
        this.type = type;
        this.province = province;
        this.provinceid = provinceid;
        this.city = city;
        this.cityid = cityid;
        this.country = country;
        this.countryid = countryid;
    }

    public int getType() {
        return type;
    }

    public String getProvince() {
        return province;
    }

    public int getProvinceid() {
        return provinceid;
    }

    public String getCity() {
        return city;
    }

    public int getCityid() {
        return cityid;
    }

    public String getCountry() {
        return country;
    }

    public int getCountryid() {
        return countryid;
    }
}
