/*
 * Models a reply whose data is a list of followed members, each with fmid, a nick name, pinYin
 * text, a have flag and icons.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MediaMemberFollowAllByMidBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String fmid;
        private String nickName;
        private String pinYin;
        private boolean have;
        private String icons;

        /**
         * With no arguments every field starts as null or false.
         */
        public DataBean() {
        }

        /**
         * Builds an entry with only fmid and nickName; pinYin and have can be filled later through
         * their setters, while icons stays null because it has no setter.
         */
        public DataBean(String fmid, String nickName) {
            this.fmid = fmid;
            this.nickName = nickName;
        }

        public String getFmid() {
            return fmid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }

        public boolean isHave() {
            return have;
        }

        public void setHave(boolean have) {
            this.have = have;
        }

        public String getIcons() {
            return icons;
        }
    }
}
