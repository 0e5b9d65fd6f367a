/*
 * Holds a single record rather than a page: DataBean has no totalPages, just rUrl, content and a
 * list of AtMembersBean entries, each of which exposes only a nickName.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaForwardByForwardIdBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String rUrl;
        /**
         * Null when no list was stored; the getter returns the stored list itself.
         */
        private List<AtMembersBean> atMembers;
        private String content;

        public String getRUrl() {
            return rUrl;
        }

        public List<AtMembersBean> getAtMembers() {
            return atMembers;
        }

        public String getContent() {
            return content;
        }

        public static class AtMembersBean implements Serializable {
            private String nickName;

            public String getNickName() {
                return nickName;
            }
        }
    }
}
