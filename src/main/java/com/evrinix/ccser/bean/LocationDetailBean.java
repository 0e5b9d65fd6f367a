/*
 * Models a reverse geocoding result as received, without extending BaseBean. A top-level int
 * status sits beside a result object that holds a coordinate pair, address components and a
 * formatted address string. getResult() and each object under it can be null when its key is
 * absent.
 */
package com.evrinix.ccser.bean;

import java.io.Serializable;

/** 逆地理编码结果：status 为 0 时 result 有效 */
public class LocationDetailBean implements Serializable {
    /**
     * Defaults to 0 when the key is missing, so an absent status reads the same as one the payload
     * set to 0.
     */
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private LocationBean location;
        private AddressComponentBean addressComponent;
        /**
         * The underscore name matches the payload key; null when absent.
         */
        private String formatted_address;

        public LocationBean getLocation() {
            return location;
        }

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        /**
         * The only setter in the class, so formatted_address is the only value that can be
         * replaced after loading; location and address components stay as received.
         */
        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public static class AddressComponentBean implements Serializable {
            /**
             * The province, city and district strings are each null when their key is absent.
             */
            private String province;
            private String city;
            private String district;

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }
        }

        public static class LocationBean implements Serializable {
            /**
             * Primitive doubles read as 0.0 when absent, so a missing coordinate cannot be told
             * apart from a real 0.0.
             */
            private double lng;
            private double lat;

            public double getLng() {
                return lng;
            }

            public double getLat() {
                return lat;
            }
        }
    }
}
