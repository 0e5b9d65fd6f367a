/*
 * Static helpers for app storage. getDirectory resolves a folder name and creates the folder; the
 * other methods use it. Cached downloads are stored under the last segment of their URL, and
 * getCacheFile later finds them by that name. Before each download, addCacheFile runs
 * manageDiretoryCache, which deletes old files of one extension once the folder grows too large.
 * The class also formats byte counts, sums folder sizes and removes partial video-player
 * downloads.
 */
package com.evrinix.component.imagechooser.api;

import android.content.Context;
import android.util.Log;

import com.shuyu.gsyvideoplayer.utils.StorageUtils;
import com.evrinix.baselib.network.HttpClient;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.baselib.utils.PathManager;
import com.evrinix.component.base.BaseFragment;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class FileUtils {

    private static final String TAG = "FileUtils";

    private static boolean clearOldFiles = true;
    /**
     * Despite the name, this is one day in milliseconds (86,400,000), which fits in an int; it is
     * compared against file ages in milliseconds.
     */
    private final static int MAX_THRESHOLD_DAYS = 1000 * 60 * 60 * 24; // 1 day in milliseconds
    /**
     * 2,097,152 bytes.
     */
    private final static int MAX_DIRECTORY_SIZE = 1024 * 1024 * 2; // Directory should be less than 2MB


    /**
     * Check if directory is exist and create
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static String getDirectory(String dir) {
        File f;
        // A leading separator marks an absolute path, which is used as is; any other name goes
        // under PathManager.APP_PATH. An empty string makes charAt throw.
        if (dir.charAt(0) == File.separatorChar)
            f = new File(dir);
        else
            f = new File((PathManager.APP_PATH + File.separator) + dir);
        // A failed mkdirs is only logged, and the path is still returned.
        if (!f.exists()) {
            if (!f.mkdirs()) {
                Log.e("FileUtils", "file mkdirs failure");
            }
        }
        return f.getAbsolutePath();
    }

    /**
     * 获取文件名称
     *
     * @param absolute_PathUrl 文件路径或地址
     * @return 最后一个 "/" 之后的部分
     */
    public static String getFileExtension(String absolute_PathUrl) {
        String fileExtension = "";
        try {
            String name;
            name = absolute_PathUrl.substring(absolute_PathUrl.lastIndexOf("/") + 1);
            return name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileExtension;
    }

    /**
     * 查看文件是否存在
     *
     * @return 缓存文件路径, 不存在时为 null
     */
    public static String getCacheFile(Context context, String url, String ext) {
        File cacheDir;
        cacheDir = FileHelper.getDiskCacheDir(context, ext);
        // The cache path is absolute, so getDirectory keeps it and only makes sure the folder
        // exists.
        File dir = new File(getDirectory(cacheDir.getAbsolutePath()));
        String filePath = null;
        for (File file : dir.listFiles()) {
            String name = file.getName();
            // The name must match exactly, so a lookup has to pass the bare file name, such as the
            // segment addCacheFile saves under.
            if (name.equals(url)) {
                filePath = file.getPath();
            }
        }

        return filePath;
    }

    /**
     * 创建视频内置文件缓存
     */
    public static void addCacheFile(BaseFragment fragment, String url, String ext) {
        // The file is named after the URL's last segment, so getCacheFile can find it by that name
        // later.
        String postfix = getFileExtension(url);
        File cacheDir;
        cacheDir = FileHelper.getDiskCacheDir(fragment.getContext(), ext);
        String path = cacheDir.getAbsolutePath();
        try {
            // 每次下载前查看cache状态
            manageDiretoryCache("mp4", path);
            // The download runs as a fragment background task, and its result callback is empty;
            // only exceptions thrown while setting it up are caught here.
            fragment.executeBkgTask(HttpClient.download(url, new File(path, postfix)) , (result) -> {
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Manages the cache directory size, removing old files when needed
     *
     * @param cacheDir specified directory to clean
     */
    public static void manageDiretoryCache(String extension, String cacheDir) {
        manageDiretoryCache(extension, cacheDir, MAX_DIRECTORY_SIZE, MAX_THRESHOLD_DAYS);
    }

    public static void manageDiretoryCache(String extension, String cacheDir, int maxSize) {
        manageDiretoryCache(extension, cacheDir, maxSize, MAX_THRESHOLD_DAYS);
    }

    public static void manageDiretoryCache(String extension, String cacheDir, int maxSize, int maxThreshold) {

        // A static switch, set to true, that can turn all pruning off.
        if (!clearOldFiles)
            return;

        File dirFile = new File(getDirectory(cacheDir));
        File[] currentFiles = dirFile.listFiles();
        if (currentFiles == null) {
            return;
        }
        long currentSize = 0;
        // Sums only the direct children; subfolders are not walked.
        for (File f : currentFiles) {
            currentSize += f.length();
        }
        if (LibConfigs.isDebugLog())
            Log.i(TAG, "Directory size: " + currentSize);


        //  If the total size is larger than the max size, remove old files with the given extension.
        if (currentSize > maxSize) {

            // Age is wall-clock time minus lastModified. A file last written 25 hours ago is
            // 90,000,000 ms old, which is more than 86,400,000, so it qualifies.
            long now = Calendar.getInstance().getTimeInMillis();

            // getting all files that are older than maxThreshold milliseconds
            File[] filesToDelete = dirFile.listFiles(file -> ((now - file.lastModified()) > maxThreshold) && file.getAbsolutePath().toUpperCase(Locale.ENGLISH).endsWith(extension.toUpperCase(Locale.ENGLISH)));
            // The filter keeps files that are too old and whose path ends with the extension,
            // ignoring case ("clip.MP4" matches "mp4"). Every match is deleted, even if the folder
            // is still over the limit afterwards.
            if (filesToDelete != null) {
                // Counts attempted deletions, including ones that failed.
                int deleteCount = filesToDelete.length;
                for (File f : filesToDelete) {
                    boolean result = f.delete();
                    if (!result) {
                        Log.e("FileUtils", "file delete failure");
                    }
                }
                Log.i(TAG, "Deleted " + deleteCount + " files");
            }
        }
    }

    public static String byte2FitMemorySize(final long byteNum) {
        // Units step by 1024. For example, 1536 gives 1536/1024 = "1.50KB". The default locale may
        // print a comma as the decimal mark.
        if (byteNum < 0) {
            return "shouldn\'t be less than zero!";
        } else if (byteNum < 1024) {
            return String.format(Locale.getDefault(), "%.2fB", (double) byteNum);
        } else if (byteNum < 1048576) {
            return String.format(Locale.getDefault(), "%.2fKB", (double) byteNum / 1024);
        } else if (byteNum < 1073741824) {
            return String.format(Locale.getDefault(), "%.2fMB", (double) byteNum / 1048576);
        } else {
            return String.format(Locale.getDefault(), "%.2fGB", (double) byteNum / 1073741824);
        }
    }

    /**
     * 获取目录下所有文件大小
     */
    public static long getCacheFileSize(String ext) {
        // ext is used as a folder name and resolved through getDirectory, so a relative name lands
        // under APP_PATH and is created if it is missing.
        File file = new File(getDirectory(ext));
        File[] currentFiles = file.listFiles();
        long currentSize = 0;
        if (currentFiles == null) {
            return 0;
        }
        for (File f : currentFiles) {
            currentSize += f.length();
        }

        return currentSize;
    }

    /**
     * 清除视频缓存目录中的 .download 文件
     */
    public static void deleteVideoCache(Context context) {
        File cacheDir = StorageUtils.getIndividualCacheDirectory(context);
        File array[] = new File(getDirectory(cacheDir.getAbsolutePath())).listFiles();
        if (array == null)
            return;
        for (File f : array) {
            // Only partial ".download" files are removed, and failed deletions are ignored.
            if (f.getName().endsWith(".download")) {
                f.delete();
            }
        }
    }
}
