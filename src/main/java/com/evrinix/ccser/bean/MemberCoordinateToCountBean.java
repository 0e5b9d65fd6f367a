/*
 * Models a reply whose data lists places, each with a count, province, city and county names and a
 * latitude and longitude.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MemberCoordinateToCountBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * count is text, not a number, so totals across places need parsing.
         */
        private String count;
        private String province;
        private String city;
        private String county;
        /**
         * Unlike the text coordinates in MemberCoordinateByCountyBean, these are doubles with
         * setters, so a caller can move a point in place; an unset value reads 0.0.
         */
        private double latitude;
        private double longitude;

        public String getCount() {
            return count;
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
    }
}
