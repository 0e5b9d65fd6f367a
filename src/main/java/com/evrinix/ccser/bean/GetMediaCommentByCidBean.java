/*
 * Holds a response shaped as a paged list of comments: the outer bean carries one DataBean, which
 * pairs a total page count with a list of MediaCommentsBean entries. Each entry is read-only
 * except for praiseStatus and praiseCount. Their setters let a caller update an entry in place
 * after it was loaded.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaCommentByCidBean extends BaseBean {
    /**
     * Null until filled, and every other value is reached through it, so callers check it before
     * calling getters further down.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A primitive int, so it reads 0 when no value was stored; it is a page count and says
         * nothing about the size of mediaComments.
         */
        private int totalPages;
        private List<MediaCommentsBean> mediaComments;

        public int getTotalPages() {
            return totalPages;
        }

        public List<MediaCommentsBean> getMediaComments() {
            return mediaComments;
        }

        public static class MediaCommentsBean implements Serializable {
            private String mid;
            private int praiseStatus;
            private String id;
            private int praiseCount;
            private String icons;
            private String nickName;
            private String add_time;
            private String content;

            public String getMid() {
                return mid;
            }

            public int getPraiseStatus() {
                return praiseStatus;
            }

            /**
             * One of the two setters on an entry; getMediaComments returns the stored list itself,
             * so a change here is seen by anything else holding that list.
             */
            public void setPraiseStatus(int praiseStatus) {
                this.praiseStatus = praiseStatus;
            }

            public String getId() {
                return id;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public String getIcons() {
                return icons;
            }

            public String getNickName() {
                return nickName;
            }

            /**
             * The getter keeps the underscore spelling, while the sibling comment beans use
             * getAddTime, so code handling both shapes must call different getters.
             */
            public String getAdd_time() {
                return add_time;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
