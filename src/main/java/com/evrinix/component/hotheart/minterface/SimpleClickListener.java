/*
 * Callback contract for reacting to a single tap on a view.
 */
package com.evrinix.component.hotheart.minterface;

import android.view.View;

/**
 * 单击事件监听器
 */
public interface SimpleClickListener {
    void onSimpleClick(View v);
}
