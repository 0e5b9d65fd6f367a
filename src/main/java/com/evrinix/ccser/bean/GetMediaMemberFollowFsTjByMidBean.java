/*
 * Holds a list of MemberBean entries under DataBean, with no page count. Each entry carries mid,
 * mutual, icons, nickName, sign and a list of label strings, and mutual is the only field with a
 * setter.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaMemberFollowFsTjByMidBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<MemberBean> member;

        public List<MemberBean> getMember() {
            return member;
        }

        public static class MemberBean implements Serializable {
            private String mid;
            private int mutual;
            private String icons;
            private String nickName;
            private String sign;
            /**
             * Plain strings with no wrapper bean; null when absent, otherwise returned as the
             * stored list.
             */
            private List<String> labels;

            public String getMid() {
                return mid;
            }

            public int getMutual() {
                return mutual;
            }

            /**
             * Lets a caller update mutual on an entry it holds without reloading; every other
             * field stays as loaded.
             */
            public void setMutual(int mutual) {
                this.mutual = mutual;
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

            public List<String> getLabels() {
                return labels;
            }
        }
    }
}
