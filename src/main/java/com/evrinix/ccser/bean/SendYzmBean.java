/*
 * Models a reply whose data carries one int, re_time, with no setter; when unset it reads 0.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class SendYzmBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int re_time;

        public int getRe_time() {
            return re_time;
        }
    }
}
