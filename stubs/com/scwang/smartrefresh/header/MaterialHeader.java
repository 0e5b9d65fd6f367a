// Stand-in for SmartRefreshLayout 1.x's MaterialHeader: the served 2.x ClassicsHeader (arrow and text) takes its place.
package com.scwang.smartrefresh.header;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class MaterialHeader extends ClassicsHeader {
    public MaterialHeader(Context context) {
        super(context);
    }
}
