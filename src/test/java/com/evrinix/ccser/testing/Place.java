package com.evrinix.ccser.testing;

import android.Manifest;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Gives the device a location fix (Baidu LocationClient stand-in) and the location permissions. */
public final class Place {
    private Place() {
    }

    public static void here(double lat, double lon, String province, String city, String district) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        BDLocation l = new BDLocation();
        l.setLocType(BDLocation.TypeGpsLocation);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setRadius(20);
        l.setAddress("中国", province, city, district, "", province + city + district, "");
        LocationClient.setTestLocation(l);
    }

    /** A fix in Beijing that the app has taken (GuardianLocationProvider, as MainFragment asks for it after start). */
    public static void located() {
        located(39.9087, 116.3975, "北京市", "北京市", "东城区");
    }

    /** A fix at this place that the app has taken. */
    public static void located(double lat, double lon, String province, String city, String district) {
        here(lat, lon, province, city, district);
        com.evrinix.baselib.location.GuardianLocationProvider provider =
                com.evrinix.baselib.location.GuardianLocationProvider.getInstance();
        provider.requestLocation(0);
        if (!Screen.waitFor(() -> provider.getLastLocation() != null && province.equals(provider.getLastLocation().getProvince()))) {
            throw new AssertionError("no location fix");
        }
    }

    /** A fix in Beijing. */
    public static void here() {
        here(39.9087, 116.3975, "北京市", "北京市", "东城区");
    }
}
