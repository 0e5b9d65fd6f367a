/*
 * Models one page of followed members: data holds totalPages and a list of entries, each with a
 * followed id, icons, nick name, a mutual code, sign text, a follower count as text and a
 * latest-media text. Only check and mutual have setters, so a screen can tick entries or update
 * the mutual code in place while the other fields stay as received.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MediaMemberFollowByMidBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Reads 0 when unset, since an int field defaults to 0.
         */
        private int totalPages;
        private List<MediaMemberFollowsBean> mediaMemberFollows;

        public int getTotalPages() {
            return totalPages;
        }

        public List<MediaMemberFollowsBean> getMediaMemberFollows() {
            return mediaMemberFollows;
        }

        public static class MediaMemberFollowsBean implements Serializable {
            /**
             * Starts false on every entry; a tick set through setCheck lives only on this object.
             */
            private boolean check;
            private String followMid;
            private String icons;
            private String nickName;
            /**
             * mutual is an int code whose values are not read here; setMutual changes it on this
             * one entry only.
             */
            private int mutual;
            private String sign;
            /**
             * fsCount is text, so any numeric use needs parsing first.
             */
            private String fsCount;
            private String latelyMedia;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getFollowMid() {
                return followMid;
            }

            public String getIcons() {
                return icons;
            }

            public String getNickName() {
                return nickName;
            }

            public int getMutual() {
                return mutual;
            }

            public void setMutual(int mutual) {
                this.mutual = mutual;
            }

            public String getSign() {
                return sign;
            }

            public String getFsCount() {
                return fsCount;
            }

            public String getLatelyMedia() {
                return latelyMedia;
            }
        }
    }
}
