/*
 * Hands files to MediaScannerConnection so the system media store indexes them. A single file is
 * scanned as it is. For a directory, only its direct regular files are collected, with no
 * recursion. Nothing is sent when the list ends up empty.
 */
package com.evrinix.component.imagechooser;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 通知系统媒体库扫描文件（传入目录时扫描其中的文件），使图片出现在相册中
 */
public class MediaScanner {
    private final Context mContext;

    public MediaScanner(Context context) {
        // Keeps the application context, so the scanner does not hold an activity alive.
        mContext = context.getApplicationContext();
    }

    public void scanFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        List<String> paths = new ArrayList<>();
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile()) {
                        paths.add(f.getAbsolutePath());
                    }
                }
            }
        } else {
            paths.add(file.getAbsolutePath());
        }
        if (!paths.isEmpty()) {
            // Null mime types let the scanner infer each type from the file, and no completion
            // callback is requested.
            MediaScannerConnection.scanFile(mContext, paths.toArray(new String[0]), null, null);
        }
    }
}
