// Stand-in for the Aliyun VOD player module's PlayParameter: the STS credentials in use (empty until set).
package com.aliyun.vodplayerview.constants;

public class PlayParameter {
    public static String PLAY_PARAM_AK_ID = "";
    public static String PLAY_PARAM_AK_SECRE = "";
    public static String PLAY_PARAM_SCU_TOKEN = "";
    public static String PLAY_PARAM_REGION = "";
}
