/*
 * Turns one transit route into Baidu map overlay options: start and end markers plus one polyline
 * per step, with walking steps green and other steps blue. setData must run before
 * getOverlayOptions, which returns null without a route. The z-index fields, the overlay list and
 * the end-point view come from OverlayManager. Tapping the end marker passes travel type 1 to the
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
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.evrinix.ccser.R;
import com.evrinix.component.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示一条公交路线的Overlay
 */
public class TransitRouteOverlay extends OverlayManager {

  private TransitRouteLine mRouteLine = null;

  /**
   * 构造函数
   *
   * @param baiduMap 该TransitRouteOverlay引用的 BaiduMap
   */
  public TransitRouteOverlay(BaiduMap baiduMap,EndPointView pointView) {
    super(baiduMap,pointView);
  }

  public void setData(TransitRouteLine line) {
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
      // Inflates a new end-point view on each call and renders it as the icon, so the marker
      // reflects the bean when the options are built.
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
    // 绘制换乘信息，步行配置绿色，其余配置蓝色
    if (mRouteLine.getAllStep() != null && mRouteLine.getAllStep().size() > 0) {

      // Unlike the driving overlay, each step draws its own polyline from its full waypoint list,
      // and steps without waypoints are skipped.
      for (TransitRouteLine.TransitStep step : mRouteLine.getAllStep()) {

        if (step.getWayPoints() == null) {
          continue;
        }
        // Steps of type WAKLING get green at alpha 178, and all other step types keep the blue. A
        // nonzero getLineColor overrides both, so every step then shares one colour.
        int color = Color.argb(178, 0, 78, 255);
        if (step.getStepType() == TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING){
            color = Color.argb(178, 88, 208, 0);
        }

        overlayList.add(new PolylineOptions().points(step.getWayPoints()).width(10)
                .color(getLineColor()!=0?getLineColor():color));

      }
    }

    return overlayList;
  }

  /**
   * 定制显示轨迹用的折线颜色
   * @return 轨迹折线的颜色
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
      // The end marker is found only by its z-index, and tapping it asks for the transit route in
      // the app the user picks.
      for (Overlay mMarker : mOverlayList) {
          if (mMarker instanceof Marker && mMarker.equals(marker)) {
              if (mMarker.getZIndex() == mEndZIndex) {
                  mEndPointView.onClick(1);
              }
          }
      }
      // Every marker click is reported back as true, whether or not it was the end marker.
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
