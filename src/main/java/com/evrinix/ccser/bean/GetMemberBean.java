/*
 * Models a member profile response in which data wraps a single member object of mostly read-only
 * strings and ints. Gson's SerializedName maps the JSON key status onto statusX. isFamily is the
 * only field with a setter, so it alone can be changed on a loaded instance.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GetMemberBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when data holds no member key, so check it before calling any getter on the
         * profile.
         */
        private MemberBean member;

        public MemberBean getMember() {
            return member;
        }

        public static class MemberBean implements Serializable {
            private String phone;
            private int gender;
            /**
             * Birthday and regTime arrive as strings with no parsing here; their format depends
             * entirely on the payload.
             */
            private String birthday;
            private String nickName;
            private String position;
            private String sign;
            private String regTime;
            /**
             * Null rather than empty when absent; each element is a plain string.
             */
            private List<String> labels;
            /**
             * Gson reads the JSON key status into statusX. Changing this annotation value breaks
             * the mapping, while the Java field name itself can change without effect on parsing.
             */
            @SerializedName("status")
            private int statusX;
            private int isFamily;
            /**
             * A String here, so compare mids with equals, not ==.
             */
            private String mid;
            private String realName;
            private String icons;

            public String getPhone() {
                return phone;
            }

            public int getGender() {
                return gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPosition() {
                return position;
            }

            public String getSign() {
                return sign;
            }

            public String getRegTime() {
                return regTime;
            }

            public List<String> getLabels() {
                return labels;
            }

            public int getStatusX() {
                return statusX;
            }

            public int getIsFamily() {
                return isFamily;
            }

            /**
             * The only setter on MemberBean. The new value lives only on this in-memory object.
             */
            public void setIsFamily(int isFamily) {
                this.isFamily = isFamily;
            }

            public String getMid() {
                return mid;
            }

            public String getRealName() {
                return realName;
            }

            public String getIcons() {
                return icons;
            }
        }
    }
}
