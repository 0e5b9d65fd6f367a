/*
 * Holds a page of MediaPraiseInfosBean entries under DataBean, each able to embed both a MediaBean
 * and a CommentBean. Each of those two nested types declares its own AtMembersBean. They are
 * distinct types even though both expose only nickName, and a list of one cannot be assigned to
 * the other's type. Reading runs getData, getMediaPraiseInfos, then getMedia or getComment for
 * each entry. No class here has a setter.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaPraiseInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalPages;
        private List<MediaPraiseInfosBean> mediaPraiseInfos;

        public int getTotalPages() {
            return totalPages;
        }

        public List<MediaPraiseInfosBean> getMediaPraiseInfos() {
            return mediaPraiseInfos;
        }

        public static class MediaPraiseInfosBean implements Serializable {
            private String mid;
            /**
             * An int, unlike the String mid and media id, so it reads 0 when not stored rather
             * than null.
             */
            private int commentPraiseId;
            /**
             * media and comment are separate parts and either may be null, so check each before
             * reading its fields.
             */
            private MediaBean media;
            private String icons;
            private String nickName;
            private String addTime;
            private CommentBean comment;

            public String getMid() {
                return mid;
            }

            public int getCommentPraiseId() {
                return commentPraiseId;
            }

            public MediaBean getMedia() {
                return media;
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

            public CommentBean getComment() {
                return comment;
            }

            /**
             * Holds only the commented text and its mentions; it has no id or author fields of its
             * own.
             */
            public static class CommentBean implements Serializable {
                private List<AtMembersBean> atMembers;
                private String content;

                public List<AtMembersBean> getAtMembers() {
                    return atMembers;
                }

                public String getContent() {
                    return content;
                }

                /**
                 * Distinct from MediaBean.AtMembersBean despite the same name and field; code
                 * moving names between them must copy nickName across.
                 */
                public static class AtMembersBean implements Serializable {
                    private String nickName;

                    public String getNickName() {
                        return nickName;
                    }
                }
            }

            public static class MediaBean implements Serializable {
                private String id;
                private String imgURL;
                /**
                 * Kept as an int, so nothing here restricts it to 0 and 1.
                 */
                private int isTopic;
                private String topicName;
                private String content;
                private List<AtMembersBean> atMembers;

                public String getId() {
                    return id;
                }

                public String getImgURL() {
                    return imgURL;
                }

                public int getIsTopic() {
                    return isTopic;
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

                /**
                 * A separate type from CommentBean.AtMembersBean; refer to it through its
                 * enclosing class when both are used in one place.
                 */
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
