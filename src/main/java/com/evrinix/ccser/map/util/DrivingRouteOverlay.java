/*
 * Turns one driving route into Baidu map overlay options: a start marker, an end marker drawn from
 * an EndPointView, and one polyline through the waypoints of every step. setData must be called
 * before getOverlayOptions, which otherwise returns null. The z-index fields, the overlay list and
 * the end-point view are inherited from OverlayManager. Tapping the end marker passes travel type
 * 0 to the end-point view, which opens the route-app picker.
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
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.evrinix.ccser.R;
import com.evrinix.component.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示一条驾车路线的Overlay
 */
public class DrivingRouteOverlay extends OverlayManager {

  /**
   * Stays null until setData is called, and getOverlayOptions yields null while it is.
   */
  private DrivingRouteLine mRouteLine = null;

  /**
   * 构造函数
   *
   * @param baiduMap 该DrivingRouteOvelray引用的 BaiduMap
   */
  public DrivingRouteOverlay(BaiduMap baiduMap,EndPointView pointView) {
    super(baiduMap,pointView);
  }

  public void setData(DrivingRouteLine line) {
    this.mRouteLine = line;
  }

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
      // Inflates a fresh end-point view on every call and turns it into the icon bitmap, so the
      // marker shows the bean's data as it is when the options are built.
      return BitmapDescriptorFactory.fromBitmap(ViewUtils.getViewBitmap(mEndPointView.getView()));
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

    if (mRouteLine.getAllStep() != null && mRouteLine.getAllStep().size() > 0) {
      List<DrivingRouteLine.DrivingStep> allStep = mRouteLine.getAllStep();
      int size = allStep.size();

      // All steps merge into one polyline. Each step but the last adds all but its final waypoint,
      // and the last step adds all of its waypoints, so steps of 3, 4 and 2 points give 2 + 3 + 2
      // = 7 points.
      List<LatLng> points = new ArrayList<>();

      for (int i = 0; i < size; i++) {
        DrivingRouteLine.DrivingStep step = allStep.get(i);
        // 构造路线图层
        if (i == size - 1) {
          points.addAll(step.getWayPoints());
        } else {
          points.addAll(step.getWayPoints().subList(0, step.getWayPoints().size() - 1));
        }
      }
        // A zero from getLineColor means no custom colour, so the line falls back to blue at alpha
        // 178 of 255.
        overlayList.add(new PolylineOptions().points(points).width(10)
                .focus(true)
                .color(getLineColor() != 0 ? getLineColor() : Color.argb(178, 0, 78, 255)));
    }

    return overlayList;
  }

  /**
   * 定制显示驾车路线用的折线颜色
   * @return 驾车路线折线的颜色
   */
  public int getLineColor(){
      return 0;
  }

  /**
   * 处理点击事件
   *
   * @param marker
   * @return
   */
  @Override
  public final boolean onMarkerClick(final Marker marker) {
      // A clicked marker counts as the end marker only when its z-index matches the end z-index.
      // That match is what sends travel type 0 to the picker.
      for (Overlay mMarker : mOverlayList) {
          if (mMarker instanceof Marker && mMarker.equals(marker)) {
              if (mMarker.getZIndex() == mEndZIndex) {
                  mEndPointView.onClick(0);
              }
          }
      }
    // Returns true for every marker click, including the start marker, which triggers nothing.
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
