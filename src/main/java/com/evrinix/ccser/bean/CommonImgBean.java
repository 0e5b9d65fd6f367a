/*
 * Wraps a list of image entries, each with an id, an imgUrl and an add flag that is set only
 * through a constructor.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class CommonImgBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private boolean add;
        private String imgUrl;

        /**
         * Needed because declaring DataBean(boolean) removes Java's implicit no-argument
         * constructor.
         */
        public DataBean() {
        }

        /**
         * Example: new DataBean(true) yields add true with id and imgUrl null; the flag has no
         * setter afterwards.
         */
        public DataBean(boolean add) {
            this.add = add;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isAdd() {
            return add;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
