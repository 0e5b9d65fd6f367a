/*
 * Models one page of listed entries: the outer class wraps a single DataBean, which carries a page
 * count and a list of WarningBean items. Each item holds an id, a name, an image URL, location and
 * time text, a status and a thanksGold amount. Fields are only read through getters; nothing in
 * these classes assigns them, so absent references stay null and absent numbers stay 0.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class AllWarningBean extends BaseBean {
    /**
     * Null until set from outside; getData passes that null straight through, so callers check it
     * before reading the page.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Page count sent alongside this page's entries; stays 0 when not supplied.
         */
        private int totalPages;
        /**
         * getWarning returns this same list object, not a copy, so changes to it show up in this
         * bean.
         */
        private List<WarningBean> warning;

        public int getTotalPages() {
            return totalPages;
        }

        public List<WarningBean> getWarning() {
            return warning;
        }

        public static class WarningBean implements Serializable {
            /**
             * Gson reads the input key status into statusX through this annotation; the field can
             * be renamed, but the string must keep matching the input.
             */
            @SerializedName("status")
            private int statusX;
            private String id;
            private String name;
            private String imgUrl;
            private String collectCount;
            private String lostAddress;
            private String information;
            private String gender;
            private String age;
            /**
             * One of the two ints here; collectCount, age and lostTime are Strings, so arithmetic
             * on them needs parsing first.
             */
            private int thanksGold;
            private String lostTime;

            public int getStatusX() {
                return statusX;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getCollectCount() {
                return collectCount;
            }

            public String getLostAddress() {
                return lostAddress;
            }

            public String getInformation() {
                return information;
            }

            public String getGender() {
                return gender;
            }

            public String getAge() {
                return age;
            }

            public int getThanksGold() {
                return thanksGold;
            }

            public String getLostTime() {
                return lostTime;
            }
        }
    }
}
