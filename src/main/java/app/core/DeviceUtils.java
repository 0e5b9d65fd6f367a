/*
 * Builds a device identifier by joining the Android ID and the build serial and hashing the result
 * with Md5Utils.md5. A caller can instead supply a stored identifier through setUniqueId, which
 * getUniqueId returns whenever it is non-empty.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceUtils {
    public static String uniqueId;
    private static String cachedDeviceId;
    @SuppressLint("HardwareIds")
    public static String generateDeviceId(Context context) {
        String androidId = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        String serial = Build.SERIAL;
        // String concatenation turns a null Android ID into the text "null" instead of failing.
        String rawId = androidId + serial;

        // 使用 MD5 加密
        return Md5Utils.md5(cachedDeviceId = rawId);
    }

    public static String getUniqueId(Context context) {
        if (TextUtils.isEmpty(uniqueId)) {
            // With no stored id, the value is rebuilt on every call and a fixed suffix is
            // appended; the result is not saved into uniqueId.
            return generateDeviceId(context) + "Aa_=";
        }
        return uniqueId;
    }

    public static void setUniqueId(String uniqueid) {
        uniqueId = uniqueid;
    }

}
