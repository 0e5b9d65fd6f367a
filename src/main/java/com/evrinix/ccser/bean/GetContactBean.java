/*
 * Wraps one DataBean of contact fields: telephone, email, address and several account names, all
 * held as plain strings behind read-only getters.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class GetContactBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Any of these strings stays null when not supplied, so callers handle null before using
         * them.
         */
        private String telephone;
        private String email;
        private String weiboName;
        private String weixin;
        private String qq;
        private String address;
        /**
         * Keeps the underscore so a mapper matching by field name reads the key weixin_name, which
         * is separate from the weixin field above.
         */
        private String weixin_name;

        public String getTelephone() {
            return telephone;
        }

        public String getEmail() {
            return email;
        }

        public String getWeiboName() {
            return weiboName;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getQq() {
            return qq;
        }

        public String getAddress() {
            return address;
        }

        public String getWeixin_name() {
            return weixin_name;
        }
    }
}
