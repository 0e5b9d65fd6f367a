/*
 * Groups two static, no-argument share-reporting hooks with the LunchPlatform enum.
 */
package com.evrinix.ccser.share.log;

public class ShareLogHelper {
    public static void reportShareOpShow() {
    }

    public static void reportShareOpClose() {
    }

    /**
     * 微博站内分享的发起平台
     */
    public enum LunchPlatform {
        BEAUTY,
        WEBSITE,
        SEARCH_RESULT,
        QUESTION_RESULT,
        OTHER
    }
}
