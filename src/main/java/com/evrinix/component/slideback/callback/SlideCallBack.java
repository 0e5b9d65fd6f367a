/*
 * Single callback run when an edge swipe is released past the threshold.
 */
package com.evrinix.component.slideback.callback;

/**
 * 侧滑返回触发时回调
 */
public interface SlideCallBack {
    void onSlideBack();
}
