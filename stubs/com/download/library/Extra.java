// Stand-in for the Downloader library's Extra: what a download was asked for (url, file, options).
package com.download.library;

import android.content.Context;

import java.io.File;

public class Extra {
    protected String mUrl;
    protected File mFile;
    protected String mAuthority;
    protected Context mContext;
    protected boolean mForceDownload, mEnableIndicator, mQuickProgress, mAutoOpen, mUniquePath = true,
            mBreakPointDownload = true, mParallelDownload = true;
    protected int mRetry;
    protected long mConnectTimeOut = 10_000, mBlockMaxTime = 600_000;

    public String getUrl() {
        return mUrl;
    }

    public File getFile() {
        return mFile;
    }

    public String getAuthority() {
        return mAuthority;
    }

    public Context getContext() {
        return mContext;
    }
}
