/*
 * Models a reply whose data holds a warningCluePhone list; each entry has a cid, nick name, icons,
 * add time, content and a check flag. Only check has a setter, so a screen can tick entries in
 * place while the rest stay as received.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class WarningCluePhoneByWidBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * This DataBean has no totalPages field, unlike the paged beans.
         */
        private List<WarningCluePhoneBean> warningCluePhone;

        public List<WarningCluePhoneBean> getWarningCluePhone() {
            return warningCluePhone;
        }

        public static class WarningCluePhoneBean implements Serializable {
            /**
             * check starts false and lives only on this object, so entries built from a new reply
             * start unticked.
             */
            private boolean check;
            private String cid;
            private String nickName;
            private String icons;
            private String addTime;
            private String content;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getCid() {
                return cid;
            }

            public String getNickName() {
                return nickName;
            }

            public String getIcons() {
                return icons;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
