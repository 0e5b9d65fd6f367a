/*
 * Response whose data holds an outTradeNo and an alipayData string; both are returned as received,
 * and data is absent unless the response filled it.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class AliPayInitBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String outTradeNo;
        private String alipayData;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getAlipayData() {
            return alipayData;
        }
    }
}
