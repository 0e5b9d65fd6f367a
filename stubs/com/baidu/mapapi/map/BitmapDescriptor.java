// Stand-in for Baidu's BitmapDescriptor: a marker image, kept as a resource id, a bitmap or a view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptor {
    public final int resourceId;
    Bitmap bitmap;
    View view;

    BitmapDescriptor(int resourceId, Bitmap bitmap, View view) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.view = view;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void recycle() {
        bitmap = null;
        view = null;
    }
}
