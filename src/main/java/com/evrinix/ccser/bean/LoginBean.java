/*
 * Models a login reply: the outer bean adds a data field to BaseBean, data holds a member record
 * and a token, and the member record carries identity, location, labels, a phone number, status
 * codes and profile text. Callers read getData(), then getMember() or getToken(); each level reads
 * null if it was never filled, so every step needs a null check before going deeper.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class LoginBean extends BaseBean {
    /**
     * This class has no setter for data, so code using it can read the reply but not replace it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private MemberBean member;
        /**
         * The token has no setter, so it can be read here but not swapped out through this class.
         */
        private String token;

        public MemberBean getMember() {
            return member;
        }

        public String getToken() {
            return token;
        }

        public static class MemberBean implements Serializable {
            private String realName;
            private String idCard;
            private String mid;
            /**
             * Coordinates are held as text, so a caller needing numbers must parse them;
             * Double.parseDouble throws on null or on non-numeric text.
             */
            private String latitude;
            private String longitude;
            /**
             * getLabels returns this list itself, not a copy, so changes a caller makes to it show
             * up in the bean.
             */
            private List<String> labels;
            /**
             * An unset phone reads as 0, not null, because a long field defaults to 0;
             * MemberInviteBean keeps its phone as a String instead.
             */
            private long phone;
            /**
             * isFamily and memberStatus are int codes whose values are not interpreted anywhere in
             * this class; unset, each reads 0.
             */
            private int isFamily;
            private int memberStatus;
            private String nickName;
            private String sign;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getMid() {
                return mid;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public List<String> getLabels() {
                return labels;
            }

            public void setLabels(List<String> labels) {
                this.labels = labels;
            }

            public long getPhone() {
                return phone;
            }

            public void setPhone(long phone) {
                this.phone = phone;
            }

            public int getIsFamily() {
                return isFamily;
            }

            public void setIsFamily(int isFamily) {
                this.isFamily = isFamily;
            }

            public int getMemberStatus() {
                return memberStatus;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
