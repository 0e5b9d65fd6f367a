/*
 * Holds a page of MediaPraisesBean entries under DataBean, each giving only mid, icons and
 * nickName, with totalPages alongside. There are no setters, so values are read-only through this
 * API.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaPraiseByWmidBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalPages;
        /**
         * Returned as the stored list; null when absent, and its size is not tied to totalPages.
         */
        private List<MediaPraisesBean> mediaPraises;

        public int getTotalPages() {
            return totalPages;
        }

        public List<MediaPraisesBean> getMediaPraises() {
            return mediaPraises;
        }

        public static class MediaPraisesBean implements Serializable {
            private String mid;
            private String icons;
            private String nickName;

            public String getMid() {
                return mid;
            }

            public String getIcons() {
                return icons;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
