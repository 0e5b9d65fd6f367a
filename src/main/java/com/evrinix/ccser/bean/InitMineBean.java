/*
 * Models a profile summary response in which data is a single object of count and profile strings,
 * an int gender, an int isFollow and a mid string. isFollow is the only field with a setter, so it
 * alone can be changed on a loaded instance.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class InitMineBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The counts are held as Strings, not ints, so arithmetic on them needs parsing. They are
         * null when absent.
         */
        private String mediaCount;
        private String warningCollectCount;
        private String followCount;
        private String fsCount;
        private String icons;
        private String sign;
        private String nickName;
        /**
         * 0 when absent, the same as an explicit 0.
         */
        private int gender;
        private int isFollow;
        private String mid;

        public String getMediaCount() {
            return mediaCount;
        }

        public String getWarningCollectCount() {
            return warningCollectCount;
        }

        public String getFollowCount() {
            return followCount;
        }

        public String getFsCount() {
            return fsCount;
        }

        public String getIcons() {
            return icons;
        }

        public String getSign() {
            return sign;
        }

        public String getNickName() {
            return nickName;
        }

        public int getGender() {
            return gender;
        }

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * Replaces only isFollow; the counts do not change with it.
         */
        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getMid() {
            return mid;
        }
    }
}
