/*
 * Receives slide updates as a side flag, with either an int offset or a float translation.
 */
package com.evrinix.component.slideback.dispatcher;

public interface OnSlideUpdateListener {
    void updateSlidePosition(boolean toLeft, int offX);

    void updateSlideLength(boolean toLeft, float translationX);
}
