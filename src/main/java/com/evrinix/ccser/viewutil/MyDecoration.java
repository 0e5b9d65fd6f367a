/*
 * Adds no behaviour to RecycleViewDivider; it only passes the context and orientation on to it.
 */
package com.evrinix.ccser.viewutil;

import android.content.Context;

/**
 * 网格列表的分割线：0 为横线，1 为竖线。
 */
public class MyDecoration extends RecycleViewDivider {

    public MyDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
