/*
 * Processes a list of picked image paths or URIs in order, on whatever thread runs it. For each
 * entry it copies the raw bytes into the output folder and decodes that copy into a JPEG whose
 * long side is at most 1280 px. When thumbnails are enabled it also writes a second JPEG of at
 * most 300 px, then reports a ChosenImage. The listener and context are set before run; the
 * context is needed for content URIs and when no folder is named. Any exception stops the
 * remaining images and is reported once.
 */
package com.evrinix.component.imagechooser.threads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.evrinix.component.imagechooser.api.ChosenImage;
import com.evrinix.component.imagechooser.api.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 逐张处理选中的图片：在目标文件夹存一份原图副本，生成压缩图（长边不超过 1280）和可选的小缩略图（长边 300）
 */
public class ImageProcessorRunnable implements Runnable {
    private static final int SOURCE_MAX_SIDE = 1280;
    private static final int THUMBNAIL_MAX_SIDE = 300;

    private final List<String> mPaths;
    private final String mFolderName;
    private final boolean mShouldCreateThumbnails;
    /**
     * Must be set before run; while null, results and errors are silently dropped.
     */
    private ImageProcessorListener mListener;
    private Context mContext;

    public ImageProcessorRunnable(List<String> paths, String folderName, boolean shouldCreateThumbnails) {
        mPaths = paths;
        mFolderName = folderName;
        mShouldCreateThumbnails = shouldCreateThumbnails;
    }

    public void setListener(ImageProcessorListener listener) {
        mListener = listener;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void run() {
        try {
            String dir = outputDir();
            for (int i = 0; i < mPaths.size(); i++) {
                String path = mPaths.get(i);
                // The index keeps names distinct when several images are processed within the same
                // millisecond, for example "<millis>_0" and "<millis>_1".
                String name = System.currentTimeMillis() + "_" + i;
                String original = copy(open(path), new File(dir, name + "_original" + extension(path)));
                String source = scale(original, new File(dir, name + ".jpg"), SOURCE_MAX_SIDE);
                // Without thumbnails, the thumbnail path is the source path itself, so no extra
                // file is written.
                String thumbnail = mShouldCreateThumbnails
                        ? scale(original, new File(dir, name + "_thumb.jpg"), THUMBNAIL_MAX_SIDE) : source;
                if (mListener != null) {
                    // finished is true only for the last index; an empty list produces no
                    // callbacks at all.
                    mListener.onProcessedImage(new ChosenImage(original, source, thumbnail), i == mPaths.size() - 1);
                }
            }
        } catch (Exception e) {
            if (mListener != null) {
                mListener.onError(e.getMessage());
            }
        }
    }

    /**
     * A named folder is resolved through FileUtils.getDirectory; otherwise the cache directory is
     * used, which requires the context.
     */
    private String outputDir() {
        if (!TextUtils.isEmpty(mFolderName)) {
            return FileUtils.getDirectory(mFolderName);
        }
        if (mContext == null) {
            throw new IllegalStateException("No folder for processed images");
        }
        return mContext.getCacheDir().getAbsolutePath();
    }

    private static String extension(String path) {
        int dot = path.lastIndexOf('.');
        // The dot counts only if it comes after the last slash: "/x/p.png" gives ".png", while
        // "/a.b/photo", or a content URI ending in an id, gives ".jpg".
        return dot > path.lastIndexOf('/') ? path.substring(dot) : ".jpg";
    }

    /**
     * 选图库在 Android Q 起交回 content:// 地址（也可能是 file://），其余为文件路径
     */
    private InputStream open(String path) throws Exception {
        // Requires mContext to be set.
        if (path.startsWith("content://")) {
            return mContext.getContentResolver().openInputStream(Uri.parse(path));
        }
        return new FileInputStream(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
    }

    private static String copy(InputStream from, File out) throws Exception {
        // Both streams are closed even when the copy fails part way through.
        try (InputStream in = from; OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
        return out.getAbsolutePath();
    }

    /**
     * 按 2 的幂采样解码后再等比缩放到长边 maxSide，存为 JPEG
     */
    private static String scale(String path, File out, int maxSide) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A zero size from the bounds-only pass means the copy could not be decoded, so the image
        // is rejected.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Not an image: " + path);
        }
        int sample = 1;
        // The sample keeps doubling while the halved long side would still reach maxSide. For
        // 4000x3000 at 1280 it stops at 2, giving 2000x1500, which is then scaled by 0.64 to
        // 1280x960. At 300 it reaches 8, giving 500x375, then 300x225.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Images already within maxSide are only re-encoded, never enlarged.
        if (longSide > maxSide) {
            float ratio = (float) maxSide / longSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                    Math.round(bitmap.getHeight() * ratio), true);
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // Quality 85; every output is JPEG, even when the original was a PNG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
        }
        return out.getAbsolutePath();
    }
}
