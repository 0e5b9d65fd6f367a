/*
 * Static hook that takes a VideoSelectActivity result callback and does nothing with it.
 */
package app.ui.listener;

import com.hjq.demo.ui.activity.VideoSelectActivity;

public final class VideoSelectCallbacks {

    // 默认实现，不做任何处理
    public static void onVideoSelectEvent(final VideoSelectActivity.VideoSelectResult callback) {
    }
}
