/*
 * Adds profile-page keys to the inherited preferences class and stores them in the same store that
 * initSharedPreferences returns. Each setter commits with apply, which writes asynchronously. The
 * tip-date accessors delegate to the inherited date getter and setter.
 */
package com.evrinix.ccser;

import android.content.Context;

/**
 * 个人页用到的偏好设置，其余见 preferences.AppPreferences
 */
public class AppPreferences extends com.evrinix.ccser.preferences.AppPreferences {

    /**
     * These are keys in the shared preferences store, so renaming one leaves values already saved
     * under the old name unread.
     */
    private static final String EXTRA_CONTACTS = "extra_contacts";
    private static final String EXTRA_CONTACTS_HASH = "extra_contacts_hash";
    private static final String EXTRA_HIGH_RANK = "extra_high_rank";
    private static final String EXTRA_MSG_TIP_SHOWN = "extra_msg_tip_shown";

    /**
     * 微信绑定提示的日期，与 get/setWechatDate 同一个值
     */
    public static void setWxTipDate(Context context, String date) {
        setWechatDate(context, date);
    }

    public static String getWxTipDate(Context context) {
        return getWechatDate(context);
    }

    /**
     * 邀请好友用的通讯录 JSON
     */
    public static void setContacts(Context context, String contacts) {
        initSharedPreferences(context).edit().putString(EXTRA_CONTACTS, contacts).apply();
    }

    public static String getContacts(Context context) {
        // Returns an empty string when nothing has been stored.
        return initSharedPreferences(context).getString(EXTRA_CONTACTS, "");
    }

    public static void setContactsHash(Context context, Object hash) {
        // The hash is stored as text through String.valueOf, so a null hash is saved as the string
        // "null".
        initSharedPreferences(context).edit().putString(EXTRA_CONTACTS_HASH, String.valueOf(hash)).apply();
    }

    /**
     * 等级在 3 级及以上
     */
    public static void setHighRank(Context context, boolean highRank) {
        initSharedPreferences(context).edit().putBoolean(EXTRA_HIGH_RANK, highRank).apply();
    }

    public static boolean isMsgTipShown(Context context) {
        // Returns false until setMsgTipShown stores a value.
        return initSharedPreferences(context).getBoolean(EXTRA_MSG_TIP_SHOWN, false);
    }

    public static void setMsgTipShown(Context context, boolean shown) {
        initSharedPreferences(context).edit().putBoolean(EXTRA_MSG_TIP_SHOWN, shown).apply();
    }
}
