/*
 * Keeps the signed-in user's id, access token, an agree flag and a perfect flag in one private
 * SharedPreferences file. init must run before any other method, since every accessor reads the
 * static sUserPreferences and throws NullPointerException while it is null. Writes use apply,
 * which updates the in-memory values at once and saves to disk in the background.
 */
package com.evrinix.commonlibrary;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferences {
    private final static String NAME = "UserPreferences";

    private final static String USER_ID = "user_id";//登录账户ID
    private static final String ACCESS_TOKEN = "access_token";//登录Token
    private static final String EXTRA_AGREE = "agree";
    private static final String PERFECT = "perfect";

    private static SharedPreferences sUserPreferences;

    public static void init(Context context) {
        if (sUserPreferences == null) {
            synchronized (UserPreferences.class) {
                if (sUserPreferences == null) {
                    sUserPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
                }
            }
        }
    }

    /**
     * 用户是否登录
     */
    public static boolean isLoggedIn() {
        // A user counts as logged in only with a positive stored id; the default 0 returned when
        // nothing was saved means logged out.
        return getUserId() > 0;
    }

    /**
     * 设置用户ID
     */
    public static void setUserId(long id) {
        sUserPreferences.edit().putLong(USER_ID, id).apply();
    }

    /**
     * 获取当前登录的用户ID
     */
    public static long getUserId() {
        return sUserPreferences.getLong(USER_ID, 0);
    }

    /**
     * 清除登录注销的时候调用
     */
    public static void clearUserData() {
        // Logout drops the token and the id and resets perfect to false, but keeps the agree flag;
        // release instead wipes every key.
        sUserPreferences.edit().remove(ACCESS_TOKEN).remove(USER_ID)
                .putBoolean(PERFECT, false).apply();
    }


    public static void setPerfect(Context mConetxt, boolean isFirst) {
        sUserPreferences.edit().putBoolean(PERFECT, isFirst).apply();
    }

    public static boolean getPerfect(Context mConetxt) {
        return sUserPreferences.getBoolean(PERFECT, false);
    }

    /** 登录Token */

    public static String getLoginToken() {
        return sUserPreferences.getString(ACCESS_TOKEN, null);
    }

    public static void setLoginToken(String token) {
        sUserPreferences.edit().putString(ACCESS_TOKEN, token).apply();
    }

    public static boolean isAgree() {
        return sUserPreferences.getBoolean(EXTRA_AGREE, false);
    }

    public static void setAgree(boolean isAgree) {
        sUserPreferences.edit().putBoolean(EXTRA_AGREE, isAgree).apply();
    }

    public static void release() {
        sUserPreferences.edit().clear().apply();
    }

}
