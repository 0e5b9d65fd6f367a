/*
 * Derives device identifiers by hashing ANDROID_ID joined with the build serial; getUuid appends a
 * fixed suffix to that hash.
 */
package com.evrinix.baselib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 公共请求参数里的设备标识
 */
public class PublicParameterUtils {

    /**
     * 设备号：ANDROID_ID 与序列号拼接后的 MD5。
     */
    @SuppressLint("HardwareIds")
    public static String getUdid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // If either value is null, string concatenation inserts the text "null" before hashing.
        return MD5.computeMd5HexString(androidId + Build.SERIAL);
    }

    /**
     * 设备唯一标识，推送账号也用它绑定。
     */
    public static String getUuid(Context context) {
        return getUdid(context) + "Aa_=";
    }
}
