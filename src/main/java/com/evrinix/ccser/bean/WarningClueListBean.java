/*
 * Models one page of clue entries: data holds totalPages and a warningClue list, and each entry
 * gives its poster's mid, icons and nick name, image links, wid, its own id, a phone, an add time,
 * a parentId with parentNickName, content text and an isPhone code. All members are read-only
 * here.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class WarningClueListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalPages;
        private List<WarningClueBean> warningClue;

        public int getTotalPages() {
            return totalPages;
        }

        public List<WarningClueBean> getWarningClue() {
            return warningClue;
        }

        public static class WarningClueBean implements Serializable {
            private String mid;
            private List<String> imgUrls;
            /**
             * wid and id are ints while mid stays text, so comparing across them needs conversion.
             */
            private int wid;
            private int id;
            private String phone;
            private String icons;
            private String nickName;
            private String addTime;
            /**
             * parentId reads 0 when unset and parentNickName is then null; nothing in this class
             * checks that the two agree.
             */
            private int parentId;
            private String parentNickName;
            private String content;
            /**
             * isPhone is an int code kept apart from the phone text; neither is checked against
             * the other here.
             */
            private int isPhone;

            public String getMid() {
                return mid;
            }

            public List<String> getImgUrls() {
                return imgUrls;
            }

            public int getWid() {
                return wid;
            }

            public int getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }

            public String getIcons() {
                return icons;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAddTime() {
                return addTime;
            }

            public int getParentId() {
                return parentId;
            }

            public String getParentNickName() {
                return parentNickName;
            }

            public String getContent() {
                return content;
            }

            public int getIsPhone() {
                return isPhone;
            }
        }
    }
}
