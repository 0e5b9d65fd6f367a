/*
 * Models a reply whose data carries seven text fields: appId, partnerid, prepayid, nonceStr,
 * timeStamp, paySign and outTradeNo. None has a setter, so the values can be read but not altered
 * through this class.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class WeiPayInitBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String appId;
        private String partnerid;
        private String prepayid;
        private String nonceStr;
        /**
         * timeStamp is text, not a number, so any arithmetic on it needs parsing first.
         */
        private String timeStamp;
        private String paySign;
        private String outTradeNo;

        public String getAppId() {
            return appId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }
    }
}
