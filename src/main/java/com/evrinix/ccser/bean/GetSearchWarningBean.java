/*
 * Models a paged warning search response in which data holds a total page count and a list of
 * warning entries. Each entry reads the JSON key status into statusX, keeps thanks_gold as an int,
 * and keeps the rest as strings. No field has a setter.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GetSearchWarningBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalPages;
        /**
         * Null rather than empty when absent.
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
             * The JSON key status is read into statusX; the annotation string must match the
             * payload key.
             */
            @SerializedName("status")
            private int statusX;
            private String id;
            private String name;
            private String imgUrl;
            /**
             * Age is a String, so comparisons or sorting by it need parsing.
             */
            private String age;
            /**
             * A String here, while GetWarningInfoBean keeps gender as an int, so values from the
             * two beans need a conversion before comparing.
             */
            private String gender;
            /**
             * Defaults to 0 when absent.
             */
            private int thanks_gold;
            /**
             * The underscore names match the payload keys directly, with no SerializedName needed.
             * The time is kept as an unparsed String.
             */
            private String lost_time;
            private String lost_address;
            private String information;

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

            public String getAge() {
                return age;
            }

            public String getGender() {
                return gender;
            }

            public int getThanks_gold() {
                return thanks_gold;
            }

            public String getLost_time() {
                return lost_time;
            }

            public String getLost_address() {
                return lost_address;
            }

            public String getInformation() {
                return information;
            }
        }
    }
}
