/*
 * Models a paged list of system info entries. Data holds a total page count and a list of entries,
 * each with an int type and string infoId, addTime, title, content and thumbnail. All fields are
 * read-only and default to 0 or null when absent.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetSystemInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalPages;
        /**
         * Null rather than empty when the key is missing.
         */
        private List<SystemInfosBean> systemInfos;

        public int getTotalPages() {
            return totalPages;
        }

        public List<SystemInfosBean> getSystemInfos() {
            return systemInfos;
        }

        public static class SystemInfosBean implements Serializable {
            /**
             * A plain int with no constants here; 0 when absent.
             */
            private int type;
            private String infoId;
            /**
             * The time arrives as a String and is not parsed here.
             */
            private String addTime;
            private String title;
            private String content;
            private String thumbnail;

            public int getType() {
                return type;
            }

            public String getInfoId() {
                return infoId;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
