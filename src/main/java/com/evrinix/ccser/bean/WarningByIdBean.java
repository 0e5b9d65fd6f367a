/*
 * Models one record: data holds its information text, id, an int thanksGold, image links, a name,
 * age, gender code, lost time, native place, features, province, city, county, lost address,
 * status, phone and an int collect flag. Every field has only a getter, so once filled the record
 * is read-only through this class.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class WarningByIdBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String information;
        private String id;
        private int thanksGold;
        /**
         * getImgUrls returns this list itself, not a copy, and it is null when unset.
         */
        private List<String> imgUrls;
        private String name;
        /**
         * age and lostTime are text, so arithmetic or sorting on them needs parsing first.
         */
        private String age;
        private int gender;
        private String lostTime;
        private String nativePlace;
        private String features;
        private String province;
        private String city;
        private String county;
        private String lostAddress;
        /**
         * Gson fills statusX from the JSON key "status"; the getter keeps the X suffix, so callers
         * use getStatusX().
         */
        @SerializedName("status")
        private int statusX;
        private String phone;
        /**
         * isCollect is an int, not a boolean; unset, it reads 0.
         */
        private int isCollect;

        public String getInformation() {
            return information;
        }

        public String getId() {
            return id;
        }

        public int getThanksGold() {
            return thanksGold;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getName() {
            return name;
        }

        public String getAge() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public String getLostTime() {
            return lostTime;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getFeatures() {
            return features;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getLostAddress() {
            return lostAddress;
        }

        public int getStatusX() {
            return statusX;
        }

        public String getPhone() {
            return phone;
        }

        public int getIsCollect() {
            return isCollect;
        }
    }
}
