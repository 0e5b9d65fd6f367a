/*
 * Lets the user pick an installed map app and hands it a route from the current position to a
 * merchant. showRoute checks three package names, lists the matching app labels in an ActionSheet,
 * and on a pick calls the matching opener with the merchant's latitude, longitude and name and the
 * travel type. The Gaode and Tencent openers convert both ends with baiduToMars before building a
 * URI. The Baidu opener passes the coordinates unchanged to the Baidu SDK route plan. All three
 * openers read the start point from the shared static mLocation.
 */
package com.evrinix.ccser.map.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.ccser.map.bean.LocationBean;
import com.evrinix.ccser.media.bean.ChannelMerchantsBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.dialog.ActionSheet;
import com.evrinix.component.helper.ActivityUIHelper;

import java.util.ArrayList;

public class RouteUtil {
    /**
     * Read once when the class is initialised, so later location updates are not seen by the
     * openers.
     */
    public static GuardianLocation mLocation = GuardianLocationProvider.getInstance().getLastLocation();

    /**
     * 其他地图，引导使用
     *
     * @param context
     * @param merchant
     * @param type
     */
    public static void showRoute(final Context context, ChannelMerchantsBean merchant, int type) {
        // Labels are added in a fixed Baidu, Gaode, Tencent order, and only for installed apps, so
        // a sheet index maps back to a label through this list. For example, with only Gaode and
        // Tencent installed, index 1 is Tencent.
        final ArrayList<String> names = new ArrayList<>();
        if (AppUtils.isPkgInstalled(context, "com.baidu.BaiduMap")) {
            names.add("百度地图");
        }

        if (AppUtils.isPkgInstalled(context, "com.autonavi.minimap")) {
            names.add("高德地图");
        }

        if (AppUtils.isPkgInstalled(context, "com.tencent.map")) {
            names.add("腾讯地图");
        }

        // If none of the three apps is installed, a toast is shown and no sheet appears.
        if (names.size() == 0) {
            ActivityUIHelper.toast("尚未安装地图应用", context);
            return;
        }

        ActionSheet sheet = new ActionSheet(context, "", names, (dialog, which) -> {
            // An index of -1 is ignored and launches no app.
            if (which == -1) {
                return;
            }
            String type1 = names.get(which);
            // Dispatch is by label text, so these case strings must match the labels added above
            // exactly.
            switch (type1) {
                case "百度地图":
                    openBaiduMap(context, merchant.latitude, merchant.longitude, merchant.name, type);
                    break;
                case "高德地图":
                    openGaoDeMap(context, merchant.latitude, merchant.longitude, merchant.name, type);
                    break;
                case "腾讯地图":
                    openTencent(context, merchant.latitude, merchant.longitude, merchant.name, type);
                    break;

            }
        });
        sheet.show();
    }


    /**
     * @param type 0:得到的是驾车方式的路线规划
     *             1:得到的是公交方式的路线规划
     *             2:得到的是步行路线规划
     */
    private static void openGaoDeMap(Context context, double elat, double elon, String ename, int type) {
        // The current location and the merchant are both treated as bd09 here and converted to
        // gcj02 before going into the URI.
        LocationBean start = CoodinateCovertor.baiduToMars(new LocationBean(mLocation.getLon(), mLocation.getLat()));
        LocationBean end = CoodinateCovertor.baiduToMars(new LocationBean(elon, elat));

        // Coordinates go in through %s from the rounded doubles, the street name and merchant name
        // are inserted as they are, and the travel type goes into t.
        String url = String.format("amapuri://route/plan/?slat=%s&slon=%s&sname=%s&dlat=%s&dlon=%s&dname=%s&dev=0&t=%s",
                start.lat, start.lng, mLocation.getStreet(), end.lat, end.lng, ename, type);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setPackage limits the intent to the Gaode package, so only that app is asked to handle
        // the URI.
        intent.setPackage("com.autonavi.minimap");
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }


    /**
     * 启动腾讯地图导航
     *
     * @param elat  终点纬度
     * @param elon  终点经度
     * @param ename 终点名称
     * @param type  0:drive(驾车)1:bus(公交)2:walk(步行)
     */
    private static void openTencent(Context context, double elat, double elon, String ename, int type) {
        // Type 1 maps to bus, type 2 to walk, and any other value, including 0, to drive.
        String type1 = "drive";
        if (type == 1) {
            type1 = "bus";
        } else if (type == 2) {
            type1 = "walk";
        }
        LocationBean start = CoodinateCovertor.baiduToMars(new LocationBean(mLocation.getLon(), mLocation.getLat()));
        LocationBean end = CoodinateCovertor.baiduToMars(new LocationBean(elon, elat));
        // Each coordinate pair is written latitude first, then longitude, after the same bd09 to
        // gcj02 conversion as the Gaode opener.
        String url = String.format("qqmap://map/routeplan?type=%s&fromcoord=%s,%s&from=%s&tocoord=%s,%s&to=%s&referer=myapp",
                type1, start.lat, start.lng, mLocation.getStreet(), end.lat, end.lng, ename);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);

    }

    /**
     * 打开百度地图 0:驾车 1:公交 2:步行
     *
     * @param elat
     * @param elon
     * @param ename
     * @param type
     */
    private static void openBaiduMap(Context context, double elat, double elon, String ename, int type) {
        // No conversion happens here. LatLng takes latitude first, while LocationBean elsewhere is
        // built longitude first.
        LatLng start = new LatLng(mLocation.getLat(), mLocation.getLon());
        LatLng end = new LatLng(elat, elon);
        RouteParaOption para = new RouteParaOption()
                .startPoint(start)
                .startName(mLocation.getStreet())
                .endPoint(end)
                .endName(ename);
        try {
            // A type other than 0, 1 or 2 opens nothing and shows no dialog.
            switch (type) {
                case 0:
                    BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, context);
                    break;
                case 1:
                    BaiduMapRoutePlan.openBaiduMapTransitRoute(para, context);
                    break;
                case 2:
                    BaiduMapRoutePlan.openBaiduMapWalkingRoute(para, context);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception from the launch is logged and answered with the install prompt below.
            e.printStackTrace();
            showDialog(context);
        }

    }

    /**
     * Confirming dismisses the dialog and calls OpenClientUtil.getLatestBaiduMapApp. Cancelling
     * only dismisses it.
     */
    public static void showDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", (dialog, which) -> {
            dialog.dismiss();
            OpenClientUtil.getLatestBaiduMapApp(context);
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

}
