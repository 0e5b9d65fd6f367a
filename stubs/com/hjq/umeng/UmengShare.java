// Stand-in for the template's Umeng-share wrapper (com.hjq.umeng.UmengShare), which version C uses: Umeng Share is not
// served, so every share answers "not installed" through the listener's error callback; nothing is sent and no success
// is reported.
package com.hjq.umeng;

import android.app.Activity;

public final class UmengShare {

    public interface OnShareListener {

        void onSucceed(Platform platform);

        void onError(Platform platform, Throwable t);
    }

    public static void share(Activity activity, Platform platform, Object content, OnShareListener listener) {
        if (listener != null) {
            listener.onError(platform, new IllegalStateException("分享组件未安装"));
        }
    }
}
