/*
 * Models a reply whose data is a list of labels with an id, a name and a check flag; only the flag
 * has a setter, so id and name stay as received.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MediaLabelByTypeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        /**
         * Reads false until setCheck changes it.
         */
        private boolean check;
        private String name;

        public String getId() {
            return id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getName() {
            return name;
        }
    }
}
