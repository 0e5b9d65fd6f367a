/*
 * Static accessors for app-wide settings: fixed build values, a server base URL read from a JVM
 * system property, values read from the default key-value store, and a logout routine that clears
 * stored login state. getResourceUrl builds on getBaseUrl, so both follow the same property.
 * getUserInfo and isFirstLaunch read entries by string key, and logout removes the "info" entry
 * that getUserInfo reads.
 */
package app.config;

import android.content.Intent;

import app.core.AppConstants;
import app.core.UserPreferences;
import base.event.CodeEvent;
import base.event.EventPublisher;
import c.j.b.f.KeyValueStore;

import com.hjq.demo.http.model.UserInfoBean;
import com.hjq.demo.ui.activity.LoginActivity;
import com.hjq.http.EasyConfig;

public final class AppConfig {

    /**
     * 是否为 Debug 模式
     */
    public static boolean isDebug() {
        return false;

    }

    public static UserInfoBean getUserInfo() {
       // Deserializes the object stored under "info" in the default store; logout removes this
       // key.
       return KeyValueStore.getObject(KeyValueStore.getDefault(), "info", UserInfoBean.class);
    }

    /**
     * 获取当前包名
     */
    public static String getPackageName() {
        return "com.evrinix.ccser";
    }


    /**
     * 获取当前版本
     */
    public static String getVersionName() {
        return "2.9.1";
    }

    /**
     * 获取当前版本码
     */
    public static int getVersionCode() {
        return 291;
    }

    /**
     * 应用构建类型
     */
    public static String getBuildType() {
        return "release";
    }

    public static String getBaseUrl() {
        // 服务器地址只来自设置 guardian.server.url
        String url = System.getProperty("guardian.server.url", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }


    public static String getResourceUrl() {

        return getBaseUrl() + "img/";
    }

    public static String getClientId() {
        return "12110";
    }

    public static int getPageSize() {
        return 10;
    }


    public static String getPreferenceKey() {
        return AppConstants.PREFERENCE_KEY;
    }

    public static String getCharset() {
        return "UTF-8";
    }


    /**
     * 退出登录：清除本地登录信息并跳转到登录页
     */
    public static void logout(android.app.Activity activity) {
        // Posts an event with code 3 before any header or stored entry is cleared.
        EventPublisher.post(new CodeEvent(3));
        // Sets the shared Authorization header to an empty value, so later requests no longer send
        // the old token.
        EasyConfig.getInstance().addHeader("Authorization", "");
        UserPreferences.clearLoginInfo();
        KeyValueStore.remove(KeyValueStore.getDefault(), "Authorization");
        KeyValueStore.remove(KeyValueStore.getDefault(), "info");
        KeyValueStore.remove(KeyValueStore.getDefault(), "userIdentity");
        KeyValueStore.remove(KeyValueStore.getDefault(), "refresh_token");
        KeyValueStore.remove(KeyValueStore.getDefault(),"isCardPerson");
        KeyValueStore.remove(KeyValueStore.getDefault(),"isCardPerson");
        // A null activity is allowed: the stored state is still cleared, but no login screen is
        // opened.
        if (activity != null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    public static String getHtmlHead() {
        return "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
    }

    public static String getMimeType() {
        return "text/html";
    }

    public static boolean isMockEnabled() {
        return false;
    }

    public static String getBuglyAppId() {
        return "请自行替换 Bugly 上面的 AppID";
    }

    public static boolean isFirstLaunch() {
        // Defaults to true when "isFirst" has never been stored.
        return KeyValueStore.getBoolean(KeyValueStore.getDefault(), "isFirst", true);
    }
}
