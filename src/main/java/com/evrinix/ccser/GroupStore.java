/*
 * Stores and reads the chosen group for each type by passing the context, type and bean straight
 * to the preferences class.
 */
package com.evrinix.ccser;

import android.content.Context;

import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.bean.GroupBean;

/**
 * 发现页选中的分组（1 频道，其它为周边），保存在应用偏好设置中
 */
public class GroupStore {

    public static void saveGroup(Context context, int type, GroupBean groupBean) {
        AppPreferences.setFoundGroup(context, type, groupBean);
    }

    public static GroupBean getGroup(Context context, int type) {
        return AppPreferences.getFoundGroup(context, type);
    }
}
