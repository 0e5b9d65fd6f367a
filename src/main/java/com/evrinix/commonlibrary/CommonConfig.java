/*
 * Sets up crash reporting at startup: init reads the app's package name and version name into
 * static fields, builds a Bugly user strategy whose app version is tagged Test or Release by
 * AppConfig.isDebug, then starts Bugly with the matching key and debug flag. needUpdate asks Bugly
 * Beta for an upgrade check.
 */
package com.evrinix.commonlibrary;

import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

public class CommonConfig {

    public static String mPkName;
    public static String mVersionName;
    public static CrashReport.UserStrategy strategy;

    public static void init(Context context) {
        //基本属性 应用包名与版本
        try {
            mPkName = context.getPackageName();
            // If the package lookup fails, the exception is only printed and mVersionName stays
            // null, so the version tag becomes Guardian-Release-null.
            mVersionName = context.getPackageManager().getPackageInfo(mPkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppConfig.isDebug()) {
            strategy = new CrashReport.UserStrategy(context);
            strategy.setAppVersion("Guardian-Test-" + mVersionName);
        } else {
            strategy = new CrashReport.UserStrategy(context);
            strategy.setAppVersion("Guardian-Release-" + mVersionName);
        }

        //初始化Bugly appkey   判断是测试环境，还是正式环境
        Bugly.init(context, AppConfig.isDebug() ? "YOUR_BUGLY_DEBUG_APP_ID" : "YOUR_BUGLY_RELEASE_APP_ID", AppConfig.isDebug(), strategy);
    }

    public static final int SERVER_ENV_DEBUG = 0; // 开发环境
    public static final int SERVER_ENV_RELEASE = 1;// 生产环境
    public static final int SERVER_ENV_INSIDE = 2; //内部环境

    public static void needUpdate() {
        Beta.checkUpgrade();
    }

}
