/*
 * Sets up process-wide state in onCreate before any activity runs, and counts started activities
 * to detect moves to the foreground and background. The order of steps matters: user preferences
 * are initialised before the consent check reads them, and the base URL is set before the
 * reverse-geocoding address is built from it. Third-party SDKs start here only when consent was
 * already given. The started-activity counter changes only inside the lifecycle callbacks
 * registered at the end of onCreate.
 */
package com.evrinix.ccser;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.evrinix.baselib.BaseLibConfig;
import com.evrinix.baselib.event.AppLifeCycleEvent;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.commonlibrary.CommonConfig;
import com.evrinix.commonlibrary.AppConfig;
import com.evrinix.commonlibrary.UserPreferences;
import com.evrinix.component.utils.AppConstants;

/**
 * 应用入口：在任何页面之前设置页面会读取的内容（用户偏好、库的 Context、服务器地址），
 * 并在应用进入前台/后台时发送 AppLifeCycleEvent。
 */
public class GuardianApplication extends Application {

    /**
     * Set once in onCreate and null before that.
     */
    private static GuardianApplication sInstance;

    /** 已启动（onStart 未 onStop）的 Activity 数 */
    private int mStartedActivities;

    public static GuardianApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        UserPreferences.init(this);
        BaseLibConfig.init(this, AppConfig.isDebug());
        RetrofitClient.initBaseUrl();
        // 逆地理编码也走同一个服务器设置
        AppConstants.REVERSE_GEOCODING = RetrofitClient.BASE_URL + "reverse_geocoding/v3/";
        // 用户已同意隐私政策（以后的启动）：SDK 在这里设置，首次由 WelcomeActivity.initSDK 在同意时设置
        if (UserPreferences.isAgree()) {
            StatsReportHelper.initUmeng(this, false);
            SDKInitializer.initialize(this);
            CommonConfig.init(this);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment tests the old value, so the step from 0 to 1 started activity
                // posts the foreground event.
                if (mStartedActivities++ == 0) {
                    EventBus.getDefault().post(new AppLifeCycleEvent(AppLifeCycleEvent.EVENT_ENTER_FOREGROUND));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The pre-decrement posts the background event when the last started activity
                // stops. Moving between two activities posts nothing, because the new one starts
                // before the old one stops.
                if (--mStartedActivities == 0) {
                    EventBus.getDefault().post(new AppLifeCycleEvent(AppLifeCycleEvent.EVENT_ENTER_BACKGROUND));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
