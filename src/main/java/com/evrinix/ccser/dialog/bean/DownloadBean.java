/*
 * Extends the download library's DownloadTask, taking its URL in the constructor and overriding
 * the chained setters only to narrow their return type to DownloadBean. Each override delegates to
 * the DownloadTask method and casts the result, so a chain such as new
 * DownloadBean(url).setContext(ctx).setRetry(3) keeps the DownloadBean type from start to end.
 */
package com.evrinix.ccser.dialog.bean;

import android.content.Context;

import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadTask;

import java.io.File;

public class DownloadBean extends DownloadTask {

    public DownloadBean(String url) {
        // Writes the inherited mUrl field directly instead of calling setUrl.
        this.mUrl = url;
    }

    @Override
    public DownloadBean setForceDownload(boolean forceDownload) {
        // The cast succeeds only when the superclass setter returns a DownloadBean, such as this
        // same object; otherwise it throws ClassCastException.
        return (DownloadBean)super.setForceDownload(forceDownload);
    }

    @Override
    public DownloadBean setFile(File file, String savePathName) {
        return (DownloadBean) super.setFile(file, savePathName);
    }

    @Override
    public DownloadBean setDownloadListenerAdapter(DownloadListenerAdapter adapter) {
        return (DownloadBean) super.setDownloadListenerAdapter(adapter);
    }

    @Override
    public DownloadBean setUrl(String url) {
        return (DownloadBean) super.setUrl(url);
    }

    @Override
    public DownloadBean setContext(Context context) {
        return (DownloadBean) super.setContext(context);
    }

    @Override
    public DownloadBean setEnableIndicator(boolean enableIndicator) {
        return (DownloadBean) super.setEnableIndicator(enableIndicator);
    }

    @Override
    public DownloadBean setRetry(int retry) {
        return (DownloadBean) super.setRetry(retry);
    }

    @Override
    public DownloadBean setQuickProgress(boolean quickProgress) {
        return (DownloadBean) super.setQuickProgress(quickProgress);
    }

    @Override
    public DownloadBean autoOpenIgnoreMD5() {
        return (DownloadBean)super.autoOpenIgnoreMD5();
    }
}
