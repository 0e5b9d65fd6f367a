/*
 * Models a single media post: DataBean carries post text, author fields, counters, location
 * coordinates, topic data, an at-member list, a resource list and an optional ForwardBean for a
 * forwarded post. isFollow and isCollect have setters and can be changed on the held object; every
 * other field is read-only. Topics appear twice, as plain topicLabels strings and as
 * mediaTopicLabels entries with a lid and a name, and nothing here keeps the two in step.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GetMediaByIdBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int here while id is a String; stays 0 when absent.
         */
        private int forwardId;
        /**
         * Null when no forwarded object was supplied, so getForward() needs a null check before
         * its getters are called.
         */
        private ForwardBean forward;
        private String id;
        private int forwardStatus;
        /**
         * The post's own resources, typed as MediaResourcesVosBeanX, which carries more fields
         * than the forward's MediaResourcesVosBean.
         */
        private List<MediaResourcesVosBeanX> mediaResourcesVos;
        /**
         * AtMembersBeanX entries carry both nickName and mid, unlike the nickName-only at-member
         * types in the other media beans.
         */
        private List<AtMembersBeanX> atMembers;
        private String content;
        private int commentStatus;
        private int praiseStatus;
        private String mid;
        private String icons;
        private String nickName;
        private String publishTime;
        private String phoneModel;
        /**
         * Writable through setIsFollow; the change stays on this instance.
         */
        private int isFollow;
        /**
         * Writable through setIsCollect, independently of isFollow; setting one leaves the other
         * unchanged.
         */
        private int isCollect;
        private int isTopic;
        private String comment;
        private String forwardCount;
        /**
         * A String here, unlike the int praise with a setter in GetMediaByCollectBean and
         * GetMediaByMidBean, so code shared between them must convert.
         */
        private String praise;
        /**
         * latitude and longitude are doubles that read 0.0 when absent, a value that cannot be
         * told apart from a real coordinate of zero.
         */
        private double latitude;
        private double longitude;
        /**
         * Text kept separately from the coordinates; nothing here derives one from the other.
         */
        private String positionName;
        private String topicName;
        /**
         * Plain strings, kept apart from mediaTopicLabels; the class does not relate the two
         * lists.
         */
        private List<String> topicLabels;
        private String imgURL;
        private List<MediaTopicLabelsBean> mediaTopicLabels;

        public int getForwardId() {
            return forwardId;
        }

        public ForwardBean getForward() {
            return forward;
        }

        public String getId() {
            return id;
        }

        public int getForwardStatus() {
            return forwardStatus;
        }

        public List<MediaResourcesVosBeanX> getMediaResourcesVos() {
            return mediaResourcesVos;
        }

        public List<AtMembersBeanX> getAtMembers() {
            return atMembers;
        }

        public String getContent() {
            return content;
        }

        public int getCommentStatus() {
            return commentStatus;
        }

        public int getPraiseStatus() {
            return praiseStatus;
        }

        public String getMid() {
            return mid;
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

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsTopic() {
            return isTopic;
        }

        public String getComment() {
            return comment;
        }

        public String getForwardCount() {
            return forwardCount;
        }

        public String getPraise() {
            return praise;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getTopicName() {
            return topicName;
        }

        public List<String> getTopicLabels() {
            return topicLabels;
        }

        public String getImgURL() {
            return imgURL;
        }

        public List<MediaTopicLabelsBean> getMediaTopicLabels() {
            return mediaTopicLabels;
        }

        /**
         * Differs from the at-member types of the other media beans by also holding a mid.
         */
        public static class AtMembersBeanX implements Serializable {
            private String nickName;
            private String mid;

            public String getNickName() {
                return nickName;
            }

            public String getMid() {
                return mid;
            }
        }

        /**
         * Forwarded post data; unlike the forward types in the other media beans it has an id and
         * topicLabels but no atMembers.
         */
        public static class ForwardBean implements Serializable {
            private String id;
            private int isTopic;
            private String topicName;
            private String content;
            private List<String> topicLabels;
            private List<MediaResourcesVosBean> mediaResourcesVos;
            private String imgURL;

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

            public List<String> getTopicLabels() {
                return topicLabels;
            }

            public List<MediaResourcesVosBean> getMediaResourcesVos() {
                return mediaResourcesVos;
            }

            public String getImgURL() {
                return imgURL;
            }

            /**
             * Holds only type, url and time, so the id, addTime, wmid and status of the outer
             * resource type are not available for forwarded items.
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

        public static class MediaResourcesVosBeanX implements Serializable {
            private int type;
            private String url;
            private String time;
            private String id;
            private String addTime;
            private String wmid;
            /**
             * Gson maps the key status to statusX, read here as a String rather than the int used
             * by the status fields in the other beans.
             */
            @SerializedName("status")
            private String statusX;

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getTime() {
                return time;
            }

            public String getId() {
                return id;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getWmid() {
                return wmid;
            }

            public String getStatusX() {
                return statusX;
            }
        }

        /**
         * Each label pairs a lid with a name; both strings, null when absent.
         */
        public static class MediaTopicLabelsBean implements Serializable {
            private String lid;
            private String name;

            public String getLid() {
                return lid;
            }

            public String getName() {
                return name;
            }
        }
    }
}
