// Stand-in for the Downloader library's ResourceRequest: builds a DownloadTask step by step.
package com.download.library;

public class ResourceRequest {
    private final DownloadTask mTask = new DownloadTask();

    ResourceRequest(android.content.Context context) {
        mTask.setContext(context);
    }

    public ResourceRequest url(String url) {
        mTask.setUrl(url);
        return this;
    }

    public ResourceRequest setUniquePath(boolean unique) {
        mTask.mUniquePath = unique;
        return this;
    }

    public ResourceRequest setForceDownload(boolean force) {
        mTask.setForceDownload(force);
        return this;
    }

    public ResourceRequest setBlockMaxTime(long millis) {
        mTask.mBlockMaxTime = millis;
        return this;
    }

    public ResourceRequest setConnectTimeOut(long millis) {
        mTask.mConnectTimeOut = millis;
        return this;
    }

    /**
     * The unique-path, breakpoint and parallel settings are stored here but nothing in this stub
     * reads them, unlike the Downloader library, where they shape how the file is fetched.
     */
    public ResourceRequest setOpenBreakPointDownload(boolean open) {
        mTask.mBreakPointDownload = open;
        return this;
    }

    public ResourceRequest setParallelDownload(boolean parallel) {
        mTask.mParallelDownload = parallel;
        return this;
    }

    public void enqueue() {
        DownloadImpl.getInstance().enqueue(mTask);
    }
}
