// Stand-in for the Downloader library's DownloadImpl: downloads tasks in the background through OkHttp, reporting
// progress and the result on the main thread; a finished file is opened when the task asks for it.
package com.download.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike the Downloader library, this stub fetches each task whole from byte zero in one request,
 * retrying up to the task's retry count. It never reads the force, indicator, unique-path,
 * breakpoint or parallel options, so no notification is shown and no download is resumed or split.
 */
public class DownloadImpl {
    private static final DownloadImpl sInstance = new DownloadImpl();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public static DownloadImpl getInstance() {
        return sInstance;
    }

    public ResourceRequest with(Context context) {
        return new ResourceRequest(context);
    }

    public boolean enqueue(final DownloadTask task) {
        if (task.mStatus == DownloadTask.STATUS_PENDDING || task.mStatus == DownloadTask.STATUS_DOWNLOADING) {
            return false;
        }
        task.mStatus = DownloadTask.STATUS_PENDDING;
        mExecutor.execute(() -> run(task));
        return true;
    }

    private void run(DownloadTask task) {
        long start = SystemClock.elapsedRealtime();
        Throwable error = null;
        for (int attempt = 0; attempt <= task.mRetry; attempt++) {
            try {
                download(task, start);
                error = null;
                break;
            } catch (Exception e) {
                error = e;
            }
        }
        final Throwable result = error;
        task.mStatus = error == null ? DownloadTask.STATUS_COMPLETED : DownloadTask.STATUS_ERROR;
        mMain.post(() -> {
            Uri path = task.mFile == null ? null : Uri.fromFile(task.mFile);
            boolean handled = task.mListener != null && task.mListener.onResult(result, path, task.mUrl, task);
            if (result == null && !handled && task.mAutoOpen && task.mContext != null) {
                Intent intent = Runtime.getInstance().getCommonFileIntentCompat(task.mContext, task);
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        task.mContext.startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    private void download(DownloadTask task, long start) throws IOException {
        if (task.mFile == null) {
            File dir = new File(task.mContext.getExternalCacheDir() != null ? task.mContext.getExternalCacheDir()
                    : task.mContext.getCacheDir(), "Download");
            String name = Uri.parse(task.mUrl).getLastPathSegment();
            task.mFile = new File(dir, name == null ? String.valueOf(task.mUrl.hashCode()) : name);
        }
        task.mFile.getParentFile().mkdirs();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(task.mConnectTimeOut, TimeUnit.MILLISECONDS)
                .callTimeout(task.mBlockMaxTime, TimeUnit.MILLISECONDS).build();
        try (Response response = client.newCall(new Request.Builder().url(task.mUrl).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + task.mUrl);
            }
            task.mStatus = DownloadTask.STATUS_DOWNLOADING;
            final long length = response.body().contentLength();
            long done = 0, lastReport = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(task.mFile)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    long now = SystemClock.elapsedRealtime();
                    if (task.mListener != null && (task.mQuickProgress || now - lastReport >= 1000)) {
                        lastReport = now;
                        final long d = done;
                        mMain.post(() -> task.mListener.onProgress(task.mUrl, d, length, now - start));
                    }
                }
            }
        }
    }
}
