/*
 * Holds a list of DataBean items directly as data, with no paging wrapper; each item pairs its
 * follow fields with a check flag that can be changed.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaMemberFollowByGidBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The only mutable field; it starts false and changes only through setCheck.
         */
        private boolean check;
        private String followMid;
        private int mutual;
        private String icons;
        private String nickName;

        public DataBean() {
        }

        /**
         * Builds an item from mutual and nickName alone, for example new DataBean(1, name), which
         * leaves followMid and icons null and check false.
         */
        public DataBean(int mutual, String nickName) {
            this.mutual = mutual;
            this.nickName = nickName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getFollowMid() {
            return followMid;
        }

        public int getMutual() {
            return mutual;
        }

        public String getIcons() {
            return icons;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
