/*
 * Models a reply whose data holds one status flag; getData() may be null, and an unset flag reads
 * false, so check data before calling isStatus().
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class MemberRealNameVoByMidBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean status;

        public boolean isStatus() {
            return status;
        }
    }
}
