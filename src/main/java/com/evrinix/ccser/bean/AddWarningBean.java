/*
 * Response whose data carries only an id string, read through getData().getId() after checking
 * that data is present.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class AddWarningBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
