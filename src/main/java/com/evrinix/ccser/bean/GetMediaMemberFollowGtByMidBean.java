/*
 * Holds a list of MediaMemberFollowsBean entries under DataBean, with no totalPages and no
 * setters, so every value is read-only through this API. Each entry carries mid, icons, nickName,
 * sign and fsCount.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaMemberFollowGtByMidBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<MediaMemberFollowsBean> mediaMemberFollows;

        public List<MediaMemberFollowsBean> getMediaMemberFollows() {
            return mediaMemberFollows;
        }

        public static class MediaMemberFollowsBean implements Serializable {
            private String mid;
            private String icons;
            private String nickName;
            private String sign;
            /**
             * Stored as a String, so a caller that needs a number must parse it and handle null or
             * non-numeric text.
             */
            private String fsCount;

            public String getMid() {
                return mid;
            }

            public String getIcons() {
                return icons;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSign() {
                return sign;
            }

            public String getFsCount() {
                return fsCount;
            }
        }
    }
}
