/*
 * Models a paged member list. Data has a total page count and a list of members, each with mid,
 * icons and nickname strings plus a boolean check flag.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMemberByPhoneBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalPages;
        /**
         * Null, not an empty list, when the key is missing.
         */
        private List<MembersBean> members;

        public int getTotalPages() {
            return totalPages;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public static class MembersBean implements Serializable {
            /**
             * The only writable field. It defaults to false when absent from the payload and can
             * be toggled later through setCheck without touching the other fields.
             */
            private boolean check;
            private String mid;
            private String icons;
            private String nickName;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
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
        }
    }
}
