/*
 * Switches the device's Wi-Fi hotspot on and off and reads its state by calling WifiManager
 * methods through reflection. The STATE_* values depend on the SDK level, so they are fixed in a
 * static block before any caller compares them. enableAp and disableAp both build a WPA/WPA2
 * pre-shared-key configuration with createApConfig and pass it to setWifiApEnabled. If a
 * reflective call fails, the error is caught: getApState reports STATE_FAILED and enableAp returns
 * false.
 */
package app.wifi.hotspot;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.toolkit.core.system.DeviceUtils;

public final class WifiApHelper {
	
	/**
	 * The fields are not final so that the static block can reassign them; the starting values are
	 * the numbering used on SDK 10 and below.
	 */
	public static int STATE_DISABLING = 0;
    public static int STATE_DISABLED = 1;
    public static int STATE_ENABLING = 2;
    public static int STATE_ENABLED = 3;
    public static int STATE_FAILED = 4;

    static {
    	// An SDK level that cannot be parsed comes back as 0 and so also gets the 0–4 numbering.
    	// SDK 19, for example, gets 10–14, so STATE_ENABLED is 13.
    	if (getSdkVersion() <= 10) {
            STATE_DISABLING = 0;
            STATE_DISABLED = 1;
            STATE_ENABLING = 2;
            STATE_ENABLED = 3;
            STATE_FAILED = 4;
        } else {
            STATE_DISABLING = 10;
            STATE_DISABLED = 11;
            STATE_ENABLING = 12;
            STATE_ENABLED = 13;
            STATE_FAILED = 14;
        }
    }

    private WifiApHelper() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int getSdkVersion() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed here rather than read as an int.
            return Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException NE) {
            return 0;
        }
    }
    
    public static int getWpa2PskKeyMgmt() {
    	try {
        	// Read by reflection. If it fails, WPA_PSK is returned and that bit is set in
        	// allowedKeyManagement instead.
        	Field field = WifiConfiguration.KeyMgmt.class.getField("WPA2_PSK");
        	int res = (Integer) field.get(null);
        	return res;
        } catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException e) {
        	e.printStackTrace();
        }
    	// The fallback for when the WPA2_PSK field cannot be read reflectively.
    	return WifiConfiguration.KeyMgmt.WPA_PSK;
    }
    
    private static WifiConfiguration createApConfig(String ssid, String password) {
		WifiConfiguration cfg = new WifiConfiguration();
		// The result is a bit index into allowedKeyManagement, not a flag mask.
		int WPA2_PSK = getWpa2PskKeyMgmt();

		cfg.SSID = ssid;
		cfg.preSharedKey = password;

		// Both the RSN and WPA protocols and both the CCMP and TKIP ciphers are allowed, so the
		// pre-shared key works with either WPA generation.
		cfg.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
		cfg.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
		cfg.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
		cfg.allowedKeyManagement.set(WPA2_PSK);
		cfg.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
		cfg.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
		cfg.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
		cfg.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

		return cfg;
	}
    
    public static int getApState() {
		WifiManager wm = DeviceUtils.getWifiManager();
		try {
			// Any exception, including a missing method or a null manager failing at getClass, is
			// swallowed, and the method returns STATE_FAILED.
			Method method = wm.getClass().getMethod("getWifiApState");
			int i = (Integer) method.invoke(wm);
			return i;
		}
        catch (Exception e) {
		}
        return STATE_FAILED;
	}
    
    public static boolean isApEnabled() {
        return getApState() == WifiApHelper.STATE_ENABLED;
    }
	

	/**
	 * Errors are only printed. Returns whether the enable call was accepted; callers learn the
	 * outcome by polling getApState.
	 */
	public static boolean enableAp(String ssid, String password) {
		WifiManager wm = DeviceUtils.getWifiManager();
		try {
	        Method method = wm.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
	        // Boolean.TRUE.equals makes a null or non-Boolean return count as a refusal.
	        return Boolean.TRUE.equals(method.invoke(wm, createApConfig(ssid, password), true));
	    } 
        catch (IllegalArgumentException | IllegalAccessException | SecurityException | InvocationTargetException | NoSuchMethodException e) {
	        e.printStackTrace();
	    }
		return false;
	}

	/**
	 * The result of the call is ignored; callers confirm the hotspot is off by polling getApState.
	 * A configuration is built only because the reflected signature needs one.
	 */
	public static void disableAp(String ssid, String password) {
		WifiManager wm = DeviceUtils.getWifiManager();
		try {
	        Method method = wm.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
	        method.invoke(wm, createApConfig(ssid, password), false);
	    } 
        catch (IllegalArgumentException | IllegalAccessException | SecurityException | InvocationTargetException | NoSuchMethodException e) {
	        e.printStackTrace();
	    }
	}
	
}
