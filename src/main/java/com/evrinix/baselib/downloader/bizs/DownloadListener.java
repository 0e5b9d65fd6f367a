package com.evrinix.baselib.downloader.bizs;

import android.net.Uri;

/**
 * 下载结束回调（主线程）：成功时 exception 为 null，path 为文件，md5 为文件摘要。
 */
public interface DownloadListener {
    boolean onFinish(Throwable exception, Uri path, String md5, Extra extra);
}
