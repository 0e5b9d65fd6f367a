/*
 * Wraps UserPreferences and the DAOs to report who is logged in and to tear the session down.
 * getLoginUser and getLoginMine load a record keyed by the stored user id only while isLoggedIn is
 * true, and return null otherwise. cleanSession unregisters push, cancels notifications, posts a
 * MsgRemindEvent with an empty InfoTotalBean so unread counts reset, clears stored user data and
 * then releases the database.
 */
package com.evrinix.ccser.login;

import android.content.Context;

import com.tencent.android.tpush.XGPushManager;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.ccser.event.MsgRemindEvent;
import com.evrinix.ccser.home.bean.InfoTotalBean;
import com.evrinix.commonlibrary.UserPreferences;
import com.evrinix.commonlibrary.database.dbhelper.DBOperator;
import com.evrinix.commonlibrary.database.entity.DBMine;
import com.evrinix.commonlibrary.database.entity.DBUser;

public class SessionHelper {

    /**
     * 登录状态
     */
    public static boolean isLoggedIn(Context context) {
        return UserPreferences.isLoggedIn();
    }

    /**
     * 获取当前登录用户的UserId
     */
    public static Long getLoginUserId() {
        return UserPreferences.getUserId();
    }

    /**
     * 获取当前登录用户的Token
     */
    public static String getLoginToken() {
        return UserPreferences.getLoginToken();
    }

    /**
     * 获取当前登录用户的用户信息
     *
     * @return 若无用户登录，返回Null
     */
    public static DBUser getLoginUser(Context context) {
        if (isLoggedIn(context)) {
            // Keyed by the user id stored in preferences, the same key that getLoginMine uses.
            return DBOperator.getInstance(context).getUserDao().load(getLoginUserId());
        }

        return null;
    }

    /**
     * 获取当前登录用户的我的信息
     *
     * @return 若无用户登录，返回Null
     */
    public static DBMine getLoginMine(Context context) {
        if (isLoggedIn(context)) {
            return DBOperator.getInstance(context).getMineDao().load(getLoginUserId());
        }

        return null;
    }

    /**
     * 清理Session
     */
    public static void cleanSession(Context context) {
        // 用户下线
        XGPushManager.unregisterPush(context);
        // 清空用户通知消息
        XGPushManager.cancelAllNotifaction(context);

        // 通知消息及首页未读消息清空
        EventBus.getDefault().post(new MsgRemindEvent(new InfoTotalBean()));

        // 清理sp用户信息
        UserPreferences.clearUserData();
        // 清理数据库
        DBOperator.release();
    }
}
