/*
 * Callback contract for reacting to a double tap on a view.
 */
package com.evrinix.component.hotheart.minterface;

import android.view.View;

/**
 * 双击事件监听器
 */
public interface DoubleClickListener {
    void onDoubleClick(View v);
}
