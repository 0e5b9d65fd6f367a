/*
 * Stores small pieces of app state in the preferences returned by the inherited
 * initSharedPreferences(context): flags, counters, timestamps, strings, and Gson-serialized lists
 * and objects. Every method is static, takes a Context and looks the store up again on each call,
 * so this class holds no state of its own; the only shared state is the store, keyed by the
 * private constants below. Each value has a setter and getter that must use the same key, and a
 * getter returns a fixed default when its key was never written. Most setters write with commit();
 * setGuideVersionCode and the Gson setters go through SharedPreferencesCompat.apply.
 */
package com.evrinix.ccser.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.preference.SharedPreferencesCompat;
import com.evrinix.ccser.found.bean.FoundBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.user.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the code here never creates an instance; the subclassing is how these
 * methods reach initSharedPreferences.
 */
public class AppPreferences extends BasePreferences {

    /**
     * Only this key and the next are public; every other key is private and reachable only through
     * the accessors of this class.
     */
    public static final String EXTRA_CHANNEL_DATE = "extra_channel_date";

    public static final String EXTRA_FOUND_DATE = "extra_found_date";

    /**
     * Read back with a default of 0, so a stored code can be told apart from an unset one only if
     * real codes are never 0.
     */
    private static final String GUIDE_VERSION_CODE_KEY = "guide_version_code";

    private static final String LOGINPHONE = "loginphone";

    private static final String ISSHOWGUIDE = "isShowGuide";

    private static final String ISVOLUNTEERS = "isVolunteers";

    private static final String ISEXTENSIONUSER = "isExtensionUser";

    private static final String CHANNEL_GROUP_DATA = "channelGroupData";

    private static final String AROUND_GROUP_DATA = "aroundGroupData";

    private static final String CONTACT_PHONG_BOOK = "contact_phong_book";

    private static final String CONTACT_VERSION = "contact_version";

    private static final String EXTRA_NOTIFYSETTING_TIME = "extra_notifysetting_time";

    private static final String EXTRA_SERVICE_TIME = "extra_service_time";

    private static final String EXTRA_HOTLINE = "extra_hotline";

    private static final String EXTRA_WARN_GUIDE = "extra_warn_guide";

    private static final String EXTRA_HOME_GUIDE = "extra_home_guide";

    private static final String AD_LOCATION = "ad_location";

    /**
     * 屏蔽弹框
     */
    private static final String SHOW_KICKOUT_KEY = "show_kickout";

    /**
     * Holds the prompt text, apart from the boolean under SHOW_KICKOUT_KEY; both are written by
     * overloads that share the name setShowKickout.
     */
    private static final String SHOW_KICKOUT_CONTENT = "show_kickout_content";

    /**
     * This key and the next hold two independent int counters, both read with a default of 0, so
     * updating one never changes the other.
     */
    private static final String REMIND_WARN_BUBBLE_FREQUENCY = "remind_warn_bubble_frequency";

    private static final String REMIND_WARN_BUBBLE_FREQUENCY_ALL = "remind_warn_bubble_frequency_all";

    /**
     * Date strings here are stored exactly as given and no format is checked, so any comparison a
     * caller makes depends on it always writing the same format.
     */
    private static final String EXTRA_CURRENT_DATE = "extra_current_date";

    private static final String REMIND_UNLOSS_BUBBLE_FREQUENCY = "remind_unloss_bubble_frequency";

    private static final String EXTRA_UNLOSS_DATE = "extra_unloss_date";

    private static final String EXTRA_CATE_TIME = "extra_cate_time";

    private static final String EXTRA_FAMILY_INVITATION = "extra_family_invitation";

    private static final String EXTRA_PHOTO_SHARE = "extra_photo_share";

    private static final String EXTRA_NOREAD_MSG = "extra_noread_msg";

    private static final String EXTRA_FOCUS_REMIND = "extra_focus_remind";

    private static final String EXTRA_POPU_EXPRESS = "extra_popu_express";

    private static final String EXTRA_INTERACTIVE_REMIND = "extra_interactive_remind";

    private static final String REMIND_AROUND_FREQUENCY = "remind_around_frequency";

    private static final String REMIND_CHANNEL_FREQUENCY = "remind_channel_frequency";

    private static final String EXTRA_BABY_PHOTO = "extra_baby_photo";

    private static final String FOCUS_REMIND_SUM = "focus_remind_sum";

    private static final String LABEL_SET_SHOW = "label_set_show";

    private static final String PHOTO_COMMENT_REMIND = "PHOTO_COMMENT_REMIND";

    private static final String EXTRA_WECHAT_DATE = "extra_wechat_date";

    /********** 看护首页滑动引导 ********/
    private static final String EXTRA_SLIDING_GUIDE = "extra.slidingguide";

    /********** 看护更多详情引导 *********/
    private static final String EXTRA_DETAILS_GUIDE = "extra.detailsguide";

    /**
     * Dots in these key names are ordinary characters to SharedPreferences and give the keys no
     * structure.
     */
    private static final String EXTRA_PRAISE_GUIDE = "extra.praiseguide";

    /**
     * Separate from GUIDE_VERSION_CODE_KEY; the two ints are read and written independently of
     * each other.
     */
    private static final String EXTRA_VERSION_ID = "extra.versionId";

    /**
     * 保存指导页版本号
     *
     * @param context
     * @param code
     */
    public static void setGuideVersionCode(Context context, int code) {
        // The store is fetched on each call and no reference to it is kept between calls, the same
        // pattern every method below follows.
        SharedPreferences preferences = initSharedPreferences(context);
        // Unlike most setters below, which call commit(), this write is passed to
        // SharedPreferencesCompat.apply.
        SharedPreferencesCompat.apply(preferences.edit().putInt(GUIDE_VERSION_CODE_KEY, code));
    }

    /**
     * 获取指导页版本号
     *
     * @param context
     * @return
     */
    public static int getGuideVersionCode(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Returns 0 whenever the key has never been written.
        return preferences.getInt(GUIDE_VERSION_CODE_KEY, 0);
    }

    /**
     * 保存登入账号
     *
     * @param context
     */
    public static void setLoginphone(Context context, String phone) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Passing a null phone removes the entry, as putString with a null value does, after which
        // getLoginphone returns its null default again.
        preferences.edit().putString(LOGINPHONE, phone).commit();
    }

    public static String getLoginphone(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Null when no phone has been saved, so callers must check before using the result.
        return preferences.getString(LOGINPHONE, null);

    }

    /**
     * 是否显示新功能
     *
     * @param context
     */
    public static void setGuide(Context context, boolean show) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(ISSHOWGUIDE, show).commit();
    }

    public static boolean showGuide(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to true, so the guide counts as to be shown until setGuide(context, false) has
        // been saved.
        return preferences.getBoolean(ISSHOWGUIDE, true);

    }

    /**
     * 保存是否是志愿者
     *
     * @param context
     */
    public static void setVolunteers(Context context, boolean volunteers) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(ISVOLUNTEERS, volunteers).commit();
    }

    public static boolean isVolunteers(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to false until setVolunteers stores true.
        return preferences.getBoolean(ISVOLUNTEERS, false);

    }

    /**
     * 保存是否是快速看护拓展用户
     *
     * @param context
     */
    public static void setExtensionUser(Context context, boolean isExtensionUser) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(ISEXTENSIONUSER, isExtensionUser).commit();
    }

    public static boolean isExtensionUser(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to false until setExtensionUser stores true.
        return preferences.getBoolean(ISEXTENSIONUSER, false);

    }

    /**
     * 保存群组信息
     *
     * @param context
     * @param type
     * @param groupBean
     */
    public static void setFoundGroup(Context context, int type, GroupBean groupBean) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Only type 1 selects the channel key; any other value, for example 0 or 2, writes to the
        // around key, so both slots can hold a group at once.
        if (type == 1) {
            // Stores the string from groupBean.toString(); a null groupBean throws
            // NullPointerException here before anything is written.
            preferences.edit().putString(CHANNEL_GROUP_DATA, groupBean.toString()).commit();
        } else {
            preferences.edit().putString(AROUND_GROUP_DATA, groupBean.toString()).commit();
        }
    }

    public static GroupBean getFoundGroup(Context context, int type) {
        SharedPreferences preferences = initSharedPreferences(context);
        GroupBean bean = null;
        // Routes exactly like setFoundGroup: type 1 reads the channel entry and every other type
        // reads the around entry.
        if (type == 1) {
            // A missing entry hands "" to GroupBean.from, and whatever it returns is passed
            // straight back to the caller.
            bean = GroupBean.from(preferences.getString(CHANNEL_GROUP_DATA, ""));
        } else {
            bean = GroupBean.from(preferences.getString(AROUND_GROUP_DATA, ""));
        }
        return bean;
    }

    public static void setPhongBook(Context context, String data) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Saved as an opaque string; the format is up to the caller, who must parse the value from
        // getPhongBook in the same way.
        preferences.edit().putString(CONTACT_PHONG_BOOK, data).commit();
    }

    public static String getPhongBook(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Null when nothing has been saved.
        return preferences.getString(CONTACT_PHONG_BOOK, null);

    }

    public static void setContactVersion(Context context, String data) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Kept as a plain string with no ordering, so any comparison between versions is left to
        // callers; getContactVersion returns null when unset.
        preferences.edit().putString(CONTACT_VERSION, data).commit();
    }

    public static String getContactVersion(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        return preferences.getString(CONTACT_VERSION, null);
    }


    /**
     * 消息推送设置数据最后修改时间
     *
     * @param context
     */
    public static void setNotifySettingTime(Context context, long time) {
        SharedPreferences preferences = initSharedPreferences(context);
        // The long is stored unchanged, in whatever unit the caller chose; getNotifySettingTime
        // returns 0 when unset.
        preferences.edit().putLong(EXTRA_NOTIFYSETTING_TIME, time).commit();
    }

    public static long getNotifySettingTime(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        return preferences.getLong(EXTRA_NOTIFYSETTING_TIME, 0);

    }

    /**
     * 会员有效时间
     *
     * @param context
     */
    public static void setServiceTime(Context context, long time) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Stored unchanged as a long; getServiceTime returns 0 when the key was never written.
        preferences.edit().putLong(EXTRA_SERVICE_TIME, time).commit();
    }

    public static long getServiceTime(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        return preferences.getLong(EXTRA_SERVICE_TIME, 0);

    }

    /**
     * 保存热线是否显示
     *
     * @param context
     */
    public static void setSaveHotLine(Context context, boolean hotline) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(EXTRA_HOTLINE, hotline).commit();
    }

    public static boolean isSaveHotLine(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to true, so the hotline counts as shown until setSaveHotLine(context, false)
        // has been saved.
        return preferences.getBoolean(EXTRA_HOTLINE, true);

    }

    /**
     * 社区安全，安全圈显示提示框
     *
     * @param context
     * @return
     */
    public static boolean isShowWarnGuide(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to true until setShowWarnGuide stores false.
        return preferences.getBoolean(EXTRA_WARN_GUIDE, true);

    }

    public static void setShowWarnGuide(Context context, boolean show) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(EXTRA_WARN_GUIDE, show).commit();
    }

    /**
     * 首页下方3个功能按钮滑动引导窗口
     *
     * @param context
     * @return
     */
    public static boolean isShowHomeGuide(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to true until setShowHomeGuide stores false.
        return preferences.getBoolean(EXTRA_HOME_GUIDE, true);

    }

    public static void setShowHomeGuide(Context context, boolean show) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(EXTRA_HOME_GUIDE, show).commit();
    }

    /**
     * 是否弹框
     *
     * @param context
     */
    public static boolean isShowKickout(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to false, so no kickout prompt is flagged until setShowKickout(context, true)
        // is saved.
        return preferences.getBoolean(SHOW_KICKOUT_KEY, false);

    }

    /**
     * Overload resolution picks the key: a boolean argument writes the flag read by isShowKickout,
     * and a String argument writes the text read by getShowKickout.
     */
    public static void setShowKickout(Context context, boolean isShow) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(SHOW_KICKOUT_KEY, isShow).commit();
    }

    public static String getShowKickout(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Returns the stored text, not the flag; the default is "".
        return preferences.getString(SHOW_KICKOUT_CONTENT, "");

    }

    public static void setShowKickout(Context context, String content) {
        SharedPreferences preferences = initSharedPreferences(context);
        // A null content removes the entry, so getShowKickout returns its "" default afterwards.
        preferences.edit().putString(SHOW_KICKOUT_CONTENT, content).commit();
    }

    public static GuardianLocation getAdLocation(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Reads the form written by setAdLocation with location.toString(); a missing entry passes
        // "" to GuardianLocation.from, and its result is returned as is.
        return GuardianLocation.from(preferences.getString(AD_LOCATION, ""));

    }

    public static void setAdLocation(Context context, GuardianLocation location) {
        SharedPreferences preferences = initSharedPreferences(context);
        // A null location throws NullPointerException from toString() before the store is touched.
        preferences.edit().putString(AD_LOCATION, location.toString()).commit();
    }

    /**
     * 通报弹框
     *
     * @param context
     * @return
     */
    public static int getWarnBubbleFrequency(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Reading this and then calling setWarnBubbleFrequency are two separate store operations,
        // so a read, change and write sequence is not atomic across threads.
        return preferences.getInt(REMIND_WARN_BUBBLE_FREQUENCY, 0);

    }

    public static void setWarnBubbleFrequency(Context context, int index) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putInt(REMIND_WARN_BUBBLE_FREQUENCY, index).commit();
    }

    /**
     * 周围宝贝的弹框
     *
     * @param context
     */
    public static int getWarnBubbleFrequencyAll(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Counter kept apart from the one under REMIND_WARN_BUBBLE_FREQUENCY, with its own default
        // of 0.
        return preferences.getInt(REMIND_WARN_BUBBLE_FREQUENCY_ALL, 0);

    }

    public static void setWarnBubbleFrequencyAll(Context context, int index) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putInt(REMIND_WARN_BUBBLE_FREQUENCY_ALL, index).commit();
    }

    public static String getCurrentDate(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Returns "" when no date has been saved.
        return preferences.getString(EXTRA_CURRENT_DATE, "");

    }

    public static void setCurrentDate(Context context, String date) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putString(EXTRA_CURRENT_DATE, date).commit();
    }

    /**
     * 智能手表走失未露面弹框
     *
     * @param context
     */
    public static int getUnlossBubbleFrequency(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to 0 when unset; as with the other counters, any increment is done by the
        // caller.
        return preferences.getInt(REMIND_UNLOSS_BUBBLE_FREQUENCY, 0);

    }

    public static void setUnlossBubbleFrequency(Context context, int index) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putInt(REMIND_UNLOSS_BUBBLE_FREQUENCY, index).commit();
    }

    public static String getUnlossDate(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Returns "" when no date has been saved.
        return preferences.getString(EXTRA_UNLOSS_DATE, "");

    }

    public static void setUnlossDate(Context context, String date) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putString(EXTRA_UNLOSS_DATE, date).commit();
    }


    public static void setCateTime(Context context, long length) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Stored as a long under EXTRA_CATE_TIME; getCateTime returns 0 when unset.
        preferences.edit().putLong(EXTRA_CATE_TIME, length).commit();
    }

    public static long getCateTime(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        return preferences.getLong(EXTRA_CATE_TIME, 0);

    }


    public static void setInvitation(Context context, boolean invitation) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(EXTRA_FAMILY_INVITATION, invitation).commit();
    }

    public static boolean isInvitation(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to false until setInvitation stores true.
        return preferences.getBoolean(EXTRA_FAMILY_INVITATION, false);

    }

    public static void setPhotoShare(Context context, boolean share) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(EXTRA_PHOTO_SHARE, share).commit();
    }

    public static boolean isPhotoShare(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to true, unlike the invitation flag above, so photo sharing counts as on until
        // false is saved.
        return preferences.getBoolean(EXTRA_PHOTO_SHARE, true);

    }

    /**
     * 未读消息置顶显示
     *
     * @param context
     */
    public static void setReadMsg(Context context, boolean read) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(EXTRA_NOREAD_MSG, read).commit();
    }

    public static boolean isReadMsg(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to false; the boolean is stored exactly as passed to setReadMsg.
        return preferences.getBoolean(EXTRA_NOREAD_MSG, false);

    }

    /**
     * 新名人热点
     *
     * @param context
     */
    public static void setFocusRemind(Context context, boolean remind) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(EXTRA_FOCUS_REMIND, remind).commit();
    }

    public static boolean isFocusRemind(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // This flag and the next two share a default of false, so each reminder stays off until
        // its setter stores true.
        return preferences.getBoolean(EXTRA_FOCUS_REMIND, false);

    }

    /**
     * 娱乐星闻
     *
     * @param context
     */
    public static void setPopuExpress(Context context, boolean express) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(EXTRA_POPU_EXPRESS, express).commit();
    }

    public static boolean isPopuExpress(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        return preferences.getBoolean(EXTRA_POPU_EXPRESS, false);

    }

    /**
     * 互动专区
     *
     * @param context
     */
    public static void setInteractiveRemind(Context context, boolean remind) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(EXTRA_INTERACTIVE_REMIND, remind).commit();
    }

    public static boolean isInteractiveRemind(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to false until setInteractiveRemind stores true.
        return preferences.getBoolean(EXTRA_INTERACTIVE_REMIND, false);

    }

    /**
     * 周围活动
     *
     * @param context
     */
    public static void setAroundFrequency(Context context, int index) {
        SharedPreferences preferences = initSharedPreferences(context);
        // The int passed as index is stored unchanged and no range is checked; getAroundFrequency
        // returns 0 when unset.
        preferences.edit().putInt(REMIND_AROUND_FREQUENCY, index).commit();
    }

    public static int getAroundFrequency(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        return preferences.getInt(REMIND_AROUND_FREQUENCY, 0);

    }

    /**
     * 频道推荐文章
     *
     * @param context
     */
    public static void setChannelFrequency(Context context, int index) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Stored unchanged, without any range check; getChannelFrequency returns 0 when unset.
        preferences.edit().putInt(REMIND_CHANNEL_FREQUENCY, index).commit();
    }

    public static int getChannelFrequency(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        return preferences.getInt(REMIND_CHANNEL_FREQUENCY, 0);

    }

    //孕妈妈美图提醒
    public static void setBabyPhoto(Context context, boolean bool) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(EXTRA_BABY_PHOTO, bool).commit();
    }

    public static boolean isBabyPhoto(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to false until setBabyPhoto stores true.
        return preferences.getBoolean(EXTRA_BABY_PHOTO, false);

    }

    //关注提醒到达次数
    public static void setFocusRemindSum(Context context, int sum) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putInt(FOCUS_REMIND_SUM, sum).commit();
    }

    public static int getFocusRemindSum(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // A count that starts at 0; raising it is left to callers, through setFocusRemindSum.
        return preferences.getInt(FOCUS_REMIND_SUM, 0);
    }

    public static void setLabelSetShow(Context context, boolean isShow) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(LABEL_SET_SHOW, isShow).commit();
    }

    public static boolean isLabelSetShow(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to true until setLabelSetShow stores false.
        return preferences.getBoolean(LABEL_SET_SHOW, true);
    }

    //消息推送——倾诉墙评论提醒
    public static void setCommentRemind(Context context, boolean bool) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(PHOTO_COMMENT_REMIND, bool).commit();
    }

    public static boolean isCommentRemind(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to true, unlike most other reminder flags in this class, which default to
        // false.
        return preferences.getBoolean(PHOTO_COMMENT_REMIND, true);
    }

    public static void setWechatDate(Context context, String date) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putString(EXTRA_WECHAT_DATE, date).commit();
    }

    public static String getWechatDate(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Returns "" when no date has been saved.
        return preferences.getString(EXTRA_WECHAT_DATE, "");
    }

    ///////////////////看护  首页滑动指导窗口/////////////////////
    public static void setSlidingGuide(Context context, boolean slidingguide) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(EXTRA_SLIDING_GUIDE, slidingguide).commit();
    }

    public static boolean isSlidingGuide(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to true, while the details and praise guide flags below default to false.
        return preferences.getBoolean(EXTRA_SLIDING_GUIDE, true);

    }

    //////////////     看护  更多详情                ////////////////
    public static void setDetailsGuide(Context context, boolean detailsguide) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(EXTRA_DETAILS_GUIDE, detailsguide).commit();
    }

    public static boolean isDetailsGuide(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to false, so this guide stays off until setDetailsGuide stores true.
        return preferences.getBoolean(EXTRA_DETAILS_GUIDE, false);

    }

    ////////////////// 详情通报   点赞后显示的引导窗口       //////////////
    public static void setPraiseGuide(Context context, boolean praiseguide) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putBoolean(EXTRA_PRAISE_GUIDE, praiseguide).commit();
    }

    public static boolean isPraiseGuide(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Defaults to false until setPraiseGuide stores true.
        return preferences.getBoolean(EXTRA_PRAISE_GUIDE, false);

    }

    ///添加发现数据
    public static void setFoundList(Context context, String key, List<FoundBean> list) {
        SharedPreferences preferences = initSharedPreferences(context);
        // A new Gson serializes the whole list on each call; a null list becomes the JSON text
        // null, which getFoundList then reads back as null.
        String json = new Gson().toJson(list);
        // The key comes from the caller, so reusing one of the fixed key names above would
        // overwrite that entry with JSON.
        SharedPreferencesCompat.apply(preferences.edit().putString(key, json));
    }

    public static ArrayList<FoundBean> getFoundList(Context context, String key) {
        SharedPreferences preferences = initSharedPreferences(context);
        String json = preferences.getString(key, null);
        // A missing key returns null rather than an empty list; a stored empty list, saved as [],
        // comes back as an empty ArrayList, so callers can tell the two cases apart.
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type FoundBean at runtime; without it
        // Gson would build each element as a generic map instead of a FoundBean.
        ArrayList<FoundBean> albumBeans = new Gson().fromJson(json, new TypeToken<ArrayList<FoundBean>>() {
        }.getType());
        return albumBeans;
    }

    ///添加频道数据
    public static void setChannelList(Context context, String key, List<MediaBean> list) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Same scheme as setFoundList, applied to MediaBean lists; found and channel lists must
        // use different keys, or one overwrites the other.
        String json = new Gson().toJson(list);
        SharedPreferencesCompat.apply(preferences.edit().putString(key, json));
    }

    public static ArrayList<MediaBean> getChannelList(Context context, String key) {
        SharedPreferences preferences = initSharedPreferences(context);
        String json = preferences.getString(key, null);
        // A missing key returns null, so callers must check before iterating.
        if (json == null) {
            return null;
        }
        // The TypeToken pins the element type to MediaBean; reading a key that holds FoundBean
        // JSON fills in only the fields the two types share.
        ArrayList<MediaBean> albumBeans = new Gson().fromJson(json, new TypeToken<ArrayList<MediaBean>>() {
        }.getType());
        return albumBeans;
    }


    public static int getVersionId(Context context) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Returns 0 when no id has been saved.
        return preferences.getInt(EXTRA_VERSION_ID, 0);

    }

    public static void setVersionId(Context context, int id) {
        SharedPreferences preferences = initSharedPreferences(context);
        preferences.edit().putInt(EXTRA_VERSION_ID, id).commit();
    }

    /**
     * 保存对象
     *
     * @param context
     * @param key
     * @param object
     */
    public static void setBeanByFastJson(Context context, String key, Object object) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Any object Gson can serialize is saved as JSON under the caller's key; to read it back,
        // pass the same class to getBeanByFastJson.
        String json = new Gson().toJson(object);
        SharedPreferencesCompat.apply(preferences.edit().putString(key, json));
    }

    /**
     * 获取对象
     *
     * @param context
     * @param key
     * @param classOfT
     * @param <T>
     * @return
     */
    public static <T> T getBeanByFastJson(Context context, String key, Class<T> classOfT) {
        SharedPreferences preferences = initSharedPreferences(context);
        // Unlike getFoundList and getChannelList, a missing key here yields "" rather than null,
        // and that string goes straight to Gson.
        String json = preferences.getString(key, "");
        // Stored JSON that does not parse raises Gson's JsonSyntaxException instead of falling
        // back to a default; classOfT should match what was saved, for example a GroupBean saved
        // and then read back as GroupBean.
        return new Gson().fromJson(json, classOfT);
    }

}
