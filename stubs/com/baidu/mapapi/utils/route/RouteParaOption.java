// Stand-in for Baidu's RouteParaOption: start and end (point and name) of a route shown in the Baidu Map app.
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {
    LatLng startPoint, endPoint;
    String startName, endName;

    public RouteParaOption startPoint(LatLng p) {
        startPoint = p;
        return this;
    }

    public RouteParaOption endPoint(LatLng p) {
        endPoint = p;
        return this;
    }

    public RouteParaOption startName(String name) {
        startName = name;
        return this;
    }

    public RouteParaOption endName(String name) {
        endName = name;
        return this;
    }
}
