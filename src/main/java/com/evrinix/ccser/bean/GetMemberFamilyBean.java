/*
 * Models a response whose data is a plain list of family entries, each with ids, a nickname,
 * icons, a check flag and a status mapped from the JSON key status. Unlike the other member beans
 * here, mid and parentMid are ints, and nearly every field has a setter. The two-argument
 * constructor lets an entry be built in code with only status and type set.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GetMemberFamilyBean extends BaseBean {
    /**
     * A list directly under data, with no page count. It is null when the key is absent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The JSON key status is read into statusX; the annotation string must match the payload
         * key.
         */
        @SerializedName("status")
        private int statusX;
        /**
         * Has no setter, so after construction it changes only through the two-argument
         * constructor or deserialization.
         */
        private int type;
        /**
         * An int here, while other member beans keep mid as a String, so matching across them
         * needs a conversion.
         */
        private int mid;
        private String nickName;
        private int parentMid;
        private boolean check;
        private String icons;
        private int id;

        /**
         * Declaring the two-argument constructor removes the implicit no-argument one, so this
         * explicit constructor keeps an empty one available.
         */
        public DataBean() {
        }

        /**
         * Sets only statusX and type; every other field keeps its Java default. For example, new
         * DataBean(1, 2) gives mid 0, parentMid 0, id 0, nickName null, icons null and check
         * false.
         */
        public DataBean(int statusX, int type) {
            this.statusX = statusX;
            this.type = type;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public int getType() {
            return type;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getParentMid() {
            return parentMid;
        }

        public void setParentMid(int parentMid) {
            this.parentMid = parentMid;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getIcons() {
            return icons;
        }

        public void setIcons(String icons) {
            this.icons = icons;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
