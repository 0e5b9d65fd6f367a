/*
 * Response whose data nests a member object holding a phone; reading the phone goes getData, then
 * getMember, then getPhone, and either of the first two may be null.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class AddMemberBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private MemberBean member;

        public MemberBean getMember() {
            return member;
        }

        public static class MemberBean implements Serializable {
            private String phone;

            public String getPhone() {
                return phone;
            }
        }
    }
}
