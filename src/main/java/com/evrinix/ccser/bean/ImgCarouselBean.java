/*
 * Models a response whose data is a list of entries, each holding one img_url string. The
 * underscore name matches the payload key, and the list is null when absent.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class ImgCarouselBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
