/*
 * Static hook that takes a CameraActivity result callback and does nothing with it.
 */
package app.ui.listener;

import com.hjq.demo.ui.activity.CameraActivity;

public final class CameraActivityCallbacks {

    // 默认实现，不做任何处理
    public static void onCameraEvent(final CameraActivity.ResultCallback callback) {
    }
}
