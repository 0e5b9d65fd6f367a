/*
 * Static hook that takes an ImageCropActivity result callback and does nothing with it.
 */
package app.ui.listener;

import com.hjq.demo.ui.activity.ImageCropActivity;

public final class ImageCropCallbacks {

    // 默认实现，不做任何处理
    public static void onImageCropEvent(final ImageCropActivity.ImageCropResult callback) {
    }
}
