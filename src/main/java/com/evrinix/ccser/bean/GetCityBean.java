/*
 * Wraps a list of entries, each pairing a name with an int cityId and a check flag.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetCityBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private int cityId;
        /**
         * The one field with a setter, so it can change after the entry is filled; false until
         * set.
         */
        private boolean check;

        public String getName() {
            return name;
        }

        public int getCityId() {
            return cityId;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
