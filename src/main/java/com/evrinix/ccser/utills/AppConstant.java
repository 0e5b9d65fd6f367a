/*
 * Holds app-wide constants: validation regexes, intent extra keys, request codes and result keys.
 * It also holds a handful of public non-final statics that act as process-wide flags any class can
 * read and change. A static block fills a small character-to-pinyin map when the class is first
 * loaded.
 */
package com.evrinix.ccser.utills;

import java.util.HashMap;
import java.util.Map;

public class AppConstant {
    public static int CLOSEWARNING = 1;//警告时该参数改为0
    /**
     * Matches an 18-character string: six digits not starting with 0, four digits not starting
     * with 0, and a month part (0 plus a digit, or 10 to 12). These are followed by a day part,
     * three digits, and a final digit or X in either case.
     */
    public static final String IDCARD = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$";
    /**
     * Accepts exactly 11 digits, starting with 1 and with a second digit from 3 to 9.
     */
    public static final String PHONE = "^((1[3-9][0-9]))\\d{8}$";
    /**
     * Allows 6 to 20 ASCII letters and digits. The lookaheads reject all-digit and all-letter
     * input, so abc123 passes while 123456 and abcdef fail.
     */
    public static final String PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
    public static String SELECT_CITY = "SELECT_CITY";
    public static final String APP_SCHEME = "crotg";
    public static final Map<Character, String> PINYIN = new HashMap<>();//用替换的汉字map
    public static boolean isNoticeWarn = false;//接警告通知为false
    public static boolean isEmergencyWarn = false;//另一条报警
    public static boolean isShowPerfectPopup = false;//弹出完善宝宝信息弹窗
    public static String activityShowId;//记录显示哪个活动
    public static boolean isNotBaby = true;
    public static boolean isShowSecond = false;
    public static boolean isHomeADShow = true;
    //Request
    public static final String REQUEST_RESULT_CODE = "extra.request.code";
    /**
     * Request codes are hex literals, so 0X10 is 16 and 0X20 is 32. They stay distinct from 0X1 to
     * 0X9 because 10 to 15 are never used.
     */
    public static final int REQUEST_QRCODESCANNER_RESULT_CODE = 0X1;//二维码扫描结果

    public static final int REQUEST_SELECTLOCATION_RESULT_CODE = 0X2;//选择、修改当前城市结果
    public static final int REQUEST_LOCATIONEDIT_RESULT_CODE = 0X3;//设备添加和设备编辑定位修改结果
    public static final int REQUEST_FOCUSLIST_RESULT_CODE = 0X4;//关注列表
    public static final int REQUEST_SELECTUSER_RESULT_CODE = 0X5;//选择用户
    public static final int REQUEST_LOGIN_RESULT_CODE = 0X6;//登录
    public static final int REQUEST_MODIFY_NICK_RESULT_CODE = 0X7;//修改昵称成功
    public static final int REQUEST_MODIFY_SIGN_RESULT_CODE = 0X8;//修改签名成功
    public static final int REQUEST_ADD_TOPIC_LABEL_RESULT_CODE = 0X9;//添加帖子编辑标签结果
    public static final int REQUEST_ADD_BABY_RESULT_CODE = 0X11;//添加儿童结果
    public static final int REQUEST_ADD_BABY_CODE = 0X12;//添加儿童
    public static final int REQUEST_EDIT_PHOTO_CODE = 0X14;//编辑相片

    public static final int REQUEST_RELATIONSHIP_CHANGE_RESULT_CODE = 0X10;//关系更改
    public static final int REQUEST_NEXUS_CHANGE_CODE = 0X13;//更换头像
    public static final int REQUEST_PERMISSIONS_CHANGE_RESULT_CODE = 0X15;//权限设置
    public static final int REQUEST_AFFECTION_RESULT_CODE = 0X16;//更改关系说明
    public static final int REQUEST_TERMINATION_RESULT_CODE = 0X17;//设备停用
    public static final int REQUEST_BINDWECHAT_RESULT_CODE = 0X18;//微信绑定

    public static final int REQUEST_EXTENSION_CODE = 0X19;

    public static final int REQUEST_OWNER_SELECT_CODE = 0X20;

    public static final String ACTION_LOGIN = "action.login";
    public static final String EXTRA_EXTENSION_DATA = "extension.data";

    //extra
    public static final String EXTRA_ACTION = "extra.action";
    public static final String EXTRA_ACTIONS = "extra.actions";
    public static final String EXTRA_EDIT_PHOTO_DATA = "edit.photo.data";
    public static final String EXTRA_LAUNCHER_BUNDLE = "extra.launcher_bundle";

    public static final int EXTRA_ACTION_VALUE_INVALID = -1;
    public static final int EXTRA_ACTION_LAUNCH = 1;
    public static final int EXTRA_ACTION_QUICK = 4;

    //result data
    public static final String FOCUSLIST_RESULT_DATA = "focuslist";
    public static final String LOCATION_RESULT_DATA = "location";
    public static final String DRIVER_RESULT_BEAN = "SelectUserBean";
    public static final String EXTRA_CHANGE_TAB = "login.result.data";
    public static final String EXTRA_RELATIONSHIP_CHANGE = "relationship.result.data";
    public static final String EXTRA_PERMISSIONS_CHANGE = "permissions.result.data";
    public static final String EXTRA_AFFECTION_CHANGE = "affection.result.data";
    public static final String EXTRA_OWNER_SELECT_DATA = "owner.select.data";

    static {
        // Each entry pins one reading for a character that has several, for use where characters
        // are replaced by pinyin.
        PINYIN.put('重', "chong");
        PINYIN.put('给', "gei");
        PINYIN.put('长', "chang");
    }
}
