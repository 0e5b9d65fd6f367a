/*
 * Models a two-level list: each DataBean holds a next list of NextBean items, each carrying just a
 * name.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class CityBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when absent; getNext returns this same list, not a copy.
         */
        private List<NextBean> next;

        public List<NextBean> getNext() {
            return next;
        }

        public static class NextBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
