/*
 * Downloads a single URL into the download folder of the disk cache, naming the file after the
 * URL's last path segment, then reports the result on the main thread. The setters configure the
 * task and must be called before start. start hands the work to ThreadManager, which downloads
 * only when overwrite is on or the file is missing, hashes the file with MD5 and posts onFinish
 * with the file Uri, hash and Content-Type. download streams into a .tmp file, optionally resuming
 * from its length with a Range header, then replaces the target file with it.
 */
package com.evrinix.baselib.downloader.bizs;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.evrinix.baselib.network.HttpClient;
import com.evrinix.baselib.threadpool.ThreadManager;
import com.evrinix.baselib.utils.FileHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.HashingSource;
import okio.Okio;

/**
 * 一个下载任务：把 url 下载到缓存目录 download/ 下（文件名取 url 最后一段），完成后在主线程回调。
 * 先写入 .tmp 文件，可续传时从已有部分继续。本实现不发通知栏通知。
 */
public class DownloadTask {
    private final Context mContext;
    private String mUrl;
    private boolean mOverwrite;
    private boolean mRetryEnabled;
    private boolean mResumeEnabled;
    /**
     * Defaults: 60 seconds read timeout and 10 seconds connect timeout, both in milliseconds and
     * applied per request in download.
     */
    private int mReadTimeout = 60 * 1000;
    private int mConnectTimeout = 10 * 1000;

    DownloadTask(Context context) {
        mContext = context;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Accepted for the setter chain but not stored; no notification is ever shown.
     */
    public void setNotificationEnabled(boolean enabled) {
    }

    public void setOverwrite(boolean overwrite) {
        mOverwrite = overwrite;
    }

    public void setReadTimeout(int millis) {
        mReadTimeout = millis;
    }

    public void setConnectTimeout(int millis) {
        mConnectTimeout = millis;
    }

    public void setRetryEnabled(boolean enabled) {
        mRetryEnabled = enabled;
    }

    public void setResumeEnabled(boolean enabled) {
        mResumeEnabled = enabled;
    }

    public void start(DownloadListener listener) {
        ThreadManager.getInstance().addUiTask(() -> {
            // mUrl must be set first. A URL path ending in /files/app.apk gives download/app.apk.
            File file = new File(FileHelper.getDiskCacheDir(mContext, "download"), Uri.parse(mUrl).getLastPathSegment());
            Throwable error = null;
            String contentType = null;
            String md5 = null;
            try {
                // An existing file with overwrite off skips the network, but it is still hashed;
                // contentType then stays null.
                if (mOverwrite || !file.exists()) {
                    try {
                        contentType = download(file);
                    } catch (IOException e) {
                        // With retry enabled, exactly one more attempt is made, and a second
                        // failure propagates to the outer catch.
                        if (!mRetryEnabled) {
                            throw e;
                        }
                        contentType = download(file);
                    }
                }
                // Computes the MD5 by streaming the whole file through a HashingSource into a
                // blackhole sink; the hash is read only after the stream is fully consumed and
                // closed.
                HashingSource source = HashingSource.md5(Okio.source(file));
                try (BufferedSource in = Okio.buffer(source)) {
                    in.readAll(Okio.blackhole());
                }
                md5 = source.hash().hex();
            } catch (IOException e) {
                error = e;
            }
            // Copies into effectively final locals so the main-thread lambda can capture them.
            Throwable exception = error;
            Extra extra = new Extra(contentType);
            String hash = md5;
            // On error the Uri is null and the hash may be null; extra is always non-null. The
            // listener's boolean result is not used.
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onFinish(exception, exception == null ? Uri.fromFile(file) : null, hash, extra));
        });
    }

    private String download(File file) throws IOException {
        // Creates the download folder if it does not exist yet.
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        // Resume offset: the existing .tmp length when resume is enabled, otherwise 0, which
        // starts the .tmp file over. A 1000-byte .tmp file gives the header Range: bytes=1000-.
        long start = mResumeEnabled && tmp.exists() ? tmp.length() : 0;
        Request.Builder builder = new Request.Builder().url(mUrl);
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        // newBuilder shares the base client's pool and interceptors while overriding only the two
        // timeouts for this task.
        OkHttpClient client = HttpClient.getInstance().getOkHttpClient().newBuilder()
                .readTimeout(mReadTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(mConnectTimeout, TimeUnit.MILLISECONDS)
                .build();
        try (Response response = client.newCall(builder.build()).execute()) {
            // Any non-2xx status becomes an IOException naming the code and the URL.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + mUrl);
            }
            // The body is appended only when a Range was sent and the server answered 206. A 200
            // reply means the full body, so the .tmp file is rewritten from the start.
            boolean append = start > 0 && response.code() == 206;
            try (BufferedSink sink = Okio.buffer(append ? Okio.appendingSink(tmp) : Okio.sink(tmp))) {
                sink.writeAll(response.body().source());
            }
            // An existing target is deleted before the rename; if either step fails, an
            // IOException is thrown and the .tmp file stays for a later resume.
            if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
                throw new IOException("cannot move " + tmp + " to " + file);
            }
            // Returns the server's Content-Type header, or null when there is none.
            return response.header("Content-Type");
        }
    }
}
