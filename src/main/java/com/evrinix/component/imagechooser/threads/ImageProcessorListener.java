/*
 * Receives each processed ChosenImage in order, with finished true only for the last one, or a
 * single error that ends the batch.
 */
package com.evrinix.component.imagechooser.threads;

import com.evrinix.component.imagechooser.api.ChosenImage;

/**
 * 图片处理结果回调
 */
public interface ImageProcessorListener {

    /**
     * @param finished 是否为最后一张
     */
    void onProcessedImage(ChosenImage image, boolean finished);

    void onError(String reason);
}
