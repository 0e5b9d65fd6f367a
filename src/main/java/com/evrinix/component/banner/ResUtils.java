/*
 * Looks up a string resource through the application context held by LibConfigs, so callers need
 * no Context.
 */
package com.evrinix.component.banner;

import com.evrinix.baselib.utils.LibConfigs;

/**
 * 读取应用资源
 */
public class ResUtils {

    public static String getString(int resId) {
        return LibConfigs.getAppContext().getString(resId);
    }
}
