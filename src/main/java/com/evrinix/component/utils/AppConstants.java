/*
 * Shared string keys and settings for the component's screens. Only REVERSE_GEOCODING holds a full
 * address; every other string is a short key name. All fields are public, static and not final, so
 * any class can reassign them at runtime.
 */
package com.evrinix.component.utils;

public class AppConstants {
    public static String EXTRA_ALIYUN_VIDEO_URL = "aliyun_demand_get_play_info_url"; //播放阿里云视频
    public static String EXTRA_ALIYUN_UPLOAD_VIDEO = "aliyun_demand_upload_video_url"; //上传阿里云视频，返回视频地址
    /**
     * Full base address of a reverse geocoding web service, which looks up a place from latitude
     * and longitude.
     */
    public static String REVERSE_GEOCODING = "http://api.map.baidu.com/reverse_geocoding/v3/"; //根据经纬度查询
    public static String EXTRA_MEMBERXY = "memberXy";   // 用户协议
    public static String EXTRA_PRIVACYPOLICY = "sharing_registration";   // 隐私政策
    public static String EXTRA_XXAQ = "xxaq";   // 信息安全
    public static String EXTRA_LEGAL_NOTICE = "setLegalNotice";   // 法律声明
    public static String EXTRA_ABOUT_APP = "setAboutApp"; //关于我们
    public static String EXTRA_INSTRUCTIONS = "sign_integral_instructions"; //积分说明
    public static String INTEGRAL_MALL_URL = "integral_mall_url"; //积分商城
    /**
     * A second user agreement key, separate from EXTRA_MEMBERXY; the two hold different strings.
     */
    public static String EXTRA_XY = "xy";   // 用户协议
    public static String BASE_PROMOTERS_URL = "extension_url"; // 推广员 默认路径
    public static String BASE_VOLUNTEER_URL = "volunteers_url"; // 志愿者 默认路径
    public static String EXTRA_APP_URL = "app_url"; // App分享地址
    /**
     * The only boolean here; it is mutable, and nothing in this file reads or sets it.
     */
    public static boolean isList = false;
    public static String EXTRA_WARN_OPERATE = "warn_operate"; // 得到预警发起占用定位的参数
    public static String EXTRA_ARCHIVES_OPERATE = "archives_operate";
    public static String EXTRA_AFFECTION_OPERATE = "affection_operate"; // 得到亲情互助发起占用定位的参数
    public static String EXTRA_DNADETAILEDRULES = "dnaDetailedRules";   // 个人中心DNA 规则页面
    public static String EXTRA_PRIVATE_LETTER_INSTRUCTIONS = "private_letter_instructions"; // 私信说明页面
    public static String EXTRA_CHILDRENLOSTSERVICE = "childrenLostService"; // 走失快速找回服务
    public static String EXTRA_SERVICE_PHONE = "customerServicePhone"; // 客服电话
}
