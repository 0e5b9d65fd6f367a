/*
 * Helpers for the cache directory, file checks and deletion, saving a Bitmap as JPEG and decoding
 * a Base64 image.
 */
package com.evrinix.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileHelper {

    /**
     * 缓存目录下的子目录：外部存储可用时在外部缓存目录，否则在内部缓存目录。
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheDir = null;
        // The internal cache is also used when getExternalCacheDir returns null. The returned
        // subdirectory is not created here.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, uniqueName);
    }

    public static boolean fileExist(String path) {
        // A null path counts as absent rather than throwing.
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * 删除目录下的所有文件（含子目录中的），目录本身保留。
     */
    public static void clearFolderFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subdirectories are emptied first because File.delete fails on a non-empty directory.
            if (file.isDirectory()) {
                clearFolderFiles(file);
            }
            file.delete();
        }
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        // Quality 100 keeps the most detail, at the largest file size.
        return saveBitmapToFile(bitmap, new File(path), 100);
    }

    /**
     * 以 JPEG 写入文件，缺少的上级目录会创建。
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, File file, int quality) {
        if (bitmap == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // try-with-resources closes the stream; compress returns false when the bitmap cannot
            // be encoded.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Base64 图片（可带 "data:image/...;base64," 前缀）转 Bitmap，无法解码时为 null。
     */
    public static Bitmap stringToBitmap(String data) {
        try {
            // With no comma, indexOf gives -1 and the whole string is decoded. data must not be
            // null, and bytes that are not an image make decodeByteArray return null.
            byte[] bytes = Base64.decode(data.substring(data.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
