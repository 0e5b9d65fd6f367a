/*
 * Converts a UserInfoBean into a DBUser row, joining the label list into one string and parsing
 * the text coordinates to doubles.
 */
package com.evrinix.commonlibrary.database.dbhelper;

import com.evrinix.commonlibrary.database.entity.DBUser;
import com.evrinix.commonlibrary.database.entity.UserInfoBean;

public class UserDaoHoper {

    public static DBUser createDBUser(UserInfoBean mUserBean) {

        String labels = "";
        for (String str : mUserBean.labels) {
            // Every label gets a leading 、, so [a, b] becomes 、a、b and an empty list gives an
            // empty string.
            labels += "、" + str;
        }
        // A null or non-numeric latitude or longitude throws here, and no DBUser is built.
        double latitude = Double.parseDouble(mUserBean.latitude);
        double longitude = Double.parseDouble(mUserBean.longitude);
        return new DBUser(Long.valueOf(mUserBean.mid), Long.valueOf(mUserBean.phone), mUserBean.birthday, mUserBean.icons, mUserBean.idCard, mUserBean.nickName, mUserBean.position, mUserBean.realName, mUserBean.regTime, mUserBean.sign, labels, mUserBean.status, mUserBean.gender, mUserBean.memberStatus, latitude,longitude,mUserBean.volunteerGrade,mUserBean.rank, String.valueOf(mUserBean.wxBind));
    }
}
