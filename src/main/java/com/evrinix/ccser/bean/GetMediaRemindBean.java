/*
 * Models a paged remind response. The data object holds a total page count and a list of remind
 * entries, and each entry nests a media object (with its own at-member list) and a comment object.
 * To reach a value, go from getData() to getMediaRemindInfos() to an entry's getMedia() or
 * getComment(). Any level along that path can be null when its key is absent from the payload.
 * Only the media's praise status, praise and follow flag have setters, so only those values can be
 * changed in place after loading.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaRemindBean extends BaseBean {
    /**
     * Null if the payload had no data key, so check it before calling getTotalPages or
     * getMediaRemindInfos.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Defaults to 0 when the key is absent, which reads the same as a real zero.
         */
        private int totalPages;
        /**
         * Null rather than an empty list when absent. Java serialization of DataBean also needs
         * the runtime list class and every element to be serializable.
         */
        private List<MediaRemindInfosBean> mediaRemindInfos;

        public int getTotalPages() {
            return totalPages;
        }

        public List<MediaRemindInfosBean> getMediaRemindInfos() {
            return mediaRemindInfos;
        }

        /**
         * A single remind entry, with read-only getters except within its nested MediaBean.
         */
        public static class MediaRemindInfosBean implements Serializable {
            private MediaBean media;
            private String id;
            private String icons;
            private String nickName;
            private String addTime;
            /**
             * A plain int with no named constants in this class; 0 when absent.
             */
            private int type;
            /**
             * An object here, while MediaBean.comment is a String. The two keys sit at different
             * nesting levels and are read through different types.
             */
            private CommentBean comment;

            public MediaBean getMedia() {
                return media;
            }

            public String getId() {
                return id;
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

            public int getType() {
                return type;
            }

            public CommentBean getComment() {
                return comment;
            }

            public static class CommentBean implements Serializable {
                private String content;

                public String getContent() {
                    return content;
                }
            }

            /**
             * The media an entry points at; praiseStatus, praise and isFollow are its only
             * writable fields.
             */
            public static class MediaBean implements Serializable {
                private String mid;
                private int praiseStatus;
                private String id;
                private String imgURL;
                /**
                 * The element type is nested inside MediaBean, so it is distinct from similarly
                 * shaped at-member classes in other beans even though the fields match.
                 */
                private List<AtMembersBeanX> atMembers;
                private String content;
                private int isTopic;
                private int praise;
                private int isFollow;
                private String topicName;
                /**
                 * Kept as a String, while praise is an int, so numeric use of this count needs
                 * parsing.
                 */
                private String forwardCount;
                private String comment;

                public String getMid() {
                    return mid;
                }

                public int getPraiseStatus() {
                    return praiseStatus;
                }

                /**
                 * One of the only three setters in MediaBean, with setPraise and setIsFollow. Each
                 * replaces one int and leaves every other field as loaded.
                 */
                public void setPraiseStatus(int praiseStatus) {
                    this.praiseStatus = praiseStatus;
                }

                public String getId() {
                    return id;
                }

                public String getImgURL() {
                    return imgURL;
                }

                public List<AtMembersBeanX> getAtMembers() {
                    return atMembers;
                }

                public String getContent() {
                    return content;
                }

                public int getIsTopic() {
                    return isTopic;
                }

                public int getPraise() {
                    return praise;
                }

                public void setPraise(int praise) {
                    this.praise = praise;
                }

                public int getIsFollow() {
                    return isFollow;
                }

                public void setIsFollow(int isFollow) {
                    this.isFollow = isFollow;
                }

                public String getTopicName() {
                    return topicName;
                }

                public String getForwardCount() {
                    return forwardCount;
                }

                public String getComment() {
                    return comment;
                }

                public static class AtMembersBeanX implements Serializable {
                    private String nickName;

                    public String getNickName() {
                        return nickName;
                    }
                }
            }
        }
    }
}
