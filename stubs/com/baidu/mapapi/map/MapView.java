// Stand-in for Baidu's MapView: a FrameLayout holding a BaiduMap (no tiles are drawn). Child 0 is the map surface,
// child 1 the logo, as callers that hide the logo expect.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MapView extends FrameLayout {
    private final BaiduMap mMap = new BaiduMap(this);
    private boolean zoomControls = true, scaleControl = true;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context));
        addView(new ImageView(context));
    }

    /** A map created in code with its controls set by the options. */
    public MapView(Context context, BaiduMapOptions options) {
        this(context, (AttributeSet) null);
        zoomControls = options.zoomControlsEnabled;
        scaleControl = options.scaleControlEnabled;
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    public void showScaleControl(boolean show) {
        scaleControl = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
    }
}
