/*
 * Models a paged list of warning info entries in which data holds a total page count and a list of
 * entries. Each entry mixes underscore keys such as clue_id, add_time and nick_name with camelCase
 * keys such as imgUrl. It also reads the JSON key status into statusX. There are no setters, so
 * entries keep their loaded values.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GetWarningInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalPages;
        /**
         * Null rather than empty when the key is absent.
         */
        private List<WarningInfosBean> warningInfos;

        public int getTotalPages() {
            return totalPages;
        }

        public List<WarningInfosBean> getWarningInfos() {
            return warningInfos;
        }

        public static class WarningInfosBean implements Serializable {
            private String clue_id;
            private String wid;
            /**
             * Maps the JSON key status onto statusX; the annotation string must match the payload
             * key.
             */
            @SerializedName("status")
            private int statusX;
            private String name;
            private int type;
            /**
             * Kept as an unparsed String; the underscore name matches the payload key.
             */
            private String add_time;
            private String icons;
            /**
             * Named nick_name here, against nickName in other beans. Each field name must match
             * its own payload key, so the getters differ too.
             */
            private String nick_name;
            private String content;
            private String imgUrl;
            private String age;
            /**
             * An int here, unlike the String gender of GetSearchWarningBean; 0 when absent.
             */
            private int gender;
            /**
             * An int that is 0 when absent, the same as an explicit 0.
             */
            private int thanks_gold;
            private String lost_address;
            private String information;

            public String getClue_id() {
                return clue_id;
            }

            public String getWid() {
                return wid;
            }

            public int getStatusX() {
                return statusX;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getIcons() {
                return icons;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getContent() {
                return content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getAge() {
                return age;
            }

            public int getGender() {
                return gender;
            }

            public int getThanks_gold() {
                return thanks_gold;
            }

            public String getLost_address() {
                return lost_address;
            }

            public String getInformation() {
                return information;
            }
        }
    }
}
