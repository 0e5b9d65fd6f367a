package com.evrinix.component.imagechooser.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.evrinix.baselib.threadpool.ThreadManager;

import java.io.File;

/**
 * Holds either an activity or a fragment as host; the constructor used sets one and leaves the
 * other null.
 */
public abstract class BChooser {
    private static String FOLDER_NAME;
    protected String filePathOriginal;
    protected int type;
    protected Activity activity;
    protected Fragment fragment;
    protected boolean shouldCreateThumbnails;
    protected Bundle extras;
    protected String foldername;

    public static String getFolderName() {
        return FOLDER_NAME;
    }

    public static void setFolderName(String folderName) {
        FOLDER_NAME = folderName;
    }

    public BChooser(Activity activity, int type, boolean shouldCreateThumbnails) {
        super();
        this.activity = activity;
        this.type = type;
        this.shouldCreateThumbnails = shouldCreateThumbnails;
        // The static folder name is copied here, so setFolderName must run before a chooser is
        // built; later changes don't reach existing choosers.
        initDirector();
    }

    public BChooser(Fragment fragment, int type, boolean shouldCreateThumbnails) {
        super();
        this.fragment = fragment;
        this.type = type;
        this.shouldCreateThumbnails = shouldCreateThumbnails;
        initDirector();
    }

    /**
     * Check if directory to put files is exist.
     */
    protected void checkDirectory() {
        // foldername must be non-empty, because getDirectory reads its first character.
        File dr = new File(FileUtils.getDirectory(foldername));
        if (!dr.exists()) {
            if (!dr.mkdirs()) {
                Log.e("BChooser", "file mkdirs failure");
            }
        }
    }

    /**
     * 初始化文件夹名称
     */
    private void initDirector() {
        foldername = getFolderName(); // 获取文件夹名称
    }

    /**
     * 选择一个文件
     *
     * @return string 可能为空
     * @throws Exception on failure
     */
    public abstract String choose(int type) throws Exception;

    public abstract void submit(int requestCode, Intent data);

    public void cancel() {
        ThreadManager.getInstance().cancelTask(this,true);
    }

    /**
     * Start activity or fragment
     *
     * @param intent Intent to start.
     */
    @SuppressWarnings("ConstantConditions")
    protected void startActivity(Intent intent) {
        // type doubles as the request code; an activity host wins over a fragment, and with
        // neither set nothing starts.
        if (activity != null)
            activity.startActivityForResult(intent, type);
        else if (fragment != null)
            fragment.startActivityForResult(intent, type);
    }

    public void reinitialize(String filePathOriginal) {
        this.filePathOriginal = filePathOriginal;
    }

    /**
     * Sanitizes a Uri (sometimes, the original URI may be "rubbish").
     *
     * @param selectedImage The Uri to sanitize
     */
    protected String sanitizeURI(String selectedImage) {
        String filePath = selectedImage;

        if (filePath.matches("https?://\\w+\\.googleusercontent\\.com/.+")) {
            // remote content is returned unchanged
        } else if (filePath.startsWith("file://")) {
            filePath = filePath.substring(7); // Remove the "file://" part
        }
        return filePath;
    }

    /**
     * @return activity context
     */
    protected Context getContext() {
        // The fragment branch needs the fragment attached to an activity.
        if (activity != null) return activity.getApplicationContext();
        else if (fragment != null) return fragment.getActivity().getApplicationContext();
        return null;
    }

    /**
     * @return activity or fragment's activity
     */
    protected Activity getActivity() {
        if (activity != null) return activity;
        else if (fragment != null) return fragment.getActivity();
        return null;
    }

    /**
     * Decide for extra if the chosen media is a video.
     *
     * @param intent Intent object received from onActivityResult
     * @return true on success
     */
    protected boolean wasVideoSelected(Intent intent) {
        // The intent's own MIME type is checked first; the ContentResolver is asked only after
        // that, which needs getData() set.
        if (intent == null)
            return false;

        // Check if it is video or not.
        if (intent.getType() != null && intent.getType().startsWith("video"))
            return true;

        // Do query to the ContentResolver to get the type.
        String type = getContext().getContentResolver().getType(intent.getData());
        return type != null && type.startsWith("video");
    }

    /**
     * 添加序列化的参数
     *
     * @param extras the same as Activity do.
     */
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }


    /**
     * This method guesses the file size of given file stored by path or content uri
     *
     * @param uri     of the selected file
     * @param context a valid context
     * @return the size of the given file, zero if the file argument and it's influential properties are not valid
     */
    public long queryProbableFileSize(Uri uri, Context context) {
        try {
            // The scheme is matched by string prefix: "file" reads File.length(), "content" reads
            // the _size column of the first row. Other schemes and any exception give 0, so 0 also
            // means unknown.
            if (uri.toString().startsWith("file")) {
                File file = new File(uri.getPath());
                return file.length();
            } else if (uri.toString().startsWith("content")) {
                Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
                returnCursor.moveToFirst();
                int sizeIndex = returnCursor.getColumnIndex("_size");
                long size = returnCursor.getLong(sizeIndex);
                returnCursor.close();

                return size;
            }
        } catch (Exception exception) {
            return 0;
        }

        //getting here means file argument and its influential properties are NOT valid
        return 0;
    }

}
