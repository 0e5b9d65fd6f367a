/*
 * Models a reply whose data is a list of resources, each with an id, a type code, a url, an add
 * time, wmid and a status, every field both readable and writable.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MediaResourcesBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private int type;
        private String url;
        /**
         * addTime is plain text; no date parsing happens in this class.
         */
        private String addTime;
        private String wmid;
        /**
         * Gson maps the JSON key "status" onto statusX through this annotation, so the Java name
         * can differ from the key; renaming the field keeps the mapping, but changing the
         * annotation's value breaks it.
         */
        @SerializedName("status")
        private String statusX;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getWmid() {
            return wmid;
        }

        public void setWmid(String wmid) {
            this.wmid = wmid;
        }

        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }
    }
}
