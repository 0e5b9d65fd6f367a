/*
 * Runs doScan repeatedly on this Handler's thread, using message 0 as the only timer. resume
 * schedules a scan after the interval, and forceScan scans at once. Each scan reschedules only if
 * doScan returns true, and pause cancels the pending scan.
 */
package com.evrinix.component.utils;

import android.os.Handler;
import android.os.Message;

public abstract class Scanner extends Handler {
    private static final int DEFAULT_SCAN_INTERVAL_MS = 1000;
    private int mInterval = DEFAULT_SCAN_INTERVAL_MS;

    /**
     * Interval in milliseconds; it applies from the next scheduled scan.
     */
    public void setInterval(int interval) {
        mInterval = interval;
    }

    public void resume() {
        // The check prevents a second timer loop when resume is called while a scan is already
        // pending.
        if (!hasMessages(0)) {
            sendEmptyMessageDelayed(0, mInterval);
        }
    }

    public void forceScan() {
        removeMessages(0);
        sendEmptyMessage(0);
    }

    public void pause() {
        removeMessages(0);
    }

    @Override
    public void handleMessage(Message msg) {
        if (doScan()) {
            sendEmptyMessageDelayed(0, mInterval);
        }
    }

    public abstract boolean doScan();
}
