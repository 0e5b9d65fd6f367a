// Stand-in for Tencent MMKV (com.tencent:mmkv): the served AAR loads a native library built only for Android devices.
// Only what the app calls: initialize(Context) makes MMKV's root folder under the app's files and returns its path.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    private MMKV() {
    }

    /** Sets up the root folder (files/mmkv, as MMKV does) and returns it. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        if (!root.isDirectory() && !root.mkdirs()) {
            throw new IllegalStateException("can't create " + root);
        }
        return root.getAbsolutePath();
    }
}
