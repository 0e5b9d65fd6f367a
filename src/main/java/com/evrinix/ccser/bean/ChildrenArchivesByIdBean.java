/*
 * Wraps one DataBean describing a single record: its image list, personal fields, a province, city
 * and county location, and an isEdit integer. All fields are read-only through getters; the nested
 * ChildrenImgsBean pairs an id with an img_url string.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class ChildrenArchivesByIdBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Returned as the same list, not a copy; null when absent, so check before iterating.
         */
        private List<ChildrenImgsBean> childrenImgs;
        private String name;
        private int gender;
        private String birthday;
        private String nativePlace;
        private String features;
        private String county;
        private String city;
        private String province;
        /**
         * An int rather than a boolean, stays 0 when absent.
         */
        private int isEdit;

        public List<ChildrenImgsBean> getChildrenImgs() {
            return childrenImgs;
        }

        public String getName() {
            return name;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getFeatures() {
            return features;
        }

        public String getCounty() {
            return county;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public int getIsEdit() {
            return isEdit;
        }

        /**
         * Separate from the ChildrenImgsBean with identical fields in ChildrenArchivesDnaByIdBean;
         * Java treats the two as unrelated types even though they hold the same data.
         */
        public static class ChildrenImgsBean implements Serializable {
            private String id;
            /**
             * No annotation renames this field, so a mapper that matches by field name reads it
             * from a key spelled img_url.
             */
            private String img_url;

            public String getId() {
                return id;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
