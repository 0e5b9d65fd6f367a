// Stand-in for Baidu's BaiduMapRoutePlan: hands the route to the Baidu Map app through a baidumap:// intent; throws
// (ActivityNotFoundException) when no app takes it.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapRoutePlan {
    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        open(option, context, "driving");
    }

    public static void openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        open(option, context, "transit");
    }

    public static void openBaiduMapWalkingRoute(RouteParaOption option, Context context) {
        open(option, context, "walking");
    }

    private static void open(RouteParaOption o, Context context, String mode) {
        Uri uri = Uri.parse("baidumap://map/direction").buildUpon()
                .appendQueryParameter("origin", point(o.startPoint, o.startName))
                .appendQueryParameter("destination", point(o.endPoint, o.endName))
                .appendQueryParameter("mode", mode).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String point(LatLng p, String name) {
        String s = p == null ? "" : "latlng:" + p.latitude + "," + p.longitude;
        return name == null ? s : s + "|name:" + name;
    }
}
