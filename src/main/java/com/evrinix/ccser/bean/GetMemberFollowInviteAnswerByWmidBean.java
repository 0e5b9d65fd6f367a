/*
 * Models a paged list of follow-invite answers. Data holds a total page count and a list of
 * entries, each with a followMid, icons, a nickname and an int status read from the JSON key
 * status into statusX. statusX is the only field with a setter, so a loaded entry's status can be
 * changed in place while the other fields stay as received.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GetMemberFollowInviteAnswerByWmidBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalPages;
        /**
         * Null rather than empty when the key is absent.
         */
        private List<MemberFollowInviteAnswersBean> memberFollowInviteAnswers;

        public int getTotalPages() {
            return totalPages;
        }

        public List<MemberFollowInviteAnswersBean> getMemberFollowInviteAnswers() {
            return memberFollowInviteAnswers;
        }

        public static class MemberFollowInviteAnswersBean implements Serializable {
            private String followMid;
            /**
             * Maps the JSON key status onto statusX, so the annotation string must match the
             * payload key exactly.
             */
            @SerializedName("status")
            private int statusX;
            private String icons;
            private String nickName;

            public String getFollowMid() {
                return followMid;
            }

            public int getStatusX() {
                return statusX;
            }

            /**
             * Replaces only statusX; followMid, icons and nickName keep their loaded values.
             */
            public void setStatusX(int statusX) {
                this.statusX = statusX;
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
