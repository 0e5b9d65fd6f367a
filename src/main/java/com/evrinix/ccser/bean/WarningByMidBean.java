/*
 * Models one page of records: data holds totalPages and a warning list, each entry with an id, a
 * name and a status code, all read-only.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class WarningByMidBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalPages;
        /**
         * getWarning returns this list itself and is null when unset, so check it before
         * iterating.
         */
        private List<WarningBean> warning;

        public int getTotalPages() {
            return totalPages;
        }

        public List<WarningBean> getWarning() {
            return warning;
        }

        public static class WarningBean implements Serializable {
            private String id;
            private String name;
            /**
             * Gson reads the JSON key "status" into statusX.
             */
            @SerializedName("status")
            private int statusX;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getStatusX() {
                return statusX;
            }
        }
    }
}
