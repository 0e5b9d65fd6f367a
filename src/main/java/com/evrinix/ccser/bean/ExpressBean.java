/*
 * Wraps one DataBean holding a billCode, an optType and a traceList of entries, each a desc text
 * with an optTime string.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class ExpressBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String billCode;
        private String optType;
        /**
         * Returned as the same list, in whatever order it was filled; nothing here sorts entries
         * by optTime.
         */
        private List<TraceListBean> traceList;

        public String getBillCode() {
            return billCode;
        }

        public String getOptType() {
            return optType;
        }

        public List<TraceListBean> getTraceList() {
            return traceList;
        }

        public static class TraceListBean implements Serializable {
            private String desc;
            /**
             * Kept as text, so ordering by time needs parsing first.
             */
            private String optTime;

            public String getDesc() {
                return desc;
            }

            public String getOptTime() {
                return optTime;
            }
        }
    }
}
