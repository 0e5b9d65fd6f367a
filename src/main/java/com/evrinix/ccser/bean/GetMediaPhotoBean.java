/*
 * Holds a paged set of photos grouped by time. DataBean pairs totalPages with a list of PhotosBean
 * groups, and each group holds a time string and a list of ListBean items with type, url and
 * imgURL. Reading runs getData, getPhotos, then getList for each group.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GetMediaPhotoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalPages;
        private List<PhotosBean> photos;

        public int getTotalPages() {
            return totalPages;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public static class PhotosBean implements Serializable {
            /**
             * Shared by every item in this group's list; kept as a String with no parsing here.
             */
            private String time;
            private List<ListBean> list;

            public String getTime() {
                return time;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean implements Serializable {
                /**
                 * An int, so nothing here limits it to particular values; url and imgURL are
                 * stored side by side whatever it holds.
                 */
                private int type;
                private String url;
                private String imgURL;

                public int getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public String getImgURL() {
                    return imgURL;
                }
            }
        }
    }
}
