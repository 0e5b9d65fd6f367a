/*
 * Caches share images as files in a "share" disk-cache folder and converts between Bitmap and byte
 * arrays. A lazily created singleton owns the folder. getInstance builds it once, which empties
 * the folder. The save methods then write a bitmap to a file named by the caller's key, replacing
 * any earlier file of that name, and return its absolute path. The static helpers need no
 * instance; loadBitmap decodes a file in a task queued on ThreadManager and hands the result to a
 * Glide ImageViewTarget.
 */
package com.evrinix.ccser.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.threadpool.ThreadManager;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.LibConfigs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * 方案功能：缓存分享图片文件管理工具类
 */
public class ShareFileManager {
    /**
     * The single instance, created on the first getInstance call.
     */
    private static ShareFileManager instance;
    /**
     * Share cache folder resolved from the application context; every key-based method places its
     * file directly inside it.
     */
    private File mDirectory;

    /**
     * Runs once per process through getInstance. It clears the share cache folder before returning,
     * so files from earlier runs are removed and a share image saved next is kept.
     */
    private ShareFileManager() {

        mDirectory = FileHelper.getDiskCacheDir(LibConfigs.getAppContext(), "share");
        FileHelper.clearFolderFiles(mDirectory);//清除所有cache
    }

    /**
     * Double-checked creation. The outer test skips locking once the instance exists. The inner
     * test, inside the class lock, stops two threads that both saw null from each constructing an
     * instance and clearing the folder twice.
     */
    public static ShareFileManager getInstance() {
        if (instance == null) {
            synchronized (ShareFileManager.class) {
                if (instance == null) {
                    instance = new ShareFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 in memory and returns the bytes. When needRecycle
     * is true, the bitmap is recycled after encoding, so the caller must not use it afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp,
                                        final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns null for a null or empty array without calling the decoder. For other input,
     * BitmapFactory itself returns null if it cannot decode the bytes.
     */
    public static Bitmap bytes2Bimap(byte[] b) {
        if (null == b || b.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    /**
     * Accepts null or already-recycled bitmaps, so calling it twice on the same bitmap does no
     * harm.
     */
    public static void recycleBitmap(Bitmap bm) {
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
    }

    /**
     * Returns at once when there is no target. Otherwise decoding happens inside the queued task,
     * and a missing file is printed and leaves the target unchanged.
     */
    public static void loadBitmap(final String imagePath,
                                  final ImageViewTarget imageLoadingListener) {
        if (imageLoadingListener == null) {
            return;
        }

        ThreadManager.getInstance().addUiTask(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(imagePath));
                    imageLoadingListener.setDrawable(new BitmapDrawable(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only builds the path inside the share folder; it does not touch the disk.
     */
    public File getImageCacheFile(String fileName) {
        return new File(mDirectory, fileName);
    }

    /**
     * Byte-array variant. It deletes any old file for the key, decodes the bytes, writes the
     * bitmap through FileHelper at quality 100 and returns the file's absolute path.
     */
    public String saveShareImage(String key, byte[] byteArray) {
        File file = getImageCacheFile(key);
        if (file.exists()) {
            if (!file.delete()) {
                LogHelper.e("ShareFileManager", "file delete failure");
            }
        }

        Bitmap smallmap = bytes2Bimap(byteArray);

        FileHelper.saveBitmapToFile(smallmap, file, 100);
        // The decoded bitmap is held only by this method, so it is recycled here. recycleBitmap
        // also ignores a null result from decoding.
        recycleBitmap(smallmap);

        Uri.fromFile(file);

        return file.getAbsolutePath();
    }

    /**
     * Bitmap variant. Unlike the byte version, it leaves the caller's bitmap unrecycled and
     * creates the share folder when it is missing. Any exception is printed and null is returned
     * instead of a path.
     */
    public String saveShareImage(String key, Bitmap smallmap) {
        try {
            File file = getImageCacheFile(key);
            if (file.exists()) {
                if (!file.delete()) {
                    LogHelper.e("ShareFileManager", "file delete failure");
                }
            } else {
                // Runs only when no file exists yet. A missing parent folder is created, and the
                // empty file is created only after mkdirs succeeds.
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    boolean succeed = parent.mkdirs();
                    if (succeed) {
                        if (!file.createNewFile()) {
                            LogHelper.e("ShareFileManager", "file delete failure");
                        }
                    }
                }
            }

            FileHelper.saveBitmapToFile(smallmap, file, 100);

            Uri.fromFile(file);
            return file.getAbsolutePath();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes the cached file for the key if it exists; a failed delete is logged rather than
     * thrown.
     */
    public void removeImageCache(String key) {
        File file = new File(mDirectory, key);
        if (file.exists()) {
            Uri.fromFile(file);
            if (!file.delete()) {
                LogHelper.e("ShareFileManager", "file delete failure");
            }
        }
    }
}
