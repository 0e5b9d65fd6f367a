/*
 * Models a reply whose data is a list of points, each with a latitude and longitude held as
 * read-only text.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MemberCoordinateByCountyBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Text coordinates must be parsed before use in maps or math.
         */
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
