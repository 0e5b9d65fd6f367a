// Stand-in for lzy ImagePicker (com.lzy.widget:imagepicker), not served: colours the window's status bar.
package com.lzy.imagepicker.view;

import android.app.Activity;
import android.view.Window;

public class SystemBarTintManager {

    private final Window mWindow;
    private boolean mEnabled;

    public SystemBarTintManager(Activity activity) {
        mWindow = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setStatusBarTintResource(int res) {
        if (mEnabled) {
            // Uses Window.setStatusBarColor (API 21+), not the library's tint overlay view.
            mWindow.setStatusBarColor(mWindow.getContext().getResources().getColor(res));
        }
    }
}
