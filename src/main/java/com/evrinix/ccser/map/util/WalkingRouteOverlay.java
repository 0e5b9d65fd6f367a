/*
 * Turns one walking route into Baidu map overlay options: start and end markers plus one polyline
 * per step, each joined to where the previously drawn step ended. setData must come first, since
 * getOverlayOptions returns null without a route. The z-index fields, the overlay list and the
 * end-point view come from OverlayManager. Tapping the end marker passes travel type 2 to the
 * end-point view.
 */
package com.evrinix.ccser.map.util;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.evrinix.ccser.R;
import com.evrinix.component.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示一条步行路线的Overlay
 */
public class WalkingRouteOverlay extends OverlayManager {

  private WalkingRouteLine mRouteLine = null;

  /**
   * 构造函数
   *
   * @param baiduMap 该WalkingRouteOverlay引用的 BaiduMap 对象
   */
  public WalkingRouteOverlay(BaiduMap baiduMap,EndPointView pointView) {
    super(baiduMap,pointView);
  }

  public void setData(WalkingRouteLine line) {
    this.mRouteLine = line;
  }

  @Override
  public final List<OverlayOptions> getOverlayOptions() {
    if (mRouteLine == null) {
      return null;
    }
    List<OverlayOptions> overlayList = new ArrayList<OverlayOptions>();
    // 构造起点图层
    if (mRouteLine.getStarting() != null) {
        overlayList.add(new MarkerOptions().position(
                mRouteLine.getStarting().getLocation()).icon(getStartMarker()).zIndex(mStartZIndex));
    }
    // 构造终点图层
    if (mRouteLine.getTerminal() != null) {
        overlayList.add(new MarkerOptions().position(
                mRouteLine.getTerminal().getLocation()).icon(getTerminalMarker()).zIndex(mEndZIndex));
    }
    // 绘制线路
    LatLng last = null;
    // last, set just above, holds the final waypoint of the most recent step that had waypoints,
    // so the next step's polyline starts from that point and the drawn segments meet.
    if (mRouteLine.getAllStep() != null
        && mRouteLine.getAllStep().size() > 0) {
      for (WalkingRouteLine.WalkingStep step : mRouteLine.getAllStep()) {

        List<LatLng> points = step.getWayPoints();

        if (points != null) {
          // A step's polyline is its own waypoints with the previous step's final point prepended.
          // For example, a first step of 3 points draws 3, and a following step of 2 points draws
          // 3.
          List<LatLng> rect = new ArrayList<LatLng>();
          if (last != null){
              rect.add(last);
          }

          rect.addAll(points);

            final int color = Color.argb(178, 0, 78, 255);

            // A nonzero getLineColor replaces the default blue for every step alike.
            overlayList.add(new PolylineOptions().points(rect).width(10).color(getLineColor()!=0?getLineColor():color));

            // Taken from this step's own list rather than from rect, and left unchanged when a
            // step has null waypoints.
            last = points.get(points.size() - 1);
        }
      }

    }

    return overlayList;
  }

  /**
   * 定制显示行走路线用的折线颜色
   * @return 行走路线折线的颜色
   */
  public int getLineColor(){
      return 0;
  };

  /**
   * 覆写此方法以改变默认起点图标
   *
   * @return 起点图标
   */
  public BitmapDescriptor getStartMarker() {
      return BitmapDescriptorFactory.fromResource(R.drawable.icon_start_point);
  }

  /**
   * 覆写此方法以改变默认终点图标
   *
   * @return 终点图标
   */
  public BitmapDescriptor getTerminalMarker() {
      // Inflates a new end-point view on every call and renders it as the end icon.
      return BitmapDescriptorFactory.fromBitmap(ViewUtils.getViewBitmap(mEndPointView.getView()));
  }

  /**
   * 处理点击事件
   *
   * @param marker
   * @return
   */
  @Override
  public final boolean onMarkerClick(final Marker marker) {
      // The end marker is found only by its z-index, and tapping it asks for the walking route in
      // the app the user picks.
      for (Overlay mMarker : mOverlayList) {
          if (mMarker instanceof Marker && mMarker.equals(marker)) {
              if (mMarker.getZIndex() == mEndZIndex) {
                  mEndPointView.onClick(2);
              }
          }
      }
    // Every marker click returns true, including taps on the start marker, which do nothing here.
    return true;
  }

  /**
   * 处理点击事件
   *
   * @param polyline
   * @return
   */
  @Override
  public boolean onPolylineClick(Polyline polyline) {
    return false;
  }
}
