// Stand-in for the Downloader library's Runtime: builds the intent that opens a downloaded file (through the task's
// FileProvider authority, with the type from the file extension).
package com.download.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

public class Runtime {
    private static final Runtime sInstance = new Runtime();

    public static Runtime getInstance() {
        return sInstance;
    }

    /** Null when the task has no file yet. */
    public Intent getCommonFileIntentCompat(Context context, Extra task) {
        if (task.getFile() == null) {
            return null;
        }
        String name = task.getFile().getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = "apk".equals(ext) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Uri uri = task.getAuthority() != null
                ? FileProvider.getUriForFile(context, task.getAuthority(), task.getFile()) : Uri.fromFile(task.getFile());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
