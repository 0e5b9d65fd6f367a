/*
 * Each of the four callback methods here, including both onMapStatusChangeStart overloads, has an
 * empty body, so an instance of this class ignores every map move.
 */
package com.evrinix.ccser.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

/**
 * 地图状态监听的空实现，子类只覆写需要的回调。
 */
public class OnMapStatusChangeImpl implements BaiduMap.OnMapStatusChangeListener {

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
    }
}
