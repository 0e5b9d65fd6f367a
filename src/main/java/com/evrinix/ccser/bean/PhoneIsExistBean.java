/*
 * Models a reply whose data carries one exist flag, read through getData().isExist() after a null
 * check on data.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class PhoneIsExistBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean exist;

        public boolean isExist() {
            return exist;
        }
    }
}
