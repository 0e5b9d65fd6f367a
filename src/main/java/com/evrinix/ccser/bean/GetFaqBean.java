/*
 * Models one page of question entries: a DataBean with the page count and a faqs list, each item a
 * title with its solution text.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetFaqBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Total page count sent with the page; stays 0 when missing.
         */
        private int totalPages;
        /**
         * getFaqs returns this same list object; null when absent.
         */
        private List<FaqsBean> faqs;

        public int getTotalPages() {
            return totalPages;
        }

        public List<FaqsBean> getFaqs() {
            return faqs;
        }

        public static class FaqsBean implements Serializable {
            private String title;
            private String solution;

            public String getTitle() {
                return title;
            }

            public String getSolution() {
                return solution;
            }
        }
    }
}
