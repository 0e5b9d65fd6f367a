/*
 * Singleton factory for DownloadTask; newTask passes the application context so the task does not
 * keep the caller's Activity alive.
 */
package com.evrinix.baselib.downloader.bizs;

import android.content.Context;

/**
 * 创建下载任务
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public DownloadTask newTask(Context context) {
        return new DownloadTask(context.getApplicationContext());
    }
}
