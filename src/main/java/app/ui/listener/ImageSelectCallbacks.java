/*
 * Static hook that takes an ImageSelectActivity result callback and does nothing with it.
 */
package app.ui.listener;

import com.hjq.demo.ui.activity.ImageSelectActivity;

public final class ImageSelectCallbacks {

    // 默认实现，不做任何处理
    public static void onImageSelectEvent(final ImageSelectActivity.ImageSelectResult callback) {
    }
}
