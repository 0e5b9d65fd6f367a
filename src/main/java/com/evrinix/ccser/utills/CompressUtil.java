/*
 * Runs a low-quality video compression and reports it to the rest of the app through the event
 * bus: progress as rounded percentages, success as the output path. Timestamps for start, end and
 * failure are written through VideoCompressUtil as HH:mm:ss, formatted in the device's current
 * locale, which getLocale picks by API level.
 */
package com.evrinix.ccser.utills;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.ccser.event.VideoCompressEvent;
import com.evrinix.ccser.event.VideoCompressOkEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.imagechooser.videocompressor.VideoCompress;
import com.evrinix.component.imagechooser.videocompressor.VideoCompressUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CompressUtil {
    public static void videoCompress(BaseFragment fragment, String sourcePath, String storagePath) {

        // The context is read once here and captured by every callback, so the fragment must be
        // attached when this is called.
        Context context = fragment.getContext();

        VideoCompress.compressVideoLow(sourcePath, storagePath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                VideoCompressUtil.writeFile(context, "Start at: " + new SimpleDateFormat("HH:mm:ss", getLocale(context)).format(new Date()) + "\n");
            }

            @Override
            public void onSuccess() {
                VideoCompressUtil.writeFile(context, "End at: " + new SimpleDateFormat("HH:mm:ss", getLocale(context)).format(new Date()) + "\n");
                VideoCompressUtil.writeFile(context, "Total: " + 1000 + "s" + "\n");
                VideoCompressUtil.writeFile(context);
                EventBus.getDefault().post(new VideoCompressOkEvent(storagePath));
            }

            @Override
            public void onFail() {
                VideoCompressUtil.writeFile(context, "Failed Compress!!!" + new SimpleDateFormat("HH:mm:ss", getLocale(context)).format(new Date()));
            }

            @Override
            public void onProgress(float persent) {

                int progress = Math.round(persent);
                // Values above 99 are bumped after rounding, so 99.4 rounds to 99 and is reported
                // as 100.
                if (persent > 99) {
                    progress += 1;
                }

                EventBus.getDefault().post(new VideoCompressEvent(progress));
            }
        });
    }

    /**
     * 获取手机当前系统的语言环境
     */
    @SuppressWarnings("deprecation")
    public static Locale getLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale sysLocale = null;

        // From API 24 the configuration holds a locale list and its first, most preferred entry is
        // used. Older versions fall back to the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(configuration);
        } else {
            sysLocale = getSystemLocaleLegacy(configuration);
        }

        return sysLocale;
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }
}
