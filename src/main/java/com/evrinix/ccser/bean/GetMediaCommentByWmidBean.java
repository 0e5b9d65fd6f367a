/*
 * Holds a paged list of comments in which each entry can carry its own nested list of CommentsBean
 * items next to a separate commentsCount integer. Data is read from DataBean to MediaCommentsBean
 * to CommentsBean. All three types are Serializable, so a whole page can be written out as one
 * object graph, provided its runtime lists are serializable as well.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaCommentByWmidBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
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
            private String wmid;
            private int praiseCount;
            private String icons;
            private String nickName;
            private String addTime;
            private String content;
            /**
             * Nested replies for this entry; commentsCount is stored separately and nothing here
             * ties it to this list's size, so the two can differ.
             */
            private List<CommentsBean> comments;
            private int commentsCount;

            public String getMid() {
                return mid;
            }

            public int getPraiseStatus() {
                return praiseStatus;
            }

            /**
             * praiseStatus and praiseCount are the only mutable fields of an entry, so a caller
             * can show a change on the entry it already holds without reloading the page.
             */
            public void setPraiseStatus(int praiseStatus) {
                this.praiseStatus = praiseStatus;
            }

            public String getId() {
                return id;
            }

            public String getWmid() {
                return wmid;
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

            public String getAddTime() {
                return addTime;
            }

            public String getContent() {
                return content;
            }

            /**
             * Returns the stored list itself, not a copy, or null when none was set.
             */
            public List<CommentsBean> getComments() {
                return comments;
            }

            public int getCommentsCount() {
                return commentsCount;
            }

            /**
             * Carries only nickName, content and mid, with no time or praise fields, unlike the
             * entries that hold it.
             */
            public static class CommentsBean implements Serializable {
                private String nickName;
                private String content;
                private String mid;

                public String getNickName() {
                    return nickName;
                }

                /**
                 * The only setter in CommentsBean; nickName can be rewritten while content and mid
                 * stay as loaded.
                 */
                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getContent() {
                    return content;
                }

                public String getMid() {
                    return mid;
                }
            }
        }
    }
}
