/*
 * Models a paged member search response. Data holds a total page count and a list of members with
 * string mid, icons, nickname, sign and count fields and an int followStatus. followStatus is the
 * only field with a setter, so it can be changed on a loaded member while the rest stays as
 * received.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetSearchMemberBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalPages;
        /**
         * Null rather than empty when the key is absent.
         */
        private List<MembersBean> members;

        public int getTotalPages() {
            return totalPages;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public static class MembersBean implements Serializable {
            private String mid;
            /**
             * 0 when absent from the payload, the same as an explicit 0.
             */
            private int followStatus;
            private String icons;
            private String nickName;
            private String sign;
            /**
             * Kept as a String, so numeric use needs parsing. It is null when absent.
             */
            private String count;

            public String getMid() {
                return mid;
            }

            public int getFollowStatus() {
                return followStatus;
            }

            /**
             * Replaces only followStatus on this in-memory object.
             */
            public void setFollowStatus(int followStatus) {
                this.followStatus = followStatus;
            }

            public String getIcons() {
                return icons;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSign() {
                return sign;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
