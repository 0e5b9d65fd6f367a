/*
 * Starts a fragment inside its host activity: the fragment's Launcher annotation picks the
 * activity class, and an Intent carries the fragment class, title and name to the router. Every
 * launch overload forwards to the five-argument launchForResult, passing -1 as the request code
 * where none is given.
 */
package com.evrinix.component.helper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evrinix.component.base.ActivityRouter;
import com.evrinix.component.base.BaseFragment;

public class Jumper {
    public static final Bundle PARAMS = new Bundle();

    public static <T extends BaseFragment> void launch(ActivityRouter router, Class<T> cls) {
        launchForResult(router, null, cls, null, -1);
    }

    public static <T extends BaseFragment> void launch(ActivityRouter router, Class<T> cls, Bundle params) {
        launchForResult(router, null, cls, params, -1);
    }

    public static <T extends BaseFragment> void launch(ActivityRouter router, String title, Class<T> cls, Bundle params) {
        launchForResult(router, title, cls, params, -1);
    }

    public static <T extends BaseFragment> void launchForResult(ActivityRouter router, Class<T> cls, int requestCode) {
        launchForResult(router, null, cls, null, requestCode);
    }

    public static <T extends BaseFragment> void launchForResult(ActivityRouter router, String title, Class<T> cls, Bundle params, int requestCode) {
        // The fragment class must carry Launcher, since getAnnotation returns null otherwise.
        Launcher launcher = cls.getAnnotation(Launcher.class);
        String activityName = launcher.activityName();
        Intent intent = new Intent(router.getContext(), launcher.value());
        // An empty activityName falls back to the fragment's fully qualified class name.
        intent.putExtra("extra.activityname", TextUtils.isEmpty(activityName) ? cls.getName() : activityName);
        intent.putExtra("extra.fragcls", cls);
        // A null or empty caller title falls back to the annotation's title.
        intent.putExtra("extra.title", TextUtils.isEmpty(title) ? launcher.title() : title);
        if (params != null) {
            // Params are added last, so any key in them that matches an extra above replaces it.
            intent.putExtras(params);
        }
        router.launchActivityForResult(intent, requestCode);
    }
}
