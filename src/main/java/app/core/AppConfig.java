/*
 * Holds shared lookup-key strings, two fixed addresses and a debug flag as public static fields
 * with no logic, so any class can read them directly and, since none is final, also reassign them
 * at runtime.
 */
package app.core;

public class AppConfig {
    public static String emptyString="";



    /**
     * Values here are key names, not the data itself; readers pass them to whatever store holds
     * the matching settings.
     */
    public static String aliyunPlayInfoUrlKey = "aliyun_demand_get_play_info_url";
    public static String aliyunUploadVideoUrlKey = "aliyun_demand_upload_video_url";
    public static String privateLetterInstructionsKey="private_letter_instructions";


    public static String appUrlKey="app_url";

    //积分商城地址
    public static String integralMallUrlKey="integral_mall_url";
    public static String volunteersUrlKey="volunteers_url";
    public static String extensionUrlKey="extension_url";
    public static String memberXyKey="memberXy";
    public static String sharingRegistrationKey="sharing_registration";
    public static String privacyPolicyUrl="https://app.example/privacy.html";
    public static String xxaqKey="xxaq";
    public static String xyKey="xy";
    public static String childrenLostServiceKey="childrenLostService";
    public static String dnaDetailedRulesKey="dnaDetailedRules";
    public static String setLegalNoticeKey="setLegalNotice";
    public static String customerServicePhoneKey="customerServicePhone";
    public static String setAboutAppKey="setAboutApp";
    //档案操作
    public static String archivesOperateKey="archives_operate";
    //预警操作
    public static String warnOperateKey="warn_operate";
    public static String affectionOperateKey="affection_operate";
    //直播协议
    public static String liveBroadcastProtocolKey="live_broadcast_protocol";

    //反向解析
    public static String reverseGeocodeUrl="http://api.map.baidu.com/reverse_geocoding/v3/";

    //签到积分说明
    public static String signIntegralInstructionsKey="sign_integral_instructions";

    /**
     * Starts false, the static boolean default, until some caller assigns it.
     */
    public static boolean debugMode;


}
