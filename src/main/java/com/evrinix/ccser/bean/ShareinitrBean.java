/*
 * Models a reply whose data holds an icon and a share link, title and subtitle as text with
 * getters only; the layout matches MediaInitBean and MemberInitBean, but the types are distinct,
 * so a change to one is not seen by the others.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class ShareinitrBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String icon;
        private String shareUrl;
        private String shareTitle;
        private String shareSubtitle;

        public String getIcon() {
            return icon;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareSubtitle() {
            return shareSubtitle;
        }
    }
}
