/*
 * Holds a paged list of comment entries in which each entry embeds the MediaBean it refers to, so
 * one entry carries both the comment and a summary of the item it concerns. Reading runs from
 * DataBean to MediaCommentsBean to MediaBean to AtMembersBean. No class in the file has a setter,
 * so the graph is read-only through its public methods once built.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaCommentInfoBean extends BaseBean {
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
            /**
             * Null when the entry carries no embedded media, so callers must check it before
             * reading the media's fields.
             */
            private MediaBean media;
            /**
             * Kept as a String, like mid; nothing here checks it against the embedded media's id.
             */
            private String cid;
            private String icons;
            private String nickName;
            private String addTime;
            private String content;

            public String getMid() {
                return mid;
            }

            public MediaBean getMedia() {
                return media;
            }

            public String getCid() {
                return cid;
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
             * Holds both imgURL and content alongside topic fields, so a single media summary can
             * show an image, text and a topic at once.
             */
            public static class MediaBean implements Serializable {
                /**
                 * Kept as an int, not a boolean, so nothing here limits it to 0 and 1; it reads 0
                 * when not stored.
                 */
                private int isTopic;
                private String id;
                private String imgURL;
                private String topicName;
                private String content;
                /**
                 * Each AtMembersBean holds only a nickName; the list is returned as stored and is
                 * null if absent.
                 */
                private List<AtMembersBean> atMembers;

                public int getIsTopic() {
                    return isTopic;
                }

                public String getId() {
                    return id;
                }

                public String getImgURL() {
                    return imgURL;
                }

                public String getTopicName() {
                    return topicName;
                }

                public String getContent() {
                    return content;
                }

                public List<AtMembersBean> getAtMembers() {
                    return atMembers;
                }

                public static class AtMembersBean implements Serializable {
                    private String nickName;

                    public String getNickName() {
                        return nickName;
                    }
                }
            }
        }
    }
}
