/*
 * Builds fixed paths on external storage. The constants are computed once when the class loads,
 * and the directories are not created here.
 */
package com.evrinix.baselib.utils;

import android.os.Environment;

import java.io.File;

/**
 * 应用在外部存储上的目录
 */
public class PathManager {
    /** 应用目录 */
    public static final String APP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Guardian";
    /** 保存到相册的图片目录 */
    public static final String EXTERNAL_PATH_CROTG = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "crotg";

    /** 下载目录，以分隔符结尾 */
    public static String getDownloadPath() {
        return APP_PATH + File.separator + "download" + File.separator;
    }
}
