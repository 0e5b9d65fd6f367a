/*
 * Holds a paged list of drafts; each MediaDraftVoBean can hold an embedded MediaBean plus both a
 * commentContent and a forwardContent string. The draft and its media each carry their own int
 * type field, so the two levels are read separately. Reading runs getData, then getMediaDraftVo,
 * then the per-draft getters. No class here has a setter.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaDraftByMidBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalPages;
        private List<MediaDraftVoBean> mediaDraftVo;

        public int getTotalPages() {
            return totalPages;
        }

        public List<MediaDraftVoBean> getMediaDraftVo() {
            return mediaDraftVo;
        }

        public static class MediaDraftVoBean implements Serializable {
            /**
             * Draft-level type, distinct from MediaBean's own type field below; both read 0 when
             * not stored.
             */
            private int type;
            private String id;
            private MediaBean media;
            /**
             * commentContent and forwardContent sit side by side on every draft, and the class
             * does not tie either one to a particular type value, so both may be null or both set
             * at once.
             */
            private String commentContent;
            private String wmfid;
            private String forwardContent;
            private String addTime;

            public int getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public MediaBean getMedia() {
                return media;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getWmfid() {
                return wmfid;
            }

            public String getForwardContent() {
                return forwardContent;
            }

            public String getAddTime() {
                return addTime;
            }

            /**
             * Unlike the MediaBean in GetMediaCommentInfoBean, this one adds nickName and type but
             * has no atMembers list.
             */
            public static class MediaBean implements Serializable {
                private String id;
                private int isTopic;
                private String topicName;
                private String content;
                private String imgURL;
                private String nickName;
                private int type;

                public String getId() {
                    return id;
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

                public String getImgURL() {
                    return imgURL;
                }

                public String getNickName() {
                    return nickName;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
