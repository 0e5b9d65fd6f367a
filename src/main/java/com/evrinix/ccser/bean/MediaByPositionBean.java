/*
 * Models a paged media list: data holds one page of media items plus totalPages, and each item
 * carries its author id, image link, text, author name, icons, heat, place name, type and topic
 * details. A caller reads getData().getMedia() for the items and compares its page index with
 * getTotalPages() to decide whether more pages exist. No class in this file has a setter, so
 * everything is read-only through these types.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MediaByPositionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<MediaBean> media;
        /**
         * An unset value reads as 0, so a loop that asks for pages while page < totalPages would
         * fetch none.
         */
        private int totalPages;

        public List<MediaBean> getMedia() {
            return media;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public static class MediaBean implements Serializable {
            private String mid;
            /**
             * forwardStatus and forwardId are ints read as given; no code here ties the two
             * together.
             */
            private int forwardStatus;
            private String imgURL;
            private int forwardId;
            private String id;
            private String content;
            private String nickName;
            private String icons;
            /**
             * heat is text rather than a number, so sorting by it needs parsing first.
             */
            private String heat;
            private String positionName;
            private int type;
            private int isTopic;
            private String topicName;
            /**
             * getTopicLabels returns this list itself, not a copy; it is null when unset, so check
             * it before iterating.
             */
            private List<String> topicLabels;
            private String time;

            public String getMid() {
                return mid;
            }

            public int getForwardStatus() {
                return forwardStatus;
            }

            public String getImgURL() {
                return imgURL;
            }

            public int getForwardId() {
                return forwardId;
            }

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getNickName() {
                return nickName;
            }

            public String getIcons() {
                return icons;
            }

            public String getHeat() {
                return heat;
            }

            public String getPositionName() {
                return positionName;
            }

            public int getType() {
                return type;
            }

            public int getIsTopic() {
                return isTopic;
            }

            public String getTopicName() {
                return topicName;
            }

            public List<String> getTopicLabels() {
                return topicLabels;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
