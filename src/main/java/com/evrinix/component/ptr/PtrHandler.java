/*
 * The check PtrFrameLayout makes before taking over a pull, and the call made when a refresh
 * begins.
 */
package com.evrinix.component.ptr;

import android.view.View;

/**
 * 下拉刷新的判断与回调
 */
public interface PtrHandler {

    /**
     * 是否可以开始下拉
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
