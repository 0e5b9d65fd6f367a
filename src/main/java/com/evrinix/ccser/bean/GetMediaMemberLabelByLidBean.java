/*
 * Holds a list of DataBean items directly as data, each with mid, inviteStatus, icons, nickName
 * and a list of label strings.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaMemberLabelByLidBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String mid;
        /**
         * The only mutable field; setInviteStatus overwrites it in place on the held item, and it
         * reads 0 until a value is stored.
         */
        private int inviteStatus;
        private String icons;
        private String nickName;
        /**
         * Null when no list was stored; otherwise the stored list itself is returned.
         */
        private List<String> labels;

        public String getMid() {
            return mid;
        }

        public int getInviteStatus() {
            return inviteStatus;
        }

        public void setInviteStatus(int inviteStatus) {
            this.inviteStatus = inviteStatus;
        }

        public String getIcons() {
            return icons;
        }

        public String getNickName() {
            return nickName;
        }

        public List<String> getLabels() {
            return labels;
        }
    }
}
