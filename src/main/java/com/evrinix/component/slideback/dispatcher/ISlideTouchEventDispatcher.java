/*
 * Touch listener for slide-to-close gestures. It is set up through init with slide settings, a
 * callback and an update listener, and it takes position and length updates for either side.
 */
package com.evrinix.component.slideback.dispatcher;

import android.view.View;

import com.evrinix.component.slideback.SlideInfo;
import com.evrinix.component.slideback.callback.SlideCallBack;

/**
 * description 侧滑关闭事件分发器
 */
public interface ISlideTouchEventDispatcher extends View.OnTouchListener {
    ISlideTouchEventDispatcher init(SlideInfo slideInfo, SlideCallBack slideCallBack, OnSlideUpdateListener slideUpdateListener);

    void updateSlidePosition(boolean toLeft, int offX);

    void updateSlideLength(boolean toLeft, float translationX);
}
