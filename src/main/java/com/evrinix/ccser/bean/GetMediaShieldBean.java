/*
 * Models a response whose data object holds three int flags, each read through a getter with no
 * setter.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class GetMediaShieldBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each flag is 0 when its key is absent, the same as an explicit 0.
         */
        private int isSfollow;
        private int isSinteract;
        private int isSpublish;

        public int getIsSfollow() {
            return isSfollow;
        }

        public int getIsSinteract() {
            return isSinteract;
        }

        public int getIsSpublish() {
            return isSpublish;
        }
    }
}
