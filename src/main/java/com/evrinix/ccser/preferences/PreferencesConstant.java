/*
 * Public preference key names, each with a short note; there is no logic here, so any code that
 * writes an entry and any code that reads it must use the same constant.
 */
package com.evrinix.ccser.preferences;

public class PreferencesConstant {

    public static final String EXTRA_EXONERATION_REMIND = "exonerationRemind";//是否提醒过撤销申请

    public static final String EXTRA_CURRENTTIMEMILLIS = "currentTimeMillis";//设置当前时间毫秒数

    public static final String EXTRA_USER_LEVEL = "userlevel";//用户等级

    public static final String EXTRA_FIRST_ADDBABY = "first_addbaby";//添加宝贝是否第一次

    public static final String EXTRA_LETTER_NOTIFY = "letter_notify";//私信

    public static final String EXTRA_OPENSIZE = "opensize";//分享次数


    ///////////////////  发布文章    /////////////////////   

    public static final String EXTRA_ISCAT = "iscat";  //猫咪
    
    public static final String EXTRA_ISFOLLOW = "isFollow"; //粉丝标记
}
