/*
 * Lazily created singleton that moves the device from client Wi-Fi to hotspot mode and reports the
 * outcome through a callback and toasts. Callers set credentials and a callback through the
 * chained setters, then call toggle or stopHotspot. Each Runnable task first runs on the
 * NetworkMonitor executor and then re-posts itself to a main-looper Handler every 100 ms until the
 * state it polls settles. Callback delivery and startHotspot after Wi-Fi shutdown are posted to
 * that handler, so they run on the main thread. The SSID, password, callback and enableFailed
 * fields are shared between the setters and the tasks.
 */
package app.wifi.hotspot;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import app.toolkit.core.text.StringUtils;
import app.toolkit.core.system.DeviceUtils;
import app.toolkit.core.net.NetworkMonitor;
import app.toolkit.core.ui.ToastUtils;
import app.toolkit.res.R.StringResIds;

public class WifiToggler {
	
	private final WifiManager wifiManager = DeviceUtils.getWifiManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile WifiToggler instance = null;
	private String ssid;
	private String password;
	private WifiCloseTask wifiCloseTask;
	private ApOpenTask apOpenTask;
	private ApCloseTask apCloseTask;
	private ResultCallback callback;
	/**
	 * startHotspot writes this flag and ApOpenTask reads it, so a refused enable call ends polling
	 * at once with false.
	 */
	private boolean enableFailed;
	
	private boolean matchesSsid(String desiredSsid) {
		
		boolean matches = false;
        
		WifiInfo wifiInfo = this.wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
        	String actualSsidQuoted = ssidOf(wifiInfo);
        	// The reported SSID may or may not be wrapped in double quotes
        	if (!StringUtils.isEmpty(actualSsidQuoted)
        			&& (actualSsidQuoted.equals("\"" + desiredSsid + "\"") || actualSsidQuoted.equals(desiredSsid)))
        		matches = true;
        }
        return matches;
	}
	
	private void scheduleWifiClose() {
		this.wifiCloseTask = new WifiCloseTask();
		// Only the first run goes through the executor; WifiCloseTask reschedules itself on the
		// handler.
		NetworkMonitor.getInstance().execute(this.wifiCloseTask);
	}
	
	
	public static interface ResultCallback {
		public void onResult(final boolean hotspotEnabled);
	}
	
	public static WifiToggler getInstance() {
		if (instance == null) {
			synchronized (WifiToggler.class) {
				if (instance == null)
					instance = new WifiToggler();
			}
		}
		return instance;
	}
	
    private void startHotspot() {
    	// If the hotspot is already on, the enable call is skipped. Polling still runs, so the
    	// callback still gets true; a refused enable call gets false.
    	this.enableFailed = !WifiApHelper.isApEnabled() && !WifiApHelper.enableAp(this.ssid, this.password);
    	this.apOpenTask = new ApOpenTask();
    	NetworkMonitor.getInstance().execute(this.apOpenTask);
    }
    
    private void scheduleApClose() {
		this.apCloseTask = new ApCloseTask();
		NetworkMonitor.getInstance().execute(apCloseTask);
    }
    
    public void stopHotspot() {
    	scheduleApClose();
    }
    
    /**
     * Returns the SSID of the given connection info, or an empty string when it is null.
     */
    public String ssidOf(WifiInfo wifiInfo) {
    	if (wifiInfo == null)
    		return "";
    	
        return wifiInfo.getSSID();
    }
    
    public boolean isConnectedTo(String ssid) {
    	// The && chain short-circuits, so the SSID is only read when Wi-Fi is enabled.
    	return this.wifiManager.isWifiEnabled() && matchesSsid(ssid) && DeviceUtils.isWifiConnected();
    }
	
	public class WifiCloseTask implements Runnable {
		private WifiCloseTask() {}

		@Override
	    public void run() {
	    	int state = wifiManager.getWifiState();
	    	if (state == WifiManager.WIFI_STATE_ENABLED) {
	    		wifiManager.setWifiEnabled(false);
	    		// Switching off is requested again on every 100 ms poll while Wi-Fi still reports
	    		// enabled. Any state not handled here, such as enabling, ends polling without
	    		// starting the hotspot.
	    		handler.postDelayed(wifiCloseTask, 100);
	    	}
	    	else if (state == WifiManager.WIFI_STATE_DISABLING)
	    		handler.postDelayed(wifiCloseTask, 100);
	    	else if (state == WifiManager.WIFI_STATE_DISABLED)
	    		handler.post(new Runnable() {
					@Override
					public void run() {
		    			// This runs only after Wi-Fi reports disabled, so enabling the hotspot
		    			// does not compete with client Wi-Fi.
		    			startHotspot();
		    			ToastUtils.toast(StringResIds.xutil_tip_close_wifi_success);
					}
				});
	    }
	}
	
	public class ApOpenTask implements Runnable {
		private ApOpenTask() {}

		@Override
	    public void run() {
	    	int state = WifiApHelper.getApState();
	    	// enableFailed is checked together with the state, so a refused call reports false
	    	// even if the reported state would keep polling. The disabling state is not handled,
	    	// so it stops polling with no callback.
	    	if (state == WifiApHelper.STATE_FAILED || enableFailed)
	    		handler.post(new Runnable() {
					@Override
					public void run() {
						ToastUtils.toast(StringResIds.xutil_tip_open_wifiap_failed);
		    			if (callback != null)
							callback.onResult(false);
					}
				});
	    	else if (state == WifiApHelper.STATE_DISABLED || state == WifiApHelper.STATE_ENABLING)
	    		handler.postDelayed(apOpenTask, 100);
	    	else if (state == WifiApHelper.STATE_ENABLED)
	    		handler.post(new Runnable() {
					@Override
					public void run() {
						ToastUtils.toast(StringResIds.xutil_tip_open_wifiap_success);
		    			if (callback != null)
							callback.onResult(true);
					}
				});
	    }
	}
	
	public class ApCloseTask implements Runnable {
		private ApCloseTask() {}

		@Override
	    public void run() {
	    	int state = WifiApHelper.getApState();
	    	if (state == WifiApHelper.STATE_ENABLED) {
	    		// disableAp is called again every 100 ms for as long as the state remains enabled.
	    		WifiApHelper.disableAp(ssid, password);
	    		handler.postDelayed(apCloseTask, 100);
	    	}
	    	else if (state == WifiApHelper.STATE_DISABLING)
	    		handler.postDelayed(apCloseTask, 100);
	    	else if (state == WifiApHelper.STATE_DISABLED) {
	    		handler.post(new Runnable() {
					@Override
					public void run() {
						ToastUtils.toast(StringResIds.xutil_tip_close_wifiap_success);
		    			if (callback != null)
							callback.onResult(false);
					}
				});
	    	}
	    	
	    }
	}
	
	public void cancel() {
    	// The null token removes every pending poll and posted callback on this handler; a task
    	// already running on the executor is not affected by this call.
    	handler.removeCallbacksAndMessages(null);
    	this.callback = null;
    }
	
	public WifiToggler setCallback(ResultCallback callback) {
		this.callback = callback;
		return this;
	}
	
	public WifiToggler setCredentials(String ssid, String password) {
		this.ssid = ssid;
		this.password = password;
		return this;
	}
	
	public WifiToggler setPassword(String password) {
		this.password = password;
		return this;
	}
	
	public WifiToggler setSsid(String ssid) {
		this.ssid = ssid;
		return this;
	}
	
	/**
	 * Both branches end in startHotspot, so toggle never turns the hotspot off; stopHotspot does
	 * that.
	 */
	public void toggle() {
		if (this.wifiManager.isWifiEnabled()) {
			scheduleWifiClose();
		} else {
			startHotspot();
		}
	}

}
