/*
 * Models a reply whose data is a list of labels, each with an id, a name and a select flag.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MediaLabelByNameBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * select has a setter and starts false, so a screen can mark picked labels directly on
         * these items; the mark lives only on this object, so a newly built list starts with every
         * flag false unless its source sets them.
         */
        private boolean select;
        private String name;
        private String id;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
