// Stand-in for the Downloader library's DownloadListenerAdapter: progress and result callbacks with empty bodies.
// onResult returning true keeps the task from opening the finished file itself.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter implements DownloadingListener {
    @Override
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
