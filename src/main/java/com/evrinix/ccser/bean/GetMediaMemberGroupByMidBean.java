/*
 * Holds a list of DataBean items directly as data. Each item has id, name, status, count and a
 * check flag that can be changed. Extra constructors let code build items locally from a name.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GetMediaMemberGroupByMidBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean check;
        private String id;
        private String name;
        /**
         * Gson reads and writes this field under the JSON key status, while Java code uses statusX
         * and getStatusX.
         */
        @SerializedName("status")
        private int statusX;
        private String count;

        public DataBean() {
        }

        /**
         * Builds an item holding only name; id and count stay null, statusX 0 and check false.
         */
        public DataBean(String name) {
            this.name = name;
        }

        /**
         * Same as the name-only constructor but also presets check, for example true for an item
         * shown as already selected.
         */
        public DataBean(String name, boolean check) {
            this.name = name;
            this.check = check;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatusX() {
            return statusX;
        }

        public String getCount() {
            return count;
        }
    }
}
