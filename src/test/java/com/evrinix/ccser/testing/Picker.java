package com.evrinix.ccser.testing;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a person picks in PictureSelector's gallery or camera (its own screens are not run): the files are handed back
 * the way the library hands them on Android Q and later (path a content:// address, realPath the file), to its result
 * callback or as the activity result.
 */
public final class Picker {
    private Picker() {
    }

    /** Picks the files in a gallery opened with forResult(listener). */
    public static void pick(File... files) {
        PictureSelectionConfig.listener.onResult(media(files));
        Screen.idle();
    }

    /** Returns the files to the Activity whose fragment opened the gallery or camera with forResult(requestCode). */
    public static void returnTo(Activity host, File... files) {
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, PictureSelector.putIntentResult(media(files)));
        Screen.idle();
    }

    private static ArrayList<LocalMedia> media(File... files) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                    "com.evrinix.ccser.luckProvider", f).toString());
            m.setRealPath(f.getAbsolutePath());
            list.add(m);
        }
        return list;
    }
}
