// Stand-in for the XG push SDK's XGPushManager: notifications are cancelled through NotificationManager; account
// binding and unregistering have no push service to talk to and do nothing.
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.content.Context;

public class XGPushManager {
    public static void bindAccount(Context context, String account) {
    }

    public static void unregisterPush(Context context) {
    }

    public static void cancelNotifaction(Context context, int id) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    public static void cancelAllNotifaction(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
