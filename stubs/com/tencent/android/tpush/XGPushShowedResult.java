// Stand-in for the XG push SDK's XGPushShowedResult: a notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final int notifactionId;
    private final String customContent;

    public XGPushShowedResult(int notifactionId, String customContent) {
        this.notifactionId = notifactionId;
        this.customContent = customContent;
    }

    public int getNotifactionId() {
        return notifactionId;
    }

    public String getCustomContent() {
        return customContent;
    }
}
