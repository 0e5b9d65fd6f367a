// Stand-in for JD Kepler's KeplerApiManager. The JD SDK and app are not available: opening a page answers status 3
// (JD app not installed).
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final KeplerApiManager sInstance = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return sInstance;
    }

    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        if (action != null) {
            action.onStatus(3, url);
        }
    }
}
