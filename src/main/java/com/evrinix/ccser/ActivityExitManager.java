/*
 * Closes the app's UI by finishing every task that ActivityManager reports for this app, using the
 * Context held by BaseLibConfig.
 */
package com.evrinix.ccser;

import android.app.ActivityManager;
import android.content.Context;

import com.evrinix.baselib.BaseLibConfig;

/**
 * 退出应用：结束本应用所有任务栈中的页面
 */
public class ActivityExitManager {

    public static void removeAllActivity() {
        ActivityManager manager = (ActivityManager) BaseLibConfig.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            // finishAndRemoveTask also removes the task from the recent-tasks list.
            task.finishAndRemoveTask();
        }
    }
}
