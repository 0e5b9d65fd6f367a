/*
 * Wraps a list of DataBean records, each with an id, a status read from the key status, a name, an
 * imgs string, an int gender code, birthday, native place and features. The check flag is the one
 * field with a setter, so it can carry state changed after the record is filled.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ChildrenArchiveBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        /**
         * Maps the key status onto statusX; renaming the field is harmless, but the string must
         * match the input.
         */
        @SerializedName("status")
        private int statusX;
        /**
         * Filled from a check key if one is present; otherwise false until setCheck is called.
         */
        private boolean check;
        private String name;
        private String imgs;
        /**
         * An int code, unlike the String fields around it.
         */
        private int gender;
        private String birthday;
        private String nativePlace;
        private String features;

        public String getId() {
            return id;
        }

        public int getStatusX() {
            return statusX;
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

        public String getImgs() {
            return imgs;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getFeatures() {
            return features;
        }
    }
}
