// Stand-in for the Downloader library's DownloadingListener: progress of a running download.
package com.download.library;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DownloadingListener {
    /** Marks a callback that runs on the main thread (all callbacks here do). */
    @Retention(RetentionPolicy.RUNTIME)
    @interface MainThread {
    }

    void onProgress(String url, long downloaded, long length, long usedTime);
}
