/*
 * Models one page of media posts: DataBean holds totalPages and a media list of MediaBean items,
 * each with post text, counters, a heat string, an at-member list, its own resources and an
 * optional ForwardBean for a forwarded post. praiseStatus and praise have setters; the other
 * fields are read-only. The shape follows GetMediaByCollectBean, except that the item has no
 * isFollow field and adds heat and atMembers.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaByMidBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stays 0 when not supplied; getTotalPages returns it unchanged.
         */
        private int totalPages;
        /**
         * getMedia returns this same list; null when absent.
         */
        private List<MediaBean> media;

        public int getTotalPages() {
            return totalPages;
        }

        public List<MediaBean> getMedia() {
            return media;
        }

        public static class MediaBean implements Serializable {
            private String id;
            private String mid;
            /**
             * Writable along with praise; the two are separate fields and setting one leaves the
             * other unchanged.
             */
            private int praiseStatus;
            private int forwardStatus;
            /**
             * Null when no forwarded object was supplied; forwardStatus and forwardId are separate
             * fields the class does not check against it.
             */
            private ForwardBean forward;
            private int forwardId;
            private String content;
            private int isTopic;
            private int commentStatus;
            /**
             * int count with a setter. Example: setPraise(getPraise() - 1) on 3 leaves 2 in this
             * instance.
             */
            private int praise;
            private List<MediaResourcesVosBeanX> mediaResourcesVos;
            /**
             * AtMembersBeanX here holds only a nickName, unlike the GetMediaByIdBean type of the
             * same name, which also carries mid.
             */
            private List<AtMembersBeanX> atMembers;
            private String icons;
            private String nickName;
            private String publishTime;
            private String phoneModel;
            /**
             * Held as text; nothing here parses it.
             */
            private String heat;
            private String topicName;
            private String imgURL;
            /**
             * forwardCount and comment are Strings, while praise is an int.
             */
            private String forwardCount;
            private String comment;

            public String getId() {
                return id;
            }

            public String getMid() {
                return mid;
            }

            public int getPraiseStatus() {
                return praiseStatus;
            }

            public void setPraiseStatus(int praiseStatus) {
                this.praiseStatus = praiseStatus;
            }

            public int getForwardStatus() {
                return forwardStatus;
            }

            public ForwardBean getForward() {
                return forward;
            }

            public int getForwardId() {
                return forwardId;
            }

            public String getContent() {
                return content;
            }

            public int getIsTopic() {
                return isTopic;
            }

            public int getCommentStatus() {
                return commentStatus;
            }

            public int getPraise() {
                return praise;
            }

            public void setPraise(int praise) {
                this.praise = praise;
            }

            public List<MediaResourcesVosBeanX> getMediaResourcesVos() {
                return mediaResourcesVos;
            }

            public List<AtMembersBeanX> getAtMembers() {
                return atMembers;
            }

            public String getIcons() {
                return icons;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getPhoneModel() {
                return phoneModel;
            }

            public String getHeat() {
                return heat;
            }

            public String getTopicName() {
                return topicName;
            }

            public String getImgURL() {
                return imgURL;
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

            /**
             * Forwarded post data with its own resource and at-member lists; it has no id field
             * and no setters.
             */
            public static class ForwardBean implements Serializable {
                private List<MediaResourcesVosBean> mediaResourcesVos;
                private List<AtMembersBean> atMembers;
                private int isTopic;
                private String topicName;
                private String content;
                private String imgURL;

                public List<MediaResourcesVosBean> getMediaResourcesVos() {
                    return mediaResourcesVos;
                }

                public List<AtMembersBean> getAtMembers() {
                    return atMembers;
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

                public static class AtMembersBean implements Serializable {
                    private String nickName;

                    public String getNickName() {
                        return nickName;
                    }
                }

                /**
                 * Same fields as MediaResourcesVosBeanX below, but a separate type, so a list of
                 * one cannot be assigned to a list of the other.
                 */
                public static class MediaResourcesVosBean implements Serializable {
                    private int type;
                    private String url;
                    private String time;

                    public int getType() {
                        return type;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public String getTime() {
                        return time;
                    }
                }
            }

            /**
             * The post's own resources; type is an int code and time a string, neither interpreted
             * here.
             */
            public static class MediaResourcesVosBeanX implements Serializable {
                private int type;
                private String url;
                private String time;

                public int getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
