/*
 * Holds a page of MediaMemberFollowsBean entries plus totalPages under DataBean. Each entry
 * carries two sets of identity fields: plain mid and nickName, and also tjMid, tjIcons and
 * tjNickName. Callers must pick the right getter for each. mutual is the only field with a setter.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaMemberFollowTjByMidBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<MediaMemberFollowsBean> mediaMemberFollows;
        /**
         * Declared after the list but independent of it; it reads 0 when not stored.
         */
        private int totalPages;

        public List<MediaMemberFollowsBean> getMediaMemberFollows() {
            return mediaMemberFollows;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public static class MediaMemberFollowsBean implements Serializable {
            private String mid;
            /**
             * Held apart from mid; nothing here requires the two to match or to differ.
             */
            private String tjMid;
            private int mutual;
            private String tjIcons;
            private String tjNickName;
            private String sign;
            private String nickName;
            /**
             * Stored as a String, so counting or sorting numerically needs a parse that handles
             * null.
             */
            private String count;

            public String getMid() {
                return mid;
            }

            public String getTjMid() {
                return tjMid;
            }

            public int getMutual() {
                return mutual;
            }

            /**
             * Updates mutual on the entry in place; other holders of the same list see the change.
             */
            public void setMutual(int mutual) {
                this.mutual = mutual;
            }

            public String getTjIcons() {
                return tjIcons;
            }

            public String getTjNickName() {
                return tjNickName;
            }

            public String getSign() {
                return sign;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
