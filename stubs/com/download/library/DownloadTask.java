// Stand-in for the Downloader library's DownloadTask: one download (url -> file) with its status
// (1000 new, 1001 pending, 1002 downloading, 1004 completed, 1006 error) and listener.
package com.download.library;

import android.content.Context;

import java.io.File;

public class DownloadTask extends Extra {
    public static final int STATUS_NEW = 1000, STATUS_PENDDING = 1001, STATUS_DOWNLOADING = 1002,
            STATUS_COMPLETED = 1004, STATUS_ERROR = 1006;

    volatile int mStatus = STATUS_NEW;
    DownloadListenerAdapter mListener;

    public int getStatus() {
        return mStatus;
    }

    public DownloadTask setUrl(String url) {
        mUrl = url;
        return this;
    }

    public DownloadTask setContext(Context context) {
        mContext = context;
        return this;
    }

    /** The file to write and the FileProvider authority used to open it. */
    public DownloadTask setFile(File file, String authority) {
        mFile = file;
        mAuthority = authority;
        return this;
    }

    public DownloadTask setForceDownload(boolean force) {
        mForceDownload = force;
        return this;
    }

    public DownloadTask setEnableIndicator(boolean enable) {
        mEnableIndicator = enable;
        return this;
    }

    public DownloadTask setRetry(int retry) {
        mRetry = retry;
        return this;
    }

    public DownloadTask setQuickProgress(boolean quick) {
        mQuickProgress = quick;
        return this;
    }

    /** Opens the file when the download has finished (unless the listener's onResult returns true). */
    public DownloadTask autoOpenIgnoreMD5() {
        mAutoOpen = true;
        return this;
    }

    public DownloadTask setDownloadListenerAdapter(DownloadListenerAdapter listener) {
        mListener = listener;
        return this;
    }
}
