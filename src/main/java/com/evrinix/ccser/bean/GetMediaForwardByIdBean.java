/*
 * Holds one page of forward records: DataBean pairs a totalPages count with a list of ForwardsBean
 * entries, each giving mid, icons, nickName, publishTime and content. All values are read-only
 * through this API.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaForwardByIdBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Total page count for the query, not the size of forwards; it reads 0 when not stored.
         */
        private int totalPages;
        private List<ForwardsBean> forwards;

        public int getTotalPages() {
            return totalPages;
        }

        public List<ForwardsBean> getForwards() {
            return forwards;
        }

        public static class ForwardsBean implements Serializable {
            private String mid;
            private String icons;
            private String nickName;
            /**
             * Held as a String, so any date parsing or formatting is left to the caller.
             */
            private String publishTime;
            private String content;

            public String getMid() {
                return mid;
            }

            public String getIcons() {
                return icons;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
