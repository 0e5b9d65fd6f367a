/*
 * Models a reply whose data lists contacts, each with a name, pinYin text, member, follow and
 * invite codes, a nick name, mid and phone. pinYin, isFollow and isInvite have setters, so a
 * screen can change them on an entry in place while the rest stay as received.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MemberInviteBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String pinYin;
        /**
         * isMember, isFollow and isInvite are int codes read as given; unset, each reads 0.
         */
        private int isMember;
        private String nickName;
        private int isFollow;
        private int isInvite;
        private String mid;
        /**
         * phone is text here, while LoginBean keeps its phone as a long.
         */
        private String phone;

        public String getName() {
            return name;
        }

        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }

        public int getIsMember() {
            return isMember;
        }

        public String getNickName() {
            return nickName;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getIsInvite() {
            return isInvite;
        }

        public void setIsInvite(int isInvite) {
            this.isInvite = isInvite;
        }

        public String getMid() {
            return mid;
        }

        public String getPhone() {
            return phone;
        }
    }
}
