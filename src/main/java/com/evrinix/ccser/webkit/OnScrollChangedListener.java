/*
 * Callback interface for a view's scroll offset changes and its over-scroll events.
 */
package com.evrinix.ccser.webkit;

import android.view.View;

public interface OnScrollChangedListener {
    void onScrollChanged(View view, int l, int t, int oldl, int oldt);

    void onOverScrolled(View view, int scrollX, int scrollY, boolean clampedX, boolean clampedY);
}
