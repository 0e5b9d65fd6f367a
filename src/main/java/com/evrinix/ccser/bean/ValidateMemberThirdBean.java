/*
 * Models a reply whose data holds an int type code and a thirdName text, both read-only; type
 * reads 0 and thirdName null when unset.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class ValidateMemberThirdBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int type;
        private String thirdName;

        public int getType() {
            return type;
        }

        public String getThirdName() {
            return thirdName;
        }
    }
}
