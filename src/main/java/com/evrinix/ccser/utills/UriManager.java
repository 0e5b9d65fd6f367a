/*
 * Builds in-app page URIs by appending a page name to the app scheme and a fixed host, so "home"
 * gives the path "/home" and null gives "/".
 */
package com.evrinix.ccser.utills;

import android.net.Uri;

/**
 * 网页中 crotg://页面名 的跳转，转换成 LauncherActivity.openURL 识别的页面地址（路径为 /页面名）
 */
public class UriManager {

    private static final String PAGE_BASE = AppConstant.APP_SCHEME + "://app.example/";

    public static Uri getPageUri(String page) {
        return Uri.parse(PAGE_BASE + (page == null ? "" : page));
    }
}
