// Stand-in for GSYVideoPlayer's StorageUtils: the app's video cache folder.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    public static File getIndividualCacheDirectory(Context context) {
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, "video-cache");
        dir.mkdirs();
        return dir;
    }
}
