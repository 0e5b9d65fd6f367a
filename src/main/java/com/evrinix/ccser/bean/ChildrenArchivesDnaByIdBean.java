/*
 * Wraps one DataBean that combines a record's personal fields and image list with a nested
 * ChildrenDnaVoBean of entrust, shipping, contact and status details. getData gives the DataBean,
 * and its getChildrenDnaVo gives the nested details; either step can return null, so readers check
 * at each level before going deeper. All fields are exposed through getters only, with no setters
 * anywhere in the file.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ChildrenArchivesDnaByIdBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the input carries no such object, so getChildrenDnaVo().getStatusX() throws
         * NullPointerException unless checked first.
         */
        private ChildrenDnaVoBean childrenDnaVo;
        /**
         * The getter returns this same list reference; null when absent.
         */
        private List<ChildrenImgsBean> childrenImgs;
        private String name;
        private String birthday;
        private int gender;
        private String nativePlace;
        private String features;
        /**
         * Int flag that stays 0 when absent.
         */
        private int isEdit;

        public ChildrenDnaVoBean getChildrenDnaVo() {
            return childrenDnaVo;
        }

        public List<ChildrenImgsBean> getChildrenImgs() {
            return childrenImgs;
        }

        public String getName() {
            return name;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getGender() {
            return gender;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getFeatures() {
            return features;
        }

        public int getIsEdit() {
            return isEdit;
        }

        /**
         * Every field is a String except statusX and entrustStatus, so times, phone numbers and
         * tracking values are handed on as text with no parsing or validation here.
         */
        public static class ChildrenDnaVoBean implements Serializable {
            private String entrustTime;
            private String voucher;
            private String entrustImg;
            private String logistics;
            private String id;
            private String returnOddNum;
            /**
             * statusName and statusExplain are text supplied with the record; nothing in this
             * class derives them from statusX.
             */
            private String statusName;
            private String statusExplain;
            private String name;
            private String phone;
            private String province;
            private String city;
            private String county;
            private String address;
            /**
             * Gson maps the input key status onto statusX through this annotation; entrustStatus
             * below is a separate value read from its own key.
             */
            @SerializedName("status")
            private int statusX;
            private String signTime;
            private String sampleNum;
            /**
             * Stays 0 when missing, which a caller cannot tell apart from a 0 that was actually
             * sent.
             */
            private int entrustStatus;

            public String getEntrustTime() {
                return entrustTime;
            }

            public String getVoucher() {
                return voucher;
            }

            public String getEntrustImg() {
                return entrustImg;
            }

            public String getLogistics() {
                return logistics;
            }

            public String getId() {
                return id;
            }

            public String getReturnOddNum() {
                return returnOddNum;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getStatusExplain() {
                return statusExplain;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getAddress() {
                return address;
            }

            public int getStatusX() {
                return statusX;
            }

            public String getSignTime() {
                return signTime;
            }

            public String getSampleNum() {
                return sampleNum;
            }

            public int getEntrustStatus() {
                return entrustStatus;
            }
        }

        /**
         * Same fields as ChildrenArchivesByIdBean.DataBean.ChildrenImgsBean but a distinct type,
         * so a list of one cannot be assigned to a list of the other.
         */
        public static class ChildrenImgsBean implements Serializable {
            private String id;
            private String img_url;

            public String getId() {
                return id;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
