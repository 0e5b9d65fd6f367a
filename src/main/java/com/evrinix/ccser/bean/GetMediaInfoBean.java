/*
 * Holds five int counters in one DataBean, with no list or paging; each getter returns its
 * counter, or 0 if the value was never stored.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class GetMediaInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The five counters are independent; nothing here sums them or keeps them consistent with
         * one another.
         */
        private int mediaRemindInfo;
        private int mediaCommentInfo;
        private int mediaPraiseInfo;
        private int warningInfo;
        private int systemInfo;

        public int getMediaRemindInfo() {
            return mediaRemindInfo;
        }

        public int getMediaCommentInfo() {
            return mediaCommentInfo;
        }

        public int getMediaPraiseInfo() {
            return mediaPraiseInfo;
        }

        public int getWarningInfo() {
            return warningInfo;
        }

        public int getSystemInfo() {
            return systemInfo;
        }
    }
}
