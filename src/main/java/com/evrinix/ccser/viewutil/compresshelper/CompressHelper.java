/*
 * Shrinks an image file so its longer side is at most MAX_SIDE pixels and writes it as a JPEG into
 * the app cache directory. A bounds-only decode picks a power-of-two inSampleSize, a second decode
 * loads the reduced bitmap, and an exact scale finishes the job. If decoding or writing fails, the
 * original file is returned.
 */
package com.evrinix.ccser.viewutil.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩：长边缩到 1280 像素以内，按 JPEG 80% 质量写到缓存目录，失败时返回原文件。
 */
public class CompressHelper {

    private static final int MAX_SIDE = 1280;
    private final File mCacheDir;

    private CompressHelper(Context context) {
        mCacheDir = context.getCacheDir();
    }

    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context.getApplicationContext());
    }

    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size until the long side is at most twice MAX_SIDE. A 5000-pixel side
        // stops at sample 2 (2500), and the exact scale below then brings it to 1280.
        while (side / options.inSampleSize > MAX_SIDE * 2) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // Files that cannot be decoded as images end here.
        if (bitmap == null) {
            return file;
        }
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        }
        // The timestamp prefix keeps repeated compressions of files with the same name from
        // overwriting each other.
        File out = new File(mCacheDir, "compress_" + System.currentTimeMillis() + "_" + file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (Exception e) {
            return file;
        }
    }
}
