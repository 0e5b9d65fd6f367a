/*
 * Reports whether this app's process is in the foreground by scanning the running process list for
 * the entry whose name equals the package name.
 */
package com.evrinix.component.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用前后台判断
 */
public class ActivityUtils {

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The first process named after the package decides. A missing service, a null list or
            // no match all yield false.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
